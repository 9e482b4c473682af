/*
 * Wraps a no-argument action as a one-argument function whose behaviour is fixed by the id given
 * at construction. invoke switches on that id. Some branches check the argument's type and run the
 * action. Some run it only when a Boolean argument is true. One returns a new vh built from the
 * action. The rest pass the action and the cast argument to screen-level helpers and return
 * whatever those helpers return. Both fields are final, so an instance takes the same branch on
 * every call.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.TvSearchScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;
import com.norteren.doevstream.tablet.ui.home.TvTab;
import com.norteren.doevstream.tablet.ui.home.TvTopNavBarKt;
import com.norteren.doevstream.tablet.ui.profile.TvProfileEditScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.unit.Density;

public final class ActionLambda implements Function1 {
    /**
     * Selects the branch in invoke; any id without its own case lands in the default branch, whose
     * argument must then be a Boolean.
     */
    public final byte id;
    public final Function0 action;

    public ActionLambda(Function0 function0, byte id) {
        this.id = id;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.id;
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.action;
        switch (b) {
            // Cases 0, 8, 9 and 12, library bodies (material3, Room, compose-foundation), moved to ActionLambdaLibraryCases.
            // Cases 1 to 6 only check the argument's type, which throws ClassCastException on a
            // mismatch, then run the action and discard its result.
            case 1:
                ((uz) obj).getClass();
                function0.invoke();
                return unit;
            case 2:
                ((p14) obj).getClass();
                function0.invoke();
                return unit;
            case 3:
                ((p14) obj).getClass();
                function0.invoke();
                return unit;
            case 4:
                ((p14) obj).getClass();
                function0.invoke();
                return unit;
            case 5:
                ((p14) obj).getClass();
                function0.invoke();
                return unit;
            case 6:
                ((p14) obj).getClass();
                function0.invoke();
                return unit;
            // The action is not run here; the caller gets a new vh holding the same action with id
            // 6 instead of Unit.
            case 7:
                ((DisposableEffectScope) obj).getClass();
                return new vh(function0, (byte) 6);
            // Ids 10 and 11 run the action only for true; false returns Unit untouched, and a null
            // argument fails on unboxing.
            case 10:
                if (((Boolean) obj).booleanValue()) {
                    function0.invoke();
                }
                return unit;
            case 11:
                if (((Boolean) obj).booleanValue()) {
                    function0.invoke();
                }
                return unit;
            // Ids 13 to 18 cast the argument to the type each helper expects and return that
            // helper's result unchanged, so the return value is not necessarily Unit.
            case 13:
                return TvHomeScreenKt.invokeForDensity(function0, (Density) obj);
            case 14:
                return TvHomeScreenKt.invokeWithDensity(function0, (Density) obj);
            case 15:
                return TvHomeScreenKt.onItemEvent(function0, (xu5) obj);
            case 16:
                return TvProfileEditScreenKt.invokeCallback(function0, ((Boolean) obj).booleanValue());
            case 17:
                return TvSearchScreenKt.onTabSelected(function0, (TvTab) obj);
            case 18:
                return TvSearchScreenKt.onQueryChanged(function0, (String) obj);
            // Receives every remaining id, casts its argument to Boolean and lets the helper
            // decide whether to run the action.
            default:
                return TvTopNavBarKt.invokeIfTrue(function0, ((Boolean) obj).booleanValue());
        }
    }
}
