package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import dev.chrisbanes.haze.HazeState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes SettingsScreens.expandableList with the same arguments. */
public final class ExpandableListContent implements Function2 {
    public final String title;
    public final String value;
    public final List options;
    public final Function1 onSelect;
    public final int changed;

    public ExpandableListContent(String title, String value, List options, Function1 onSelect, int changed) {
        this.title = title;
        this.value = value;
        this.options = options;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        SettingsScreens.expandableList(this.title, this.value, this.options, this.onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
