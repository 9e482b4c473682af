/*
 * Renders one of several Compose bodies, picked by switchId, as a Function2 that Compose calls
 * with a Composer and an Integer of change flags. The six Object fields carry different arguments
 * for each body, and invoke casts them back to that body's types. The first constructor always
 * stores switchId 3, which reaches the default branch and hands the reset-password arguments to
 * ResetPasswordBody. The second constructor takes the id from the caller, and bodies 0 to 2 each
 * either draw or tell the composer to skip to the group end.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;

public final class ResetPasswordContent implements Function2 {
    /**
     * Selects the branch of invoke; any value other than 0, 1 and 2 reaches the default branch.
     */
    public final byte switchId;
    /**
     * These Object fields are untyped slots that each branch casts to its own types, so the
     * arguments passed in must match the branch that switchId selects.
     */
    public final Object viewModel;
    public final Object callbacks;
    public final Object dismissAction;
    public final Object onDone;
    public final Object stateHolder;
    public final Object contentLambda;

    /**
     * Fixes switchId at 3, so invoke forwards these reset-password arguments to ResetPasswordBody,
     * with dismissAction and onDone in the same order they are given here.
     */
    public ResetPasswordContent(EmailCodeViewModel viewModel, SoftwareKeyboardController callbacks, FocusRequester dismissAction, FocusRequester onDone, State stateHolder, Function0 contentLambda) {
        this.switchId = 3;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.dismissAction = dismissAction;
        this.onDone = onDone;
        this.stateHolder = stateHolder;
        this.contentLambda = contentLambda;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte switchId = this.switchId;
        // Sentinel compared with rememberedValue to tell whether a slot has stored anything yet.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object contentLambda = this.contentLambda;
        Object stateHolder = this.stateHolder;
        Object onDone = this.onDone;
        Object dismissAction = this.dismissAction;
        Object callbacks = this.callbacks;
        Object viewModel = this.viewModel;
        // switchId selects which composable body this instance renders
        switch (switchId) {
            case 0:
                {
                    LiveTvViewModel filterContext = (LiveTvViewModel) viewModel;
                    FilterConfig config = (FilterConfig) callbacks;
                    Function1 onChange = (Function1) onDone;
                    ContentSlot content = (ContentSlot) stateHolder;
                    FocusTarget modifier = (FocusTarget) dismissAction;
                    MutableIntState count = (MutableIntState) contentLambda;
                    Composer composer2 = (Composer) composer;
                    int flags = (Integer) changed;
                    // Low two bits equal to 2 mean the caller reports no change. For example,
                    // flags 2 gives false and flags 3 gives true; when false, shouldExecute may
                    // let the composer skip this body.
                    boolean shouldShow = (flags & 3) != 2;
                    ComposerImpl impl = (ComposerImpl) composer2;
                    if (impl.shouldExecute(shouldShow, flags & 1)) {
                        // A zero count shows the addon filter list and any other count renders the
                        // content slot; the two replace-group keys keep each branch's remembered
                        // state apart when the count crosses zero.
                        if (((CounterImpl) count).getCount() == 0) {
                            impl.startReplaceGroup(1941819239);
                            AppComposables.addonFilterList(filterContext, config, onChange, 0.0F, Padding.FULL_SIZE, impl, 27648);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(1941822390);
                            Object delta = impl.rememberedValue();
                            // SimpleActions is created only on the first pass and then stored, so
                            // the same onDrag instance is reused on later recompositions.
                            if (delta == empty) {
                                delta = new SimpleActions((byte) 27);
                                impl.updateRememberedValue(delta);
                            }
                            Function0 onDrag = (Function0) delta;
                            content.render(new FilterListParams(modifier, onDrag, onChange, 0.0F), Padding.FULL_SIZE, impl, 48);
                            impl.endReplaceGroup();
                        }
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ProfileSelectorViewModel viewModel2 = (ProfileSelectorViewModel) viewModel;
                    String text = (String) callbacks;
                    Function0 onClick = (Function0) onDone;
                    MutableState checkedState = (MutableState) stateHolder;
                    MutableState enabledState = (MutableState) dismissAction;
                    MutableState textState = (MutableState) contentLambda;
                    Composer composer3 = (Composer) composer;
                    int flags = (Integer) changed;
                    boolean shouldShow = (flags & 3) != 2;
                    ComposerImpl aligned = (ComposerImpl) composer3;
                    if (aligned.shouldExecute(shouldShow, flags & 1)) {
                        boolean notYet = !(Boolean) checkedState.getValue();
                        // Uses non-short-circuit | so all three comparisons run on every pass and
                        // the composer records them in a fixed order.
                        boolean repoCheck = aligned.changedInstance(viewModel2) | aligned.changed(text) | aligned.changed(onClick);
                        Object closure = aligned.rememberedValue();
                        MutableState iconState;
                        // The stored action is reused unless viewModel2, text or onClick changed,
                        // or nothing is stored yet; in both paths iconState ends up as
                        // checkedState.
                        if (!repoCheck && closure != empty) {
                            iconState = checkedState;
                        } else {
                            ProfileToggleAction action = new ProfileToggleAction(viewModel2, text, iconState = checkedState, onClick, enabledState);
                            aligned.updateRememberedValue(action);
                            closure = action;
                        }
                        // The icon content is a remembered composable lambda that wraps
                        // StateIconContent in mode 2 over the checked and text states.
                        Notice.iconButton((Function0) closure, null, notYet, null, null, null, ComposableLambdaKt.rememberComposableLambda(-999286091, true, new StateIconContent(iconState, textState, (byte) 2), aligned, 54),
                                aligned, 805306368, 506);
                    } else {
                        aligned.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    DirectionValue currentDir = (DirectionValue) viewModel;
                    SourceSet sourceSet = (SourceSet) callbacks;
                    ScopeState coroutineScope = (ScopeState) onDone;
                    Function0 onEvent = (Function0) stateHolder;
                    Function0 onBack = (Function0) dismissAction;
                    MutableState stateHolder2 = (MutableState) contentLambda;
                    Composer composer4 = (Composer) composer;
                    int flags = (Integer) changed;
                    boolean shouldShow = (flags & 3) != 2;
                    ComposerImpl aligned = (ComposerImpl) composer4;
                    if (aligned.shouldExecute(shouldShow, flags & 1)) {
                        // Provides currentDir as NodeKey.localDirection to the nested
                        // SourceSetContent body, which is built in mode 0 with the remaining
                        // fields.
                        BaseCallbacks.provide(NodeKey.localDirection.provides(currentDir), ComposableLambdaKt.rememberComposableLambda(-1946731441, true, new SourceSetContent(sourceSet, coroutineScope, onEvent, onBack, stateHolder2, (byte) 0), aligned, 54), aligned, 56);
                    } else {
                        aligned.skipToGroupEnd();
                    }
                    return unit;
                }
            // Reached by switchId 3 from the first constructor, and by any other id outside 0 to
            // 2.
            default:
                // The phone's reset-password body is its own class.
                return new ResetPasswordBody((EmailCodeViewModel) viewModel, (SoftwareKeyboardController) callbacks, (FocusRequester) dismissAction, (FocusRequester) onDone, (State) stateHolder, (Function0) contentLambda).invoke(composer, changed);
        }
    }

    /**
     * Argument order differs from field order: onDone comes third, stateHolder fourth and
     * dismissAction fifth. The branches cast these fields by their stored names; for example,
     * branch 2 reads onDone as the coroutine scope and dismissAction as onBack.
     */
    public ResetPasswordContent(Object viewModel, Object callbacks, Object onDone, Object stateHolder, Object dismissAction, MutableState contentLambda, byte switchId) {
        this.switchId = switchId;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.onDone = onDone;
        this.stateHolder = stateHolder;
        this.dismissAction = dismissAction;
        this.contentLambda = contentLambda;
    }
}
