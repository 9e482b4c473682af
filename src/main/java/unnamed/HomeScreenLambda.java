/*
 * Stores nine captured values and, when called with a Compose Composer and an Integer flags value,
 * passes them to one of two composable content functions. The variant byte is set by whichever
 * constructor ran. Variant 0 calls the add-on keyboard content. Variant 1, or any other value,
 * calls the home screen content. Both constructors fill the same ten fields, so a field's meaning
 * depends on the variant, and invoke casts each field back to the type its constructor received.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.addons.TvAddonKeyboardKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;

import java.util.List;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class HomeScreenLambda implements Function2 {
    // Selects which captured body invoke runs.
    public final byte variant;
    public final int firstInt;
    public final int secondInt;
    public final Object subject;
    public final Object style;
    public final Object firstAction;
    public final Object thirdAction;
    public final Function0 callback;
    public final boolean flag;
    public final Object secondAction;

    /**
     * Variant 0. Each field holds the argument that invoke passes back in the add-on keyboard
     * call. applyUpdate goes into thirdAction and progressModifier into secondAction, and invoke
     * reads them back in that order.
     */
    public HomeScreenLambda(int firstInt, int secondInt, List list, Modifier spec, Function1 onUpdate, Function2 applyUpdate, Function0 dismiss, boolean userScrollEnabled, Function1 progressModifier) {
        this.variant = 0;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.subject = list;
        this.style = spec;
        this.firstAction = onUpdate;
        this.thirdAction = applyUpdate;
        this.callback = dismiss;
        this.flag = userScrollEnabled;
        this.secondAction = progressModifier;
    }

    /**
     * Variant 1. onRefresh is stored in secondAction and onAction in thirdAction, and invoke reads
     * them in that same order. homeScreenContent therefore gets its arguments in the constructor's
     * order.
     */
    public HomeScreenLambda(String message, boolean isError, Modifier2 colors, Function0 viewModel, Function0 onDismissSnackbar, Function0 onRefresh, Function0 onAction, int accentIndex, int onNavigateBack) {
        this.variant = 1;
        this.subject = message;
        this.flag = isError;
        this.style = colors;
        this.callback = viewModel;
        this.firstAction = onDismissSnackbar;
        this.secondAction = onRefresh;
        this.thirdAction = onAction;
        this.firstInt = accentIndex;
        this.secondInt = onNavigateBack;
    }

    @Override
    public final Object invoke(Object scope, Object flags) {
        switch (this.variant) {
            case 0:
                // scope must be a Composer and flags an Integer. A wrong type throws
                // ClassCastException, and a null flags throws NullPointerException when it is
                // unboxed.
                return TvAddonKeyboardKt.addonKeyboardContent(this.firstInt, this.secondInt, (List) this.subject, (Modifier) this.style, (Function1) this.firstAction, (Function2) this.thirdAction, this.callback, this.flag, (Function1) this.secondAction, (Composer) scope, ((Integer) flags).intValue());
            default:
                return TvHomeScreenKt.homeScreenContent((String) this.subject, this.flag, (Modifier2) this.style, this.callback, (Function0) this.firstAction, (Function0) this.secondAction, (Function0) this.thirdAction, this.firstInt, this.secondInt, (Composer) scope, ((Integer) flags).intValue());
        }
    }
}
