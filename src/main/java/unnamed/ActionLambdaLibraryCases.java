package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.geometry.Offset;
import androidx.sqlite.SQLiteConnection;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * Cases 0, 8, 9 and 12 of ActionLambda, moved out of it: library lambdas over a Function0. 0 is material3's
 * graphicsLayer { alpha = alpha() } (AppBarKt's TopAppBarLayout, NavigationItemKt's Indicator), 8 its progress
 * indicators' progress semantics (ProgressIndicatorKt), 9 Room's RoomDatabase.runInTransaction lambda over the
 * connection, 12 compose-foundation's magnifier source centre (SelectionManager_androidKt.selectionMagnifier,
 * TextFieldSelectionManager_androidKt.textFieldMagnifier).
 */
public final class ActionLambdaLibraryCases implements Function1 {
    public final byte id;
    public final Function0 action;

    public ActionLambdaLibraryCases(Function0 function0, byte id) {
        this.id = id;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.id;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.action;
        switch (b) {
            case 0:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                float value = ((Number) function0.invoke()).floatValue();
                layerScope.setAlpha(value);
                return unit;
            case 8:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Object current = function0.invoke();
                // A NaN from the action becomes progress 0, and other values pass unchanged
                // against the fixed 0 to 1 range. For example, NaN gives 0.0 and 0.4 stays 0.4.
                Float f = (Float) (Float.isNaN(((Number) current).floatValue()) ? null : current);
                float progress = f != null ? f.floatValue() : 0.0f;
                ClosedFloatingPointRange range = RangesKt.rangeTo(0.0f, 1.0f);
                SemanticsPropertiesKt.setProgressBarRangeInfo(semantics, new ProgressBarRangeInfo(progress, range, 0));
                return unit;
            case 9:
                ((SQLiteConnection) obj).getClass();
                return function0.invoke();
            // Case 12 and every id not listed above.
            default:
                // The density argument is ignored, and the action's result must be an Offset.
                Density densityConverter = (Density) obj;
                return (Offset) function0.invoke();
        }
    }
}
