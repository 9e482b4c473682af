/*
 * Draws a two-step password reset form as a Compose lambda. invoke reads a ResetPasswordState from
 * stateHolder and, by its codeSent flag, emits either the e-mail step or the code-and-new-password
 * step, then a footer row in both cases. Every edit and button press reaches EmailCodeViewModel
 * through callback objects remembered in the composition. Those callbacks are rebuilt when the
 * view model or keyboard controller instance changes. Each of the two FocusRequesters is attached
 * to one password field and handed to the action of the field before it. Group and node calls must
 * stay balanced and in the same order on every composition, because remembered slots are matched
 * by position.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import com.norteren.doevstream.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * The phone's reset-password body (ResetPasswordContent's reset case, moved here): the e-mail step
 * sends the code; then the code, the new password and its confirmation, the resend row; the
 * back-to-sign-in row in both steps. All of it reads EmailCodeViewModel's reset state.
 */
public final class ResetPasswordBody implements Function2 {
    /**
     * Receiver of every bound text-change callback and every submit action. Its instance identity
     * is the key that decides whether those remembered callbacks are rebuilt.
     */
    public final EmailCodeViewModel viewModel;
    /**
     * Keyboard controller passed into the e-mail IME action and the three submit actions. A
     * different instance on recomposition rebuilds each of them.
     */
    public final SoftwareKeyboardController callbacks;
    /**
     * Attached to the new-password field through focusRequester and given to the code field's
     * action. That action is remembered once and never rebuilt.
     */
    public final FocusRequester dismissAction;
    /**
     * Attached to the confirm field and given to the new-password field's action. Like
     * dismissAction, that action keeps the first instance it saw.
     */
    public final FocusRequester onDone;
    /**
     * Read with getValue at every use rather than once, so its value must be a ResetPasswordState
     * or each cast throws ClassCastException. Because it is read during composition, later changes
     * to it cause this body to recompose.
     */
    public final State stateHolder;
    /**
     * Invoked by the footer's back-to-sign-in button, which is passed true for enabled in both
     * steps.
     */
    public final Function0 contentLambda;

    /**
     * Stores the six references as given, with no null checks. invoke casts them back to their
     * declared types.
     */
    public ResetPasswordBody(EmailCodeViewModel viewModel, SoftwareKeyboardController callbacks, FocusRequester dismissAction, FocusRequester onDone, State stateHolder, Function0 contentLambda) {
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.dismissAction = dismissAction;
        this.onDone = onDone;
        this.stateHolder = stateHolder;
        this.contentLambda = contentLambda;
    }

    /**
     * Runs as the composable body: composer is the current Composer, changed carries the caller's
     * change bits, and the result is always Unit.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sentinel that rememberedValue returns for a slot never written. Each remember block
        // below compares against it to detect the first composition.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object contentLambda = this.contentLambda;
        Object stateHolder = this.stateHolder;
        Object onDone = this.onDone;
        Object dismissAction = this.dismissAction;
        Object callbacks = this.callbacks;
        Object viewModel = this.viewModel;
        // Node setters shared by the resend row and the footer row. They are applied to whichever
        // node is current after createNode or useNode.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        EmailCodeViewModel vm = (EmailCodeViewModel) viewModel;
        SoftwareKeyboardController callbacks2 = (SoftwareKeyboardController) callbacks;
        FocusRequester dismissAction2 = (FocusRequester) dismissAction;
        FocusRequester onDone3 = (FocusRequester) onDone;
        State stateHolder3 = (State) stateHolder;
        Function0 contentLambda2 = (Function0) contentLambda;
        Composer composer5 = (Composer) composer;
        int flags = (Integer) changed;
        // Center arrangement reused for both rows.
        Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getCenter();
        // Only the low two bits matter. With changed 6, 6 & 3 is 2, so shouldShow is false and
        // shouldExecute may skip the body. With changed 1, 1 & 3 is 1 and the body runs.
        boolean shouldShow = (flags & 3) != 2;
        int skipFlag = flags & 1;
        // The group, node and remember calls below go through ComposerImpl, so composer must be
        // that class or this cast throws.
        ComposerImpl aligned = (ComposerImpl) composer5;
        if (aligned.shouldExecute(shouldShow, skipFlag)) {
            // codeSent picks the step. False shows the email field and send button.
            // True shows the code, new-password and confirm fields, plus the resend
            // row. The footer row below is drawn in both steps.
            boolean codeSent = ((ResetPasswordState) stateHolder3.getValue()).codeSent;
            // Empty modifier base; every modifier chain in this body starts from it.
            Modifier fill = Modifier.Companion;
            // Node constructor used by createNode when a row is inserted for the first time.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (!codeSent) {
                // Each step sits in its own replace group, so flipping codeSent drops
                // the other step's remembered callbacks.
                aligned.startReplaceGroup(-2044812246);
                // Intro line drawn in white at 70 percent alpha and 15 sp.
                ComposeShims.Text(StringResources_androidKt.stringResource(R.string.code_reset_email_intro, aligned, 0), null, ComposeShims.colorCopyAlpha(ColorKt.Color(0xFFFFFFFFL), 0.7F), TextUnitKt.getSp(15),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, aligned, 0, 0);
                SpacerKt.Spacer(ComposeShims.height(fill, 20.0F), aligned, 6);
                // The field's text always comes from state. Typing only calls onResetEmail, so the
                // shown text changes once the view model updates the state.
                String spec = ((ResetPasswordState) stateHolder3.getValue()).email;
                boolean viewModelCheck = aligned.changedInstance(vm);
                Object semanticsAdjuster = aligned.rememberedValue();
                // Method-reference callbacks are rebuilt only on first composition or
                // when vm is a different instance. Remembered slots are matched by
                // position, so the order of rememberedValue calls in this body must
                // stay the same from one composition to the next.
                if (viewModelCheck || semanticsAdjuster == empty) {
                    // Arity-one reference bound to vm.onResetEmail, so each new text is passed to
                    // that method.
                    semanticsAdjuster = new FunctionRefLambda(1, vm, EmailCodeViewModel.class, "onResetEmail", "onResetEmail(Ljava/lang/String;)V", 0,
                            (byte) 10);
                    aligned.updateRememberedValue(semanticsAdjuster);
                }
                KFunction emailCallback = (KFunction) semanticsAdjuster;
                // Full width, built on the modifier returned by applyDefaultClip.
                Modifier emailFieldModifier = SizeKt.fillMaxWidth(FieldModifiers.applyDefaultClip(fill), 1.0F);
                Shape emailFieldShape = LoginScreenKt.textFieldShape;
                TextFieldColors emailFieldColors = LoginScreenKt.textFieldColors(aligned);
                KeyboardOptions emailFieldOptions = FieldModifiers.copyWithFalseFlag(ComposeShims.KeyboardOptions(6, 7));
                // The checks are joined with | rather than ||, so both changedInstance calls
                // always run. Each call reads and writes its own slot, so skipping one would shift
                // every slot after it.
                boolean emailCheck = aligned.changedInstance(callbacks2) | aligned.changedInstance(vm);
                Object emailKeyboardListener = aligned.rememberedValue();
                // The IME listener is keyed on both callbacks2 and vm; a change to
                // either rebuilds it.
                if (emailCheck || emailKeyboardListener == empty) {
                    emailKeyboardListener = new EmailImeAction(callbacks2, vm, (byte) 17);
                    aligned.updateRememberedValue(emailKeyboardListener);
                }
                Function1 onImeAction = (Function1) emailKeyboardListener;
                // Only the first KeyboardActions slot, onDone, gets a handler; the Go, Next,
                // Previous, Search and Send slots are null.
                KeyboardActions emailKeyboard = new KeyboardActions(onImeAction, null, null, null, null, null);
                OutlinedTextFieldKt.OutlinedTextField(spec, (Function1) emailCallback, emailFieldModifier, false, false, null, AuthFormSlots.emailLabel, null, null, null, null, null, null, false, null, emailFieldOptions, emailKeyboard, true, 0, 0, null, emailFieldShape,
                        emailFieldColors, aligned, 1572864, 12582912, 48, 1867704);
                // A null error means no message; otherwise asString turns the error into text
                // inside the composition.
                ErrorType t = ((ResetPasswordState) stateHolder3.getValue()).error;
                String it;
                // With no error, a replace group is still opened and closed, so this
                // position always holds exactly one group.
                if (t == null) {
                    aligned.startReplaceGroup(-2044028691);
                    aligned.endReplaceGroup();
                    it = null;
                } else {
                    aligned.startReplaceGroup(1458084244);
                    it = EmailCodeViewModelKt.asString(t, aligned, 0);
                    aligned.endReplaceGroup();
                }
                // Only the error slot is filled, so the e-mail step never shows the resent notice.
                AuthFields.messages(it, null, aligned, 48);
                // The returned string is the send button's label.
                String d2 = StringBuilders.spacerThenString(24.0F, R.string.code_send, aligned, aligned, fill);
                // Read fresh so the button's loading argument follows the current state.
                boolean submitState = ((ResetPasswordState) stateHolder3.getValue()).loading;
                boolean submitCheck = aligned.changedInstance(callbacks2) | aligned.changedInstance(vm);
                Object submitAction = aligned.rememberedValue();
                if (submitCheck || submitAction == empty) {
                    // Kind 0 is used for the send button; the confirm field uses kind 1 and the
                    // reset button kind 2, each with the same controller and view model.
                    submitAction = new AuthSubmitAction(callbacks2, vm, (byte) 0);
                    aligned.updateRememberedValue(submitAction);
                }
                AuthFields.primaryButton((Function0) submitAction, d2, submitState, aligned, 0);
                // Closes the e-mail step's replace group.
                aligned.endReplaceGroup();
            } else {
                Object[] formatArgs = new Object[1];
                aligned.startReplaceGroup(-2043798360);
                // The entered e-mail fills the single format argument of the code intro string.
                formatArgs[0] = ((ResetPasswordState) stateHolder3.getValue()).email;
                ComposeShims.Text(StringResources_androidKt.stringResource(R.string.code_reset_code_intro, formatArgs, aligned, 0), null, ComposeShims.colorCopyAlpha(ColorKt.Color(0xFFFFFFFFL), 0.7F), TextUnitKt.getSp(15),
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, aligned, 0, 0);
                SpacerKt.Spacer(ComposeShims.height(fill, 20.0F), aligned, 6);
                String codeValue = ((ResetPasswordState) stateHolder3.getValue()).code;
                // Keyed on vm alone, since this callback captures nothing else.
                boolean fabCheck = aligned.changedInstance(vm);
                Object codeListener = aligned.rememberedValue();
                if (fabCheck || codeListener == empty) {
                    codeListener = new FunctionRefLambda(1, vm, EmailCodeViewModel.class, "onResetCode", "onResetCode(Ljava/lang/String;)V", 0,
                            (byte) 11);
                    aligned.updateRememberedValue(codeListener);
                }
                Function1 onResetCode = (Function1) (KFunction) codeListener;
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
                // Label string for the new-password field.
                String d3 = StringBuilders.spacerThenString(14.0F, R.string.code_new_password, aligned, aligned, fill);
                String newPassword = ((ResetPasswordState) stateHolder3.getValue()).newPassword;
                boolean newCheck = aligned.changedInstance(vm);
                Object newPasswordListener = aligned.rememberedValue();
                if (newCheck || newPasswordListener == empty) {
                    newPasswordListener = new FunctionRefLambda(1, vm, EmailCodeViewModel.class, "onNewPassword", "onNewPassword(Ljava/lang/String;)V", 0,
                            (byte) 12);
                    aligned.updateRememberedValue(newPasswordListener);
                }
                Function1 onNewPassword = (Function1) (KFunction) newPasswordListener;
                Object imeHandler = aligned.rememberedValue();
                // Also remembered without keys, so it keeps the first onDone3. That is
                // the focus target attached to the confirm field.
                if (imeHandler == empty) {
                    imeHandler = new FocusMoveAction(onDone3, (byte) 5);
                    aligned.updateRememberedValue(imeHandler);
                }
                AuthFields.passwordField(d3, newPassword, onNewPassword, 6, (Function0) imeHandler, FocusRequesterModifierKt.focusRequester(fill, dismissAction2), aligned, 27648);
                String e2 = StringBuilders.spacerThenString(14.0F, R.string.code_confirm_new_password, aligned, aligned, fill);
                String confirmPassword = ((ResetPasswordState) stateHolder3.getValue()).confirmPassword;
                boolean confirmCheck = aligned.changedInstance(vm);
                Object confirmListener = aligned.rememberedValue();
                if (confirmCheck || confirmListener == empty) {
                    confirmListener = new FunctionRefLambda(1, vm, EmailCodeViewModel.class, "onConfirmPassword",
                            "onConfirmPassword(Ljava/lang/String;)V", 0, (byte) 13);
                    aligned.updateRememberedValue(confirmListener);
                }
                Function1 onConfirmPassword = (Function1) (KFunction) confirmListener;
                // Same keys as the other submit actions: a new controller or a new view model
                // rebuilds it.
                boolean field = aligned.changedInstance(callbacks2) | aligned.changedInstance(vm);
                Object confirmAction = aligned.rememberedValue();
                if (field || confirmAction == empty) {
                    confirmAction = new AuthSubmitAction(callbacks2, vm, (byte) 1);
                    aligned.updateRememberedValue(confirmAction);
                }
                // The confirm field has no field after it, so its action is the kind 1 submit
                // action rather than another FocusMoveAction.
                AuthFields.passwordField(e2, confirmPassword, onConfirmPassword, 7, (Function0) confirmAction, FocusRequesterModifierKt.focusRequester(fill, onDone3), aligned, 3072);
                // Same error lookup as in the e-mail step. Each branch leaves exactly one replace
                // group at this position.
                ErrorType t2 = ((ResetPasswordState) stateHolder3.getValue()).error;
                String it2;
                if (t2 == null) {
                    aligned.startReplaceGroup(-2043057523);
                    aligned.endReplaceGroup();
                    it2 = null;
                } else {
                    aligned.startReplaceGroup(1458115572);
                    it2 = EmailCodeViewModelKt.asString(t2, aligned, 0);
                    aligned.endReplaceGroup();
                }
                String it3;
                // The resent notice is passed alongside any error message, so both can
                // be shown at once.
                if (((ResetPasswordState) stateHolder3.getValue()).resent) {
                    // Resolves code_resent through groupString, which is given its own group key.
                    it3 = StringBuilders.groupString(aligned, 1458116308, R.string.code_resent, aligned, false);
                } else {
                    aligned.startReplaceGroup(-2042992113);
                    aligned.endReplaceGroup();
                    it3 = null;
                }
                // Both slots may be filled: the error first, the resent notice second.
                AuthFields.messages(it2, it3, aligned, 0);
                // Label for the reset button, with a 24 gap argument as before the send button.
                String d4 = StringBuilders.spacerThenString(24.0F, R.string.code_reset_submit, aligned, aligned, fill);
                boolean flags5 = ((ResetPasswordState) stateHolder3.getValue()).loading;
                boolean checked = aligned.changedInstance(callbacks2) | aligned.changedInstance(vm);
                Object resetAction = aligned.rememberedValue();
                if (checked || resetAction == empty) {
                    // Kind 2 submit action for the final reset button.
                    resetAction = new AuthSubmitAction(callbacks2, vm, (byte) 2);
                    aligned.updateRememberedValue(resetAction);
                }
                AuthFields.primaryButton((Function0) resetAction, d4, flags5, aligned, 0);
                // The resend row is a reusable layout node. end(true) below closes
                // this node, and the following end(false) closes the replace group
                // opened for this step.
                Modifier modifier7 = StringBuilders.spacedFullWidth(fill, 8.0F, aligned, fill, 1.0F);
                // Row policy centering children horizontally and vertically.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), aligned, 6);
                // Long.hashCode folds the 64-bit key into an int by XOR of its two halves; a key
                // of 0x100000002 gives 1 ^ 2 = 3.
                int keyHash = Long.hashCode(aligned.getCompositeKeyHashCode());
                CompositionLocalMap locals = aligned.getCurrentCompositionLocalMap();
                // Resolved before the node starts, against the current composer and its
                // composition locals.
                Modifier modifier8 = ComposedModifierKt.materializeModifier(aligned, modifier7);
                ComposeUiNode.Companion.getClass();
                // Paired with the endNode after the resend button; every start here needs exactly
                // one end, or the groups after it are misaligned.
                aligned.startReusableNode();
                // A node is created on first insertion and reused on recomposition.
                // The setters that follow apply measure policy, locals, key hash and
                // modifier to it.
                if (aligned.getInserting()) {
                    aligned.createNode(nodeFactory);
                } else {
                    aligned.useNode();
                }
                ComposeShims.updaterSet(aligned, setMeasurePolicy, rowPolicy);
                ComposeShims.updaterSet(aligned, setLocals, locals);
                StringBuilders.setKeyHash(keyHash, aligned, setKeyHash, aligned);
                ComposeShims.updaterSet(aligned, setModifier, modifier8);
                String text3;
                // With resendCooldown at 30, the label is code_resend_in formatted with
                // 30. At zero or below, it is code_resend.
                if (((ResetPasswordState) stateHolder3.getValue()).resendCooldown > 0) {
                    aligned.startReplaceGroup(661617035);
                    // The cooldown int is boxed into the format array for code_resend_in.
                    text3 = StringResources_androidKt.stringResource(R.string.code_resend_in, new Object[]{((ResetPasswordState) stateHolder3.getValue()).resendCooldown}, aligned, 0);
                    aligned.endReplaceGroup();
                } else {
                    text3 = StringBuilders.groupString(aligned, 661618908, R.string.code_resend, aligned, false);
                }
                // The button is enabled only when resendCooldown is exactly zero and
                // nothing is loading. A negative count therefore shows the plain
                // resend label with the button disabled.
                boolean sendCodeEnabled = ((ResetPasswordState) stateHolder3.getValue()).resendCooldown == 0 && !((ResetPasswordState) stateHolder3.getValue()).loading;
                boolean parent = aligned.changedInstance(vm);
                Object child = aligned.rememberedValue();
                if (parent || child == empty) {
                    // Arity-zero reference bound to vm.sendResetCode, rebuilt only when vm
                    // changes.
                    child = new NoArgFunctionRef(0, vm, EmailCodeViewModel.class, "sendResetCode", "sendResetCode()V", 0, (byte) 6);
                    aligned.updateRememberedValue(child);
                }
                AuthFields.textButton((Function0) (KFunction) child, text3, sendCodeEnabled, aligned, 0);
                aligned.endNode();
                // Closes the code step's replace group, opened before the intro text.
                aligned.endReplaceGroup();
            }
            // The footer row appears in both steps. Its back-to-sign-in button invokes
            // contentLambda2.
            Modifier modifier10 = SizeKt.fillMaxWidth(fill, 1.0F);
            // Same center arrangement as the resend row, with children also centered vertically.
            MeasurePolicy footerPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), aligned, 54);
            int hashCode = Long.hashCode(aligned.getCompositeKeyHashCode());
            CompositionLocalMap footerLocals = aligned.getCurrentCompositionLocalMap();
            Modifier modifier12 = ComposedModifierKt.materializeModifier(aligned, modifier10);
            ComposeUiNode.Companion.getClass();
            aligned.startReusableNode();
            if (aligned.getInserting()) {
                aligned.createNode(nodeFactory);
            } else {
                aligned.useNode();
            }
            ComposeShims.updaterSet(aligned, setMeasurePolicy, footerPolicy);
            ComposeShims.updaterSet(aligned, setLocals, footerLocals);
            StringBuilders.setKeyHash(hashCode, aligned, setKeyHash, aligned);
            ComposeShims.updaterSet(aligned, setModifier, modifier12);
            // The back button is passed true for enabled, even while loading is true.
            AuthFields.textButton(contentLambda2, StringResources_androidKt.stringResource(R.string.code_back_to_sign_in, aligned, 0), true, aligned, 0);
            // Closes the footer node started by startReusableNode just above.
            aligned.endNode();
        } else {
            // When skipped, the earlier output stays as it was and none of the state is read.
            aligned.skipToGroupEnd();
        }
        return unit;
    }
}
