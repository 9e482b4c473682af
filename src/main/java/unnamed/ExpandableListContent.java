package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes SettingsScreens.expandableList with the same arguments: ComposableLambda2's case 11 of the first commit,
 * moved here. As there, the caller's changed flags are not kept (every caller passes 0).
 */
public final class ExpandableListContent implements Function2 {
    public final String title;
    public final String value;
    public final List options;
    public final Function1 onSelect;

    public ExpandableListContent(String title, String value, List options, Function1 onSelect, int changed) {
        this.title = title;
        this.value = value;
        this.options = options;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        String sectionTitle = this.title;
        String sectionValue = this.value;
        List list3 = this.options;
        Function1 lambda15 = this.onSelect;
        Composer composer12 = (Composer) firstArg;
        ((Integer) secondArg).getClass();
        SettingsScreens.expandableList(sectionTitle, sectionValue, list3, lambda15, composer12, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
