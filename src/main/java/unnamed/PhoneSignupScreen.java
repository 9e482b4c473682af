/*
 * Builds a phone sign-up form in Compose that reads the view model's uiState and sends user input
 * back through handlers built around that view model. Each pass collects the state, works out
 * whether submission is allowed, then nests layout nodes: a box holding a backdrop, then a
 * scrolling column with the email, password and confirmation fields, an error line, a submit
 * button, legal text with a dialog, Google sign-in and a sign-in link, and last a tips overlay.
 * Remembered values are read by position, so their order must stay fixed between passes, and every
 * startReusableNode needs a matching endNode.
 */
package unnamed;

import com.norteren.doevstream.R;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import kotlin.text.StringsKt;
import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.font.FontWeight;
import com.norteren.doevstream.tablet.ui.auth.AuthUiState;

public abstract class PhoneSignupScreen {
    /**
     * The circle shape from RoundedCornerShapeKt, used as the shape of the submit button.
     */
    public static final RoundedCornerShape defaultTextStyle = RoundedCornerShapeKt.getCircleShape();
    /**
     * Rounded shape with 12-unit corners, shared as fieldShape by all three text fields.
     */
    public static final RoundedCornerShape smallTextStyle = ComposeShims.roundedCornerShape(12.0F);

    public static final void PhoneSignupForm(AuthViewModel3 viewModel, Function0 onBack, Function0 onNext, Function1 onResult, Composer composer, int changed) {
        // These getClass calls throw NullPointerException for any null argument before the restart
        // group opens, so a failure never leaves a group half started.
        viewModel.getClass();
        onBack.getClass();
        onNext.getClass();
        onResult.getClass();
        ComposerImpl composer2 = (ComposerImpl) composer;
        // Opened on both paths and closed by endRestartGroup at the end, so the skip path also
        // leaves the group balanced.
        composer2.startRestartGroup(-1859339446);
        // Each parameter gets a 3-bit slot: viewModel bits 0-2, onBack 3-5, onNext 6-8, onResult
        // 9-11. A slot is set to 4, 32, 256 or 2048 when composer2.changedInstance returns true for its
        // parameter, and to 2, 16, 128 or 1024 otherwise.
        int $dirty = changed | (composer2.changedInstance(viewModel) ? 4 : 2) | (composer2.changedInstance(onBack) ? 32 : 16) | (composer2.changedInstance(onNext) ? 256 : 128) | (composer2.changedInstance(onResult) ? 2048 : 1024);
        // 0x493 keeps bit 0 plus the low flag of each slot, and 1170 is the four low flags alone.
        // So the second argument is false only when bit 0 is clear and changedInstance() returned false for all
        // four parameters; the else branch then calls skipToGroupEnd().
        if (composer2.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            // Subscribes to viewModel.uiState with an empty coroutine context. Each
            // state.getValue() below reads the latest value, and a new emission triggers another
            // pass.
            State state = SnapshotStateKt.collectAsState(viewModel.uiState, EmptyCoroutineContext.INSTANCE, composer2, 0, 1);
            FocusManager focusManager = (FocusManager) composer2.consume(CompositionLocalsKt.getLocalFocusManager());
            // rememberedValue returns the next slot in call order. Every rememberedValue and
            // updateRememberedValue pair below must therefore run in the same sequence on every
            // pass; a remember that ran only on some passes would hand values to the wrong
            // readers.
            Object rememberedPasswordFocus = composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Both focus objects come from ComposeShims.storeFocusRequester only when the slot is empty; later passes reuse
            // the stored object.
            FocusRequester passwordFocus = (FocusRequester) (rememberedPasswordFocus == empty ? ComposeShims.storeFocusRequester(composer2) : rememberedPasswordFocus);
            Object rememberedConfirmFocus = composer2.rememberedValue();
            // confirmFocus becomes the target of the password field's Next action, and
            // passwordFocus becomes the target of the email field's Next action.
            FocusRequester confirmFocus = (FocusRequester) (rememberedConfirmFocus == empty ? ComposeShims.storeFocusRequester(composer2) : rememberedConfirmFocus);
            // With an empty key array, rememberSaveable never resets this value on its own. The
            // remembered ByteSource is the initializer it calls when no saved value exists. The
            // value is later cast to Boolean, so the initializer must produce one.
            Object[] passwordVisibleInputs = new Object[0];
            Object passwordVisibleInit = composer2.rememberedValue();
            if (passwordVisibleInit == empty) {
                passwordVisibleInit = new ByteSource((byte) 0);
                composer2.updateRememberedValue(passwordVisibleInit);
            }
            MutableState passwordVisible = (MutableState) RememberSaveableKt.rememberSaveable(passwordVisibleInputs, (Function0) passwordVisibleInit, composer2, 48);
            Object[] confirmVisibleInputs = new Object[0];
            Object confirmVisibleInit = composer2.rememberedValue();
            if (confirmVisibleInit == empty) {
                confirmVisibleInit = new ByteSource((byte) 0);
                composer2.updateRememberedValue(confirmVisibleInit);
            }
            // Same setup as passwordVisible, so each password field has its own show or hide
            // state.
            MutableState confirmVisible = (MutableState) RememberSaveableKt.rememberSaveable(confirmVisibleInputs, (Function0) confirmVisibleInit, composer2, 48);
            // The form can be submitted once an email is given and both passwords match with at least 6 characters
            boolean canSubmit = !StringsKt.isBlank(((AuthUiState) state.getValue()).getEmail()) && ((AuthUiState) state.getValue()).getPassword().length() >= 6
                    && ((AuthUiState) state.getValue()).getPassword().equals(((AuthUiState) state.getValue()).getConfirmPassword());
            boolean viewModelChanged = composer2.changedInstance(viewModel);
            Object startEffect = composer2.rememberedValue();
            // Rebuilt when viewModel changes. The effect is keyed on the constant Unit.INSTANCE, not on
            // state.
            if (viewModelChanged || startEffect == empty) {
                startEffect = new StartEffect(viewModel, null, (byte) 1);
                composer2.updateRememberedValue(startEffect);
            }
            // The key never changes, so this effect launches once when the form enters
            // composition; a StartEffect rebuilt later is stored but not relaunched.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) startEffect, composer2, 0);
            // Can be null, since LaunchedEffect accepts a null key. A change from null to an
            // email, or from one email to another, cancels the running ResultEffect and starts the
            // stored one.
            String resultKey = ((AuthUiState) state.getValue()).getPendingConfirmationEmail();
            // 0x1c00 isolates onResult's slot, and 2048 means changedInstance() returned true for it. The
            // non-short-circuit | calls composer2.changed(state) on every pass.
            boolean resultChanged = ($dirty & 0x1c00) == 2048 | composer2.changed(state);
            Object resultEffect = composer2.rememberedValue();
            if (resultChanged || resultEffect == empty) {
                // ResultEffect captures onResult and the State object itself rather than its
                // current value.
                resultEffect = new ResultEffect(onResult, state, null, (byte) 1);
                composer2.updateRememberedValue(resultEffect);
            }
            // Keyed on the result string, so a new result passes a new key to LaunchedEffect. Edits to
            // other fields, such as the email, keep the same key.
            EffectsKt.LaunchedEffect(resultKey, (Function2) resultEffect, composer2, 0);
            // The outer box uses this directly, and the scroll column uses it wrapped in padding
            // and scrolling, so both fill the screen.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // Top-start alignment with propagateMinConstraints false, so children keep their own
            // size and later children draw above earlier ones.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Every layout node below follows the same order: startReusableNode(), then createNode(constructor) when getInserting() is
            // true or useNode() otherwise, then measure policy, locals, composite key and modifier.
            // This outer box holds both the column and the tips overlay.
            int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer2, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            composer2.startReusableNode();
            boolean inserting = composer2.getInserting();
            // Fetched once and reused by every createNode below. createNode runs only while the
            // composer is inserting, that is, on the first pass at this position.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            // The setter functions are also fetched once here and reused by every node in this
            // form.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composer2, setMeasurePolicy, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composer2, setLocals, locals);
            Integer compositeKey = hashCode;
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composer2, setCompositeKey, compositeKey);
            // Runs between the composite key update and the modifier update, as it does for every
            // node here.
            ComposeShims.updaterReconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composer2, setModifier, boxModifier);
            // Drawn first inside the box, so the column and the tips overlay, which come after it,
            // draw on top of the backdrop.
            ScreenBackdrop.draw(null, null, composer2, 0, 3);
            // System bar padding applies first, then IME padding, then vertical scrolling. The
            // scroll viewport therefore shrinks when the keyboard opens and the fields can still
            // be scrolled into view. The scroll state is remembered, so the position survives
            // recomposition.
            Modifier columnModifier = ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.systemBarsPadding(fillMaxSize)), ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            // Top arrangement with start alignment; the content and form columns below use the
            // same pair.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer2, 0);
            int columnHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer2, columnModifier);
            // Opens the scrolling column, which is closed by the last endNode before the tips list
            // is remembered.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeShims.updaterSet(composer2, setMeasurePolicy, columnPolicy);
            ComposeShims.updaterSet(composer2, setLocals, columnLocals);
            ComposeShims.updaterSet(composer2, setCompositeKey, columnHash); ComposeShims.updaterReconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer2, setModifier, columnMaterialized);
            Modifier.Companion modifier = Modifier.Companion;
            // Shifting $dirty right by 3 moves onBack's slot to bits 0-2, and 0xe keeps its
            // changed bits. For example, a changed onBack gives 32 >> 3 = 4, which is passed on as
            // IconButton's flags for its first argument.
            IconButtonKt.IconButton(onBack, ComposeShims.paddingDp(modifier, 4.0F, 8.0F, 0.0F, 0.0F), false, null, null, null, AuthFormSlots.backIcon, composer2, $dirty >> 3 & 0xe | 0x180000, 60);
            // Horizontal padding of 28 units only, so the content column fills the width left
            // between these margins.
            Modifier contentPadding = ComposeShims.paddingSymmetric(modifier, 28.0F, 0.0F);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, start, composer2, 0);
            int contentHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composer2.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer2, contentPadding);
            // Opens the padded content column, which is closed by the endNode just after the
            // 32-unit bottom spacer.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeShims.updaterSet(composer2, setMeasurePolicy, contentPolicy);
            ComposeShims.updaterSet(composer2, setLocals, contentLocals);
            ComposeShims.updaterSet(composer2, setCompositeKey, contentHash); ComposeShims.updaterReconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer2, setModifier, contentMaterialized);
            SpacerKt.Spacer(ComposeShims.height(modifier, 8.0F), composer2, 6);
            String title = StringResources_androidKt.stringResource(R.string.auth_create_account, composer2, 0);
            // Opaque white, reused for the title, the button colors and the dimmed sign-in prompt.
            long white = ColorKt.Color(0xFFFFFFFFL);
            // Title text in white, 28sp and bold.
            ComposeShims.Text(title, null, white, TextUnitKt.getSp(28), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composer2, 0, 0);
            // The same "ph_signup_form" string is the anchor of the first TourStep below; the two
            // must stay equal.
            SpacerKt.Spacer(ComposeShims.height(modifier, 32.0F), composer2, 6);
            Modifier formModifier = FeedItemRegistryKt.tourAnchor(SizeKt.fillMaxWidth(modifier, 1.0F), "ph_signup_form");
            MeasurePolicy formPolicy = ColumnKt.columnMeasurePolicy(top, start, composer2, 0);
            int formHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap formLocals = composer2.getCurrentCompositionLocalMap();
            Modifier formMaterialized = ComposedModifierKt.materializeModifier(composer2, formModifier);
            // This form column wraps only the three text fields. The endNode after the
            // confirmation field closes it, so the error text and buttons belong to the content
            // column.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeShims.updaterSet(composer2, setMeasurePolicy, formPolicy);
            ComposeShims.updaterSet(composer2, setLocals, formLocals);
            ComposeShims.updaterSet(composer2, setCompositeKey, formHash); ComposeShims.updaterReconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer2, setModifier, formMaterialized);
            String email = ((AuthUiState) state.getValue()).getEmail();
            // Unlike the two password fields, this field gets no FocusRequester, because no other
            // field moves focus to it.
            Modifier emailModifier = SizeKt.fillMaxWidth(FieldModifiers.applyDefaultClip(modifier), 1.0F);
            TextFieldColors emailColors = LoginScreenKt.textFieldColors(composer2);
            KeyboardOptions emailKeyboard = FieldModifiers.copyWithFalseFlag(ComposeShims.KeyboardOptions(6, 6));
            // "Next" on the email field moves focus to the password field
            Object emailNext = composer2.rememberedValue();
            if (emailNext == empty) {
                // Built once with no change check: passwordFocus comes from a remembered slot, so
                // the same requester is captured on every pass.
                emailNext = new FocusNextHandler(passwordFocus, (byte) 2);
                composer2.updateRememberedValue(emailNext);
            }
            Function1 onEmailNext = (Function1) emailNext;
            // The email and password fields pass their next action in KeyboardActions's second slot. The
            // confirm field uses the first slot instead.
            KeyboardActions emailActions = new KeyboardActions(null, null, onEmailNext, null, null, null);
            boolean emailChanged = composer2.changedInstance(viewModel);
            Object emailChange = composer2.rememberedValue();
            if (emailChanged || emailChange == empty) {
                // Rebuilt when viewModel changes, so this handler never holds a view model from an
                // earlier pass.
                emailChange = new FieldInputHandler(viewModel, (byte) 2);
                composer2.updateRememberedValue(emailChange);
            }
            Function1 onEmailChange = (Function1) emailChange;
            Function2 emailLabel = AuthFormSlots.emailLabel;
            RoundedCornerShape fieldShape = PhoneSignupScreen.smallTextStyle;
            // The displayed text is the email read from uiState on this pass, not local state, so
            // typed text appears only once uiState carries it.
            OutlinedTextFieldKt.OutlinedTextField(email, onEmailChange, emailModifier, false, false, null, emailLabel, null, null, null, null, null, null, false, null, emailKeyboard, emailActions, true, 0, 0, null, fieldShape, emailColors, composer2, 1572864, 12582912, 48, 1867704);
            SpacerKt.Spacer(ComposeShims.height(modifier, 16.0F), composer2, 6);
            String password = ((AuthUiState) state.getValue()).getPassword();
            // Attaches passwordFocus, the requester that the email field's Next action targets.
            Modifier passwordModifier = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(FieldModifiers.applyDefaultClip(modifier), 1.0F), passwordFocus);
            TextFieldColors passwordColors = LoginScreenKt.textFieldColors(composer2);
            // Reads passwordVisible on this pass, so toggling it recomposes the form and swaps the
            // transformation.
            VisualTransformation passwordTransformation = Transformations.forVisibility((Boolean) passwordVisible.getValue());
            KeyboardOptions passwordKeyboard = FieldModifiers.copyWithFalseFlag(ComposeShims.KeyboardOptions(7, 6));
            // "Next" on the password field moves focus to the confirmation field
            Object passwordNext = composer2.rememberedValue();
            if (passwordNext == empty) {
                passwordNext = new FocusNextHandler(confirmFocus, (byte) 3);
                composer2.updateRememberedValue(passwordNext);
            }
            Function1 onPasswordNext = (Function1) passwordNext;
            KeyboardActions passwordActions = new KeyboardActions(null, null, onPasswordNext, null, null, null);
            boolean passwordChanged = composer2.changedInstance(viewModel);
            Object passwordChange = composer2.rememberedValue();
            if (passwordChanged || passwordChange == empty) {
                passwordChange = new FieldInputHandler(viewModel, (byte) 3);
                composer2.updateRememberedValue(passwordChange);
            }
            // The trailing slot gets a remembered composable lambda whose PasswordToggle holds
            // passwordVisible.
            OutlinedTextFieldKt.OutlinedTextField(password, (Function1) passwordChange, passwordModifier, false, false, null, AuthFormSlots.passwordLabel, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(106803252, true, new PasswordToggle(passwordVisible, (byte) 17), composer2, 54), null, null, null, false, passwordTransformation, passwordKeyboard, passwordActions, true, 0, 0, null, fieldShape, passwordColors, composer2, 806879232, 12582912, 48, 1850808);
            SpacerKt.Spacer(ComposeShims.height(modifier, 16.0F), composer2, 6);
            String confirmPassword = ((AuthUiState) state.getValue()).getConfirmPassword();
            // Attaches confirmFocus, the target of the password field's Next action.
            Modifier confirmModifier = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(FieldModifiers.applyDefaultClip(modifier), 1.0F), confirmFocus);
            TextFieldColors confirmColors = LoginScreenKt.textFieldColors(composer2);
            VisualTransformation confirmTransformation = Transformations.forVisibility((Boolean) confirmVisible.getValue());
            KeyboardOptions confirmKeyboard = FieldModifiers.copyWithFalseFlag(ComposeShims.KeyboardOptions(7, 7));
            // canSubmit is captured by value in DoneHandler, so it is part of the change check. Without
            // it, the done action would keep the flag from an earlier pass. All three checks run
            // because | does not short-circuit.
            boolean confirmDoneChanged = composer2.changedInstance(focusManager) | composer2.changed(canSubmit) | composer2.changedInstance(viewModel);
            Object confirmDone = composer2.rememberedValue();
            if (confirmDoneChanged || confirmDone == empty) {
                // DoneHandler takes focusManager, the canSubmit value from this pass, and
                // viewModel.
                confirmDone = new DoneHandler(focusManager, canSubmit, viewModel);
                composer2.updateRememberedValue(confirmDone);
            }
            Function1 onConfirmDone = (Function1) confirmDone;
            KeyboardActions confirmActions = new KeyboardActions(onConfirmDone, null, null, null, null, null);
            boolean confirmChanged = composer2.changedInstance(viewModel);
            Object confirmChange = composer2.rememberedValue();
            if (confirmChanged || confirmChange == empty) {
                // Same rule as the other input handlers: a new view model builds a new
                // FieldInputHandler.
                confirmChange = new FieldInputHandler(viewModel, (byte) 4);
                composer2.updateRememberedValue(confirmChange);
            }
            // Set up like the password field apart from its value, label, handlers, toggle state
            // and keyboard options.
            OutlinedTextFieldKt.OutlinedTextField(confirmPassword, (Function1) confirmChange, confirmModifier, false, false, null, AuthFormSlots.confirmPasswordLabel, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1765058477, true, new PasswordToggle(confirmVisible, (byte) 18), composer2, 54), null, null, null, false, confirmTransformation, confirmKeyboard, confirmActions, true, 0, 0, null, fieldShape, confirmColors, composer2, 806879232, 12582912, 48, 1850808);
            // Closes the form column that carries the tour anchor.
            composer2.endNode();
            // Both branches start a group, both through startReplaceGroup, and the endReplaceGroup() after the
            // if ends it. errorText is called again below, and getClass() throws if that second call
            // returns null.
            if (((AuthUiState) state.getValue()).errorText(composer2, 0) != null) {
                composer2.startReplaceGroup(-83806753);
                SpacerKt.Spacer(ComposeShims.height(modifier, 10.0F), composer2, 6);
                String error = ((AuthUiState) state.getValue()).errorText(composer2, 0);
                error.getClass();
                // Error text in the accent color at 13sp, shown only while errorText is non-null.
                ComposeShims.Text(error, null, ColorDefaults.accent, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer2, 0, 0);
            } else {
                composer2.startReplaceGroup(-93056502);
            }
            composer2.endReplaceGroup();
            SpacerKt.Spacer(ComposeShims.height(modifier, 28.0F), composer2, 6);
            // Example: with a valid form but isLoading true, the button stays disabled until
            // loading ends.
            boolean submitEnabled = canSubmit && !((AuthUiState) state.getValue()).isLoading();
            Modifier buttonModifier = ComposeShims.height(SizeKt.fillMaxWidth(modifier, 1.0F), 56.0F);
            PaddingValues buttonPadding = ButtonDefaults.INSTANCE.getContentPadding();
            long black = ColorKt.Color(0xFF000000L);
            // The last two colors are the white and the black, copied at 0.25 and 0.4 alpha.
            ButtonColors buttonColors = ComposeShims.buttonColors(white, black, ComposeShims.colorCopyAlpha(white, 0.25F), ComposeShims.colorCopyAlpha(black, 0.4F), composer2, 0);
            // Rebuilt when either captured instance changes, so SignInHandler always holds the
            // current focusManager and view model.
            boolean submitChanged = composer2.changedInstance(focusManager) | composer2.changedInstance(viewModel);
            Object submit = composer2.rememberedValue();
            if (submitChanged || submit == empty) {
                // SignInHandler captures only focusManager and viewModel; the button's enabled flag is what
                // gates submission.
                submit = new SignInHandler(focusManager, viewModel, (byte) 2);
                composer2.updateRememberedValue(submit);
            }
            Function0 onSubmit = (Function0) submit;
            // ButtonLabel receives the State object rather than a single value of it.
            Function3 buttonContent = ComposableLambdaKt.rememberComposableLambda(-360791546, true, new ButtonLabel(state, (byte) 11), composer2, 54);
            ButtonKt.Button(onSubmit, buttonModifier, submitEnabled, PhoneSignupScreen.defaultTextStyle, buttonColors, null, null, null, null, buttonContent, composer2, 805309488, 480);
            SpacerKt.Spacer(ComposeShims.height(modifier, 14.0F), composer2, 6);
            Object rememberedDialog = composer2.rememberedValue();
            if (rememberedDialog == empty) {
                // Holds the LegalDoc to show, or null for none. Structural equality means setting
                // an equal document again does not trigger a new pass.
                rememberedDialog = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer2.updateRememberedValue(rememberedDialog);
            }
            MutableState dialogState = (MutableState) rememberedDialog;
            LegalDoc dialog = (LegalDoc) dialogState.getValue();
            // The same Phone layout goes to the dialog and to SignupConsentText.
            DeviceType layout = DeviceType.PHONE;
            // The two group keys differ by one, so the composer treats dialog and no dialog as
            // separate groups, and the dismiss handler's slot exists only inside the dialog group.
            if (dialog == null) {
                composer2.startReplaceGroup(-81797458);
            } else {
                composer2.startReplaceGroup(-81797457);
                Object dismiss = composer2.rememberedValue();
                if (dismiss == empty) {
                    // Built with byte 12 and dialogState; the opener below wraps the same state
                    // with byte 7.
                    dismiss = new LegalDialogState(dialogState, (byte) 12);
                    composer2.updateRememberedValue(dismiss);
                }
                LegalDocumentDialogKt.LegalDocumentDialog(dialog, layout, (Function0) dismiss, composer2, 432);
            }
            composer2.endReplaceGroup();
            // Remembered after the dialog group closes, so its slot position is the same whether
            // or not a dialog is showing.
            Object openDialog = composer2.rememberedValue();
            if (openDialog == empty) {
                openDialog = new LegalDialogState(dialogState, (byte) 7);
                composer2.updateRememberedValue(openDialog);
            }
            // Receives the opener as a one-argument callback and fills the content width.
            SignupConsentTextKt.SignupConsentText(layout, (Function1) openDialog, SizeKt.fillMaxWidth(modifier, 1.0F), composer2, 438, 0);
            boolean googleClickChanged = composer2.changedInstance(focusManager) | composer2.changedInstance(viewModel);
            Object googleClick = composer2.rememberedValue();
            if (googleClickChanged || googleClick == empty) {
                // A second SignInHandler, built with byte 3, becomes the click action handed to
                // the Google sign-in setup.
                googleClick = new SignInHandler(focusManager, viewModel, (byte) 3);
                composer2.updateRememberedValue(googleClick);
            }
            Function0 onGoogleClick = (Function0) googleClick;
            boolean googleResultChanged = composer2.changedInstance(viewModel);
            Object googleResult = composer2.rememberedValue();
            if (googleResultChanged || googleResult == empty) {
                // Built from viewModel, its class, the name onGoogleResult and its JVM descriptor;
                // it is rebuilt only when viewModel changes.
                MemberReference googleResultReference = new MemberReference(1, viewModel, AuthViewModel3.class, "onGoogleResult",
                        "onGoogleResult(Lunnamed/GoogleSignInResult;)V", 0, (byte) 16);
                composer2.updateRememberedValue(googleResultReference);
                googleResult = googleResultReference;
            }
            // Combines the click handler and the result reference into the action that the Google
            // button launches.
            Function0 launchGoogleSignIn = GoogleAuthSection.rememberGoogleSignInAction(onGoogleClick, (Function1) googleResult, composer2, 0);
            SpacerKt.Spacer(ComposeShims.height(modifier, 18.0F), composer2, 6);
            GoogleAuthSection.GoogleOrDivider(null, composer2, 0, 1);
            SpacerKt.Spacer(ComposeShims.height(modifier, 18.0F), composer2, 6);
            ComposeShims.GoogleSignInButton(launchGoogleSignIn, null, ((AuthUiState) state.getValue()).getGoogleLoading(), !((AuthUiState) state.getValue()).isLoading(), 0.0F, 18, composer2, 0);
            SpacerKt.Spacer(ComposeShims.height(modifier, 20.0F), composer2, 6);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // align with centerHorizontally centers the sign-in row within the content column.
            Modifier rowModifier = ColumnScopeInstance.INSTANCE.align(Modifier.Companion, centerHorizontally);
            // Start arrangement with vertical centering, so the prompt text and the link sit
            // centered on one row.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer2, 48);
            int rowHash = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            ComposeShims.updaterSet(composer2, setMeasurePolicy, rowPolicy);
            ComposeShims.updaterSet(composer2, setLocals, rowLocals);
            ComposeShims.updaterSet(composer2, setCompositeKey, rowHash); ComposeShims.updaterReconcile(composer2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composer2, setModifier, rowMaterialized);
            // The trailing space separates the prompt from the link. The text is white at 0.6
            // alpha and 14sp.
            ComposeShims.Text(StringResources_androidKt.stringResource(R.string.phone_already_have_account, composer2, 0) + " ", null, ComposeShims.colorCopyAlpha(white, 0.6F), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composer2, 0, 0);
            // Shifting $dirty right by 6 brings onNext's slot into bits 0-2; for a changed onNext,
            // 256 >> 6 = 4. Zero content padding keeps the link next to the prompt.
            ButtonKt.TextButton(onNext, null, false, null, null, null, null, ComposeShims.PaddingValues(0.0F, 0.0F, 0.0F, 0.0F), null, AuthFormSlots.signInContent, composer2, $dirty >> 6 & 0xe | 0x30c00000, 382);
            // Closes the sign-in row.
            composer2.endNode();
            SpacerKt.Spacer(ComposeShims.height(modifier, 32.0F), composer2, 6);
            // Closes the padded content column, and the next endNode closes the scrolling column.
            composer2.endNode();
            composer2.endNode();
            // Tips shown over the signup form
            Object rememberedSteps = composer2.rememberedValue();
            if (rememberedSteps == empty) {
                // Built once and never rebuilt. Only the first step carries a tour anchor, and the
                // second passes null.
                rememberedSteps = CollectionsKt.listOf(new TourStep[]{new TourStep(R.string.tp_ps_form_title, R.string.tp_ps_form_body, 8, "ph_signup_form"),
                        new TourStep(R.string.tp_ps_confirm_title, R.string.tp_ps_confirm_body, 12, null)});
                composer2.updateRememberedValue(rememberedSteps);
            }
            List steps = (List) rememberedSteps;
            // Emitted inside the outer box after the column, so the overlay draws above the form.
            HomeScreenContent.renderSection("ph_signup", DeviceType.PHONE, steps, false, 0, null, composer2, 54, 56);
            // Closes the outer box, the first node opened in this function.
            composer2.endNode();
        } else {
            // Reached when the restart group may skip, so the composer keeps the nodes and slots
            // from the previous pass.
            composer2.skipToGroupEnd();
        }
        // endRestartGroup can return null, and in that case nothing is registered for a later
        // restart.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores a LoginScreenRestart holding every argument and the caller's changed value, not $dirty, so a
            // call built from it recomputes the flags.
            endRestartGroup.updateScope(new LoginScreenRestart(viewModel, onBack, onNext, onResult, changed, (byte) 13));
        }
    }
}
