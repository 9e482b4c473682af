package unnamed;

import com.norteren.doevstream.tablet.ui.addons.TvAddonKeyboardKt;
import com.norteren.doevstream.tablet.ui.home.TvHomeScreenKt;

import java.util.List;

/**
 * One suspend function object serves two composable bodies. The constructor used fixes variant,
 * and each field's type depends on it.
 */
public final class HomeScreenLambda implements SuspendFunction2 {
    // Selects which captured body invoke runs.
    public final byte variant;
    public final int firstInt;
    public final int secondInt;
    public final Object subject;
    public final Object style;
    public final Effect firstAction;
    public final Effect thirdAction;
    public final Callback callback;
    public final boolean flag;
    public final Effect secondAction;

    public HomeScreenLambda(int firstInt, int secondInt, List list, Modifier3 spec, Lambda1 onUpdate, SuspendFunction2 applyUpdate, Callback dismiss, boolean userScrollEnabled, Lambda1 progressModifier) {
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
     * Sets variant 1. Any variant other than 0 runs the home screen body.
     */
    public HomeScreenLambda(String message, boolean isError, Modifier2 colors, Callback viewModel, Callback onDismissSnackbar, Callback onRefresh, Callback onAction, int accentIndex, int onNavigateBack) {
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
        // The casts must match what the chosen constructor stored. firstAction is a Lambda1 for
        // variant 0 but a Callback for variant 1, and thirdAction is a SuspendFunction2 versus a
        // Callback. flags must be an Integer.
        switch (this.variant) {
            case 0:
                return TvAddonKeyboardKt.addonKeyboardContent(this.firstInt, this.secondInt, (List) this.subject, (Modifier3) this.style, (Lambda1) this.firstAction, (SuspendFunction2) this.thirdAction, this.callback, this.flag, (Lambda1) this.secondAction, (ComposeScope) scope, ((Integer) flags).intValue());
            default:
                return TvHomeScreenKt.homeScreenContent((String) this.subject, this.flag, (Modifier2) this.style, this.callback, (Callback) this.firstAction, (Callback) this.secondAction, (Callback) this.thirdAction, this.firstInt, this.secondInt, (ComposeScope) scope, ((Integer) flags).intValue());
        }
    }
}
