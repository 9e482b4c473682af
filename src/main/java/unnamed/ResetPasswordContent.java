package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.StringResources_androidKt;
import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerImpl;

/**
 * One composable lambda class serves four bodies, chosen by switchId. The six captured values are
 * stored as Object and cast inside each branch, so a caller must pass values of the types its
 * branch expects.
 */
public final class ResetPasswordContent implements Function2 {
    public final byte switchId;
    public final Object viewModel;
    public final Object callbacks;
    public final Object dismissAction;
    public final Object onDone;
    public final Object stateHolder;
    public final Object contentLambda;

    /**
     * This constructor always selects the reset-password body (switchId 3, the default branch). It
     * takes its captures in field order.
     */
    public ResetPasswordContent(EmailCodeViewModel viewModel, KeyboardHandle callbacks, FocusTarget dismissAction, FocusTarget onDone, MutableState stateHolder, Function0 contentLambda) {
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
                    boolean shouldShow = (flags & 3) != 2;
                    ComposerImpl impl = (ComposerImpl) composer2;
                    if (impl.shouldExecute(shouldShow, flags & 1)) {
                        // A count of zero draws the addon filter list; anything else draws the
                        // content slot. Each layout has its own replace-group key, so the two
                        // never share remembered slots.
                        if (((CounterImpl) count).getCount() == 0) {
                            impl.startReplaceGroup(1941819239);
                            AppComposables.addonFilterList(filterContext, config, onChange, 0.0F, Padding.FULL_SIZE, impl, 27648);
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(1941822390);
                            Object delta = impl.rememberedValue();
                            // This is remembered with no keys, so the SimpleActions is built once
                            // and reused for as long as this group lives.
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
                        // The icon button receives the inverse of the checked state, not the state
                        // itself.
                        boolean notYet = !(Boolean) checkedState.getValue();
                        boolean repoCheck = aligned.changedInstance(viewModel2) | aligned.changed(text) | aligned.changed(onClick);
                        Object closure = aligned.rememberedValue();
                        MutableState iconState;
                        // The toggle action is rebuilt on first composition, or when the view
                        // model instance, text or onClick changes. enabledState is not a key, so
                        // the remembered action keeps the enabledState it was built with until one
                        // of those changes.
                        if (!repoCheck && closure != empty) {
                            iconState = checkedState;
                        } else {
                            ProfileToggleAction action = new ProfileToggleAction(viewModel2, text, iconState = checkedState, onClick, enabledState);
                            aligned.updateRememberedValue(action);
                            closure = action;
                        }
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
                        // currentDir is provided as the layout direction only to the source-set
                        // content inside this call.
                        BaseCallbacks.provide(NodeKey.localDirection.provides(currentDir), ComposableLambdaKt.rememberComposableLambda(-1946731441, true, new SourceSetContent(sourceSet, coroutineScope, onEvent, onBack, stateHolder2, (byte) 0), aligned, 54), aligned, 56);
                    } else {
                        aligned.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
                    NodeSetter setKeyHash = LayoutConstants.SET_KEY_HASH;
                    NodeSetter setLocals = LayoutConstants.SET_LOCALS;
                    NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                    EmailCodeViewModel vm = (EmailCodeViewModel) viewModel;
                    KeyboardHandle callbacks2 = (KeyboardHandle) callbacks;
                    FocusTarget dismissAction2 = (FocusTarget) dismissAction;
                    FocusTarget onDone3 = (FocusTarget) onDone;
                    MutableState stateHolder3 = (MutableState) stateHolder;
                    Function0 contentLambda2 = (Function0) contentLambda;
                    Composer composer5 = (Composer) composer;
                    int flags = (Integer) changed;
                    RowArrangement arrangement = LayoutRuntime.DEFAULT_ARRANGEMENT;
                    boolean shouldShow = (flags & 3) != 2;
                    int skipFlag = flags & 1;
                    ComposerImpl aligned = (ComposerImpl) composer5;
                    if (aligned.shouldExecute(shouldShow, skipFlag)) {
                        // codeSent picks the step. False shows the email field and send button.
                        // True shows the code, new-password and confirm fields, plus the resend
                        // row. The footer row below is drawn in both steps.
                        boolean codeSent = ((ResetPasswordState) stateHolder3.getValue()).codeSent;
                        Modifier fill = Modifier.Companion;
                        NodeFactory nodeFactory = LayoutNodes.NODE_FACTORY;
                        if (!codeSent) {
                            // Each step sits in its own replace group, so flipping codeSent drops
                            // the other step's remembered callbacks.
                            aligned.startReplaceGroup(-2044812246);
                            TextItem.text(StringResources_androidKt.stringResource(R.string.code_reset_email_intro, aligned, 0), null, ComposeShims.colorCopyAlpha(Color2.DEFAULT, 0.7F), TextUnits.sp(15),
                                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, aligned, 24960, 0,
                                    262122);
                            RpcFactory.spacer(aligned, ComposeShims.height(fill, 20.0F));
                            String spec = ((ResetPasswordState) stateHolder3.getValue()).email;
                            boolean viewModelCheck = aligned.changedInstance(vm);
                            Object semanticsAdjuster = aligned.rememberedValue();
                            // Method-reference callbacks are rebuilt only on first composition or
                            // when vm is a different instance. Remembered slots are matched by
                            // position, so the order of rememberedValue calls in this body must
                            // stay the same from one composition to the next.
                            if (viewModelCheck || semanticsAdjuster == empty) {
                                semanticsAdjuster = new FunctionRefLambda(1, vm, EmailCodeViewModel.class, "onResetEmail", "onResetEmail(Ljava/lang/String;)V", 0,
                                        (byte) 10);
                                aligned.updateRememberedValue(semanticsAdjuster);
                            }
                            ReflectedFunction emailCallback = (ReflectedFunction) semanticsAdjuster;
                            Modifier emailFieldModifier = SizeKt.fillMaxWidth(ComposeUiHelpers.fieldModifier(fill), 1.0F);
                            FieldShape emailFieldShape = AuthFields.FIELD_SHAPE;
                            FieldColors emailFieldColors = LoginScreenKt.textFieldColors(aligned);
                            KeyboardSettings emailFieldOptions = ComposeUiHelpers.withKeyboardDefaults(new KeyboardSettings(6, 7, 115));
                            boolean emailCheck = aligned.changedInstance(callbacks2) | aligned.changedInstance(vm);
                            Object emailKeyboardListener = aligned.rememberedValue();
                            // The IME listener is keyed on both callbacks2 and vm; a change to
                            // either rebuilds it.
                            if (emailCheck || emailKeyboardListener == empty) {
                                emailKeyboardListener = new EmailImeAction(callbacks2, vm, (byte) 17);
                                aligned.updateRememberedValue(emailKeyboardListener);
                            }
                            Function1 onImeAction = (Function1) emailKeyboardListener;
                            KeyboardActionsSpec emailKeyboard = new KeyboardActionsSpec(onImeAction, null, 62);
                            TextFields.outlinedField(spec, (Function1) emailCallback, emailFieldModifier, false, false, null, Notice.fieldLabel, null, null, null, emailFieldOptions, emailKeyboard, true, 0, 0, emailFieldShape,
                                    emailFieldColors, aligned, 1572864, 12582912, 48, 1867704);
                            UiError t = ((ResetPasswordState) stateHolder3.getValue()).error;
                            String it;
                            // With no error, a replace group is still opened and closed, so this
                            // position always holds exactly one group.
                            if (t == null) {
                                aligned.startReplaceGroup(-2044028691);
                                aligned.endReplaceGroup();
                                it = null;
                            } else {
                                aligned.startReplaceGroup(1458084244);
                                it = AppComposables.errorString(t, aligned);
                                aligned.endReplaceGroup();
                            }
                            AuthFields.messages(it, null, aligned, 48);
                            String d2 = StringBuilders.spacerThenString(24.0F, R.string.code_send, aligned, aligned, fill);
                            boolean submitState = ((ResetPasswordState) stateHolder3.getValue()).loading;
                            boolean submitCheck = aligned.changedInstance(callbacks2) | aligned.changedInstance(vm);
                            Object submitAction = aligned.rememberedValue();
                            if (submitCheck || submitAction == empty) {
                                submitAction = new AuthSubmitAction(callbacks2, vm, (byte) 0);
                                aligned.updateRememberedValue(submitAction);
                            }
                            AuthFields.primaryButton(0, aligned, (Function0) submitAction, d2, submitState);
                            aligned.endReplaceGroup();
                        } else {
                            Object[] formatArgs = new Object[1];
                            aligned.startReplaceGroup(-2043798360);
                            formatArgs[0] = ((ResetPasswordState) stateHolder3.getValue()).email;
                            TextItem.text(StringResources_androidKt.stringResource(R.string.code_reset_code_intro, formatArgs, aligned, 0), null, ComposeShims.colorCopyAlpha(Color2.DEFAULT, 0.7F), TextUnits.sp(15),
                                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, aligned, 24960, 0,
                                    262122);
                            RpcFactory.spacer(aligned, ComposeShims.height(fill, 20.0F));
                            String codeValue = ((ResetPasswordState) stateHolder3.getValue()).code;
                            boolean fabCheck = aligned.changedInstance(vm);
                            Object codeListener = aligned.rememberedValue();
                            if (fabCheck || codeListener == empty) {
                                codeListener = new FunctionRefLambda(1, vm, EmailCodeViewModel.class, "onResetCode", "onResetCode(Ljava/lang/String;)V", 0,
                                        (byte) 11);
                                aligned.updateRememberedValue(codeListener);
                            }
                            Function1 onResetCode = (Function1) (ReflectedFunction) codeListener;
                            // This is remembered without keys, so the action keeps the
                            // dismissAction2 captured on first composition even if a later call
                            // passes another target.
                            Object keyboardHandler = aligned.rememberedValue();
                            if (keyboardHandler == empty) {
                                // It is built on dismissAction2, which is also the focus target
                                // attached to the new-password field below.
                                keyboardHandler = new FocusMoveAction(dismissAction2, (byte) 4);
                                aligned.updateRememberedValue(keyboardHandler);
                            }
                            AuthFields.codeField(codeValue, onResetCode, 6, (Function0) keyboardHandler, null, aligned, 3456);
                            String d3 = StringBuilders.spacerThenString(14.0F, R.string.code_new_password, aligned, aligned, fill);
                            String newPassword = ((ResetPasswordState) stateHolder3.getValue()).newPassword;
                            boolean newCheck = aligned.changedInstance(vm);
                            Object newPasswordListener = aligned.rememberedValue();
                            if (newCheck || newPasswordListener == empty) {
                                newPasswordListener = new FunctionRefLambda(1, vm, EmailCodeViewModel.class, "onNewPassword", "onNewPassword(Ljava/lang/String;)V", 0,
                                        (byte) 12);
                                aligned.updateRememberedValue(newPasswordListener);
                            }
                            Function1 onNewPassword = (Function1) (ReflectedFunction) newPasswordListener;
                            Object imeHandler = aligned.rememberedValue();
                            // Also remembered without keys, so it keeps the first onDone3. That is
                            // the focus target attached to the confirm field.
                            if (imeHandler == empty) {
                                imeHandler = new FocusMoveAction(onDone3, (byte) 5);
                                aligned.updateRememberedValue(imeHandler);
                            }
                            AuthFields.passwordField(d3, newPassword, onNewPassword, 6, (Function0) imeHandler, FocusModifiers.focusTarget(fill, dismissAction2), aligned, 27648);
                            String e2 = StringBuilders.spacerThenString(14.0F, R.string.code_confirm_new_password, aligned, aligned, fill);
                            String confirmPassword = ((ResetPasswordState) stateHolder3.getValue()).confirmPassword;
                            boolean confirmCheck = aligned.changedInstance(vm);
                            Object confirmListener = aligned.rememberedValue();
                            if (confirmCheck || confirmListener == empty) {
                                confirmListener = new FunctionRefLambda(1, vm, EmailCodeViewModel.class, "onConfirmPassword",
                                        "onConfirmPassword(Ljava/lang/String;)V", 0, (byte) 13);
                                aligned.updateRememberedValue(confirmListener);
                            }
                            Function1 onConfirmPassword = (Function1) (ReflectedFunction) confirmListener;
                            boolean field = aligned.changedInstance(callbacks2) | aligned.changedInstance(vm);
                            Object confirmAction = aligned.rememberedValue();
                            if (field || confirmAction == empty) {
                                confirmAction = new AuthSubmitAction(callbacks2, vm, (byte) 1);
                                aligned.updateRememberedValue(confirmAction);
                            }
                            AuthFields.passwordField(e2, confirmPassword, onConfirmPassword, 7, (Function0) confirmAction, FocusModifiers.focusTarget(fill, onDone3), aligned, 3072);
                            UiError t2 = ((ResetPasswordState) stateHolder3.getValue()).error;
                            String it2;
                            if (t2 == null) {
                                aligned.startReplaceGroup(-2043057523);
                                aligned.endReplaceGroup();
                                it2 = null;
                            } else {
                                aligned.startReplaceGroup(1458115572);
                                it2 = AppComposables.errorString(t2, aligned);
                                aligned.endReplaceGroup();
                            }
                            String it3;
                            // The resent notice is passed alongside any error message, so both can
                            // be shown at once.
                            if (((ResetPasswordState) stateHolder3.getValue()).resent) {
                                it3 = StringBuilders.groupString(aligned, 1458116308, R.string.code_resent, aligned, false);
                            } else {
                                aligned.startReplaceGroup(-2042992113);
                                aligned.endReplaceGroup();
                                it3 = null;
                            }
                            AuthFields.messages(it2, it3, aligned, 0);
                            String d4 = StringBuilders.spacerThenString(24.0F, R.string.code_reset_submit, aligned, aligned, fill);
                            boolean flags5 = ((ResetPasswordState) stateHolder3.getValue()).loading;
                            boolean checked = aligned.changedInstance(callbacks2) | aligned.changedInstance(vm);
                            Object resetAction = aligned.rememberedValue();
                            if (checked || resetAction == empty) {
                                resetAction = new AuthSubmitAction(callbacks2, vm, (byte) 2);
                                aligned.updateRememberedValue(resetAction);
                            }
                            AuthFields.primaryButton(0, aligned, (Function0) resetAction, d4, flags5);
                            // The resend row is a reusable layout node. end(true) below closes
                            // this node, and the following end(false) closes the replace group
                            // opened for this step.
                            Modifier modifier7 = SpacingHelpers.spacedFullWidth(fill, 8.0F, aligned, fill, 1.0F);
                            RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(arrangement, LayoutConstants.resendRowAlignment, aligned, 6);
                            int keyHash = Long.hashCode(aligned.compoundKeyHash);
                            LocalsMap locals = aligned.getCurrentCompositionLocalMap();
                            Modifier modifier8 = LayoutFlags.materialize(aligned, modifier7);
                            MeasureFactory.NODE_COMPANION.getClass();
                            aligned.startReusableNode();
                            // A node is created on first insertion and reused on recomposition.
                            // The setters that follow apply measure policy, locals, key hash and
                            // modifier to it.
                            if (aligned.getInserting()) {
                                aligned.createNode(nodeFactory);
                            } else {
                                aligned.useNode();
                            }
                            Invalidator.set(aligned, setMeasurePolicy, rowPolicy);
                            Invalidator.set(aligned, setLocals, locals);
                            StringBuilders.setKeyHash(keyHash, aligned, setKeyHash, aligned);
                            Invalidator.set(aligned, setModifier, modifier8);
                            String text3;
                            // With resendSeconds at 30, the label is code_resend_in formatted with
                            // 30. At zero or below, it is code_resend.
                            if (((ResetPasswordState) stateHolder3.getValue()).resendSeconds > 0) {
                                aligned.startReplaceGroup(661617035);
                                text3 = PairUtils.stringResourceFormat(R.string.code_resend_in, new Object[]{((ResetPasswordState) stateHolder3.getValue()).resendSeconds}, aligned);
                                aligned.endReplaceGroup();
                            } else {
                                text3 = StringBuilders.groupString(aligned, 661618908, R.string.code_resend, aligned, false);
                            }
                            // The button is enabled only when resendSeconds is exactly zero and
                            // nothing is loading. A negative count therefore shows the plain
                            // resend label with the button disabled.
                            boolean sendCodeEnabled = ((ResetPasswordState) stateHolder3.getValue()).resendSeconds == 0 && !((ResetPasswordState) stateHolder3.getValue()).loading;
                            boolean parent = aligned.changedInstance(vm);
                            Object child = aligned.rememberedValue();
                            if (parent || child == empty) {
                                child = new NoArgFunctionRef(0, vm, EmailCodeViewModel.class, "sendResetCode", "sendResetCode()V", 0, (byte) 6);
                                aligned.updateRememberedValue(child);
                            }
                            AuthFields.textButton(0, 0, aligned, (Function0) (ReflectedFunction) child, text3, sendCodeEnabled);
                            aligned.endNode();
                            aligned.endReplaceGroup();
                        }
                        // The footer row appears in both steps. Its back-to-sign-in button invokes
                        // contentLambda2.
                        Modifier modifier10 = SizeKt.fillMaxWidth(fill, 1.0F);
                        RowMeasurePolicy footerPolicy = RowLayouts.measurePolicy(arrangement, LayoutConstants.footerRowAlignment, aligned, 54);
                        int hashCode = Long.hashCode(aligned.compoundKeyHash);
                        LocalsMap footerLocals = aligned.getCurrentCompositionLocalMap();
                        Modifier modifier12 = LayoutFlags.materialize(aligned, modifier10);
                        MeasureFactory.NODE_COMPANION.getClass();
                        aligned.startReusableNode();
                        if (aligned.getInserting()) {
                            aligned.createNode(nodeFactory);
                        } else {
                            aligned.useNode();
                        }
                        Invalidator.set(aligned, setMeasurePolicy, footerPolicy);
                        Invalidator.set(aligned, setLocals, footerLocals);
                        StringBuilders.setKeyHash(hashCode, aligned, setKeyHash, aligned);
                        Invalidator.set(aligned, setModifier, modifier12);
                        AuthFields.textButton(0, 2, aligned, contentLambda2, StringResources_androidKt.stringResource(R.string.code_back_to_sign_in, aligned, 0), false);
                        aligned.endNode();
                    } else {
                        aligned.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * switchId comes from the last argument. The parameters arrive as viewModel, callbacks,
     * onDone, stateHolder, dismissAction, which is not the field order, so callers must match
     * positions.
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
