/*
 * Composes the phone sign-in screen. A full-size box holds a backdrop and a scrolling column with
 * a back button, a title, email and password fields, a forgot-password link, an optional error
 * line, the sign-in and Google buttons and a sign-up row, plus a guided tour over two tagged
 * areas. Field values, loading flags and error text all come from the view model's collected UI
 * state. User actions go back to the view model or to the given callbacks. Handlers are cached in
 * the composer's remembered slots and rebuilt only when the objects they capture change, so the
 * order of remembered reads must stay the same on every composition.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.norteren.doevstream.R;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import com.norteren.doevstream.tablet.ui.auth.AuthUiState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.material3.IconButtonKt;

public abstract class LoginScreenKt {
    /**
     * Circle shape, applied to the sign-in button.
     */
    public static final Shape spacingDefault = RoundedCornerShapeKt.getCircleShape();
    /**
     * Rounded-corner shape with radius 12, shared by the email and password fields.
     */
    public static final Shape textFieldShape = ComposeShims.roundedCornerShape(12.0F);

    /**
     * changed carries the caller's stability bits, three for each parameter starting at bit 1, and
     * bit 0 forces execution. The same value is passed to the restart lambda at the end, so a
     * recomposition repeats this exact call.
     */
    public static final void PhoneLoginScreen(AuthViewModel3 viewModel, Function0 onBack, Function0 onSignUp, Function1 onAuthenticated, Function0 onForgotPassword, Composer composer, int changed) {
        viewModel.getClass();
        onBack.getClass();
        onSignUp.getClass();
        onAuthenticated.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // This group key must stay the same across compositions, or the runtime cannot match this
        // call to its stored slots.
        composerImpl.startRestartGroup(-260892630);
        // Each parameter gets a three-bit slot: 4 means the instance changed since the last
        // composition and 2 means it is the same. viewModel uses bits 1-3, onBack 4-6, onSignUp
        // 7-9, onAuthenticated 10-12 and onForgotPassword 13-15.
        int dirty = changed | (composerImpl.changedInstance(viewModel) ? 4 : 2) | (composerImpl.changedInstance(onBack) ? 32 : 16) | (composerImpl.changedInstance(onSignUp) ? 256 : 128) | (composerImpl.changedInstance(onAuthenticated) ? 2048 : 1024) | (composerImpl.changedInstance(onForgotPassword) ? 16384 : 8192);
        // When all five are the same and bit 0 is clear, dirty & 9363 is 2+16+128+1024+8192 =
        // 9362, and the whole body is skipped.
        if (composerImpl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            // Collects the view model's UI state. Each getValue read below makes this function
            // recompose when a new state arrives.
            State uiState$delegate = SnapshotStateKt.collectAsState(viewModel.uiState, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 1);
            FocusManager focusManager = (FocusManager) composerImpl.consume(CompositionLocalsKt.getLocalFocusManager());
            Object rememberedRequester = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The first composition stores a new focus requester and later ones get the same
            // instance back. That shared instance links the email field's next action to the
            // password field.
            FocusRequester focusRequester = (FocusRequester) (rememberedRequester == empty ? ComposeShims.storeFocusRequester(composerImpl) : rememberedRequester);
            Object[] inputs = new Object[0];
            Object visibilityInit = composerImpl.rememberedValue();
            if (visibilityInit == empty) {
                visibilityInit = new ByteSource((byte) 0);
                composerImpl.updateRememberedValue(visibilityInit);
            }
            // Password visibility survives configuration changes; the remembered ByteSource is the
            // initializer for the saved value.
            MutableState passwordVisible = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Function0) visibilityInit, composerImpl, 48);
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object startEffect = composerImpl.rememberedValue();
            // Rebuilding the effect when the view model changes gives LaunchedEffect a block bound
            // to the current instance.
            if (viewModelChanged || startEffect == empty) {
                startEffect = new StartEffect(viewModel, null, (byte) 0);
                composerImpl.updateRememberedValue(startEffect);
            }
            // Keyed on Unit, so it runs once when the screen enters composition and is not
            // restarted by later recompositions.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) startEffect, composerImpl, 0);
            String resultKey = ((AuthUiState) uiState$delegate.getValue()).getPendingConfirmationEmail();
            // 7168 masks onAuthenticated's slot, and 2048 there means the caller passed a
            // different callback.
            boolean resultChanged = (dirty & 7168) == 2048 | composerImpl.changed(uiState$delegate);
            Object resultEffect = composerImpl.rememberedValue();
            if (resultChanged || resultEffect == empty) {
                resultEffect = new ResultEffect(onAuthenticated, uiState$delegate, null, (byte) 0);
                composerImpl.updateRememberedValue(resultEffect);
            }
            // Restarts each time the pending confirmation email changes.
            EffectsKt.LaunchedEffect(resultKey, (Function2) resultEffect, composerImpl, 0);

            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // Every layout node below repeats this sequence: read the key hash and locals,
            // materialize the modifier, create or reuse the node, then set the measure policy,
            // locals, key hash and modifier before emitting children.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
            ComposeUiNode.Companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.getInserting();
            Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // A new node is created only while new content is being inserted; during recomposition
            // the existing node is reused.
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeShims.updaterSet(composerImpl, setLocalMap, boxLocals);
            Integer numValueOf = hashCode;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeShims.updaterSet(composerImpl, setCompositeKeyHash, numValueOf);
            ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeShims.updaterSet(composerImpl, setModifier, boxModifier);
            // Emitted first inside the box, so the content column is placed above it.
            ScreenBackdrop.draw(null, null, composerImpl, 0, 3);

            // The outer column applies system bar and keyboard padding and scrolls vertically, so
            // the form can still be reached while the keyboard is open.
            Modifier scrollModifier = ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.imePadding(WindowInsetsPadding_androidKt.systemBarsPadding(fillMaxSize)), ScrollKt.rememberScrollState(0, composerImpl, 0, 1), true, null, false);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            int hashCode1 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, columnPolicy);
            ComposeShims.updaterSet(composerImpl, setLocalMap, columnLocals);
            ComposeShims.updaterSet(composerImpl, setCompositeKeyHash, hashCode1); ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composerImpl, setModifier, columnModifier);
            Modifier modifier = Modifier.Companion;
            // dirty >> 3 & 14 moves onBack's bits into the first slot of IconButton's change mask.
            IconButtonKt.IconButton(onBack, ComposeShims.paddingDp(modifier, 4.0F, 8.0F, 0.0F, 0.0F), false, null, null, null, AuthFormSlots.backIcon, composerImpl, dirty >> 3 & 14 | 1572864, 60);

            // This inner column adds horizontal padding of 28 around everything below the back
            // button.
            Modifier contentPadding = ComposeShims.paddingSymmetric(modifier, 28.0F, 0.0F);
            MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            int hashCode2 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier contentModifier = ComposedModifierKt.materializeModifier(composerImpl, contentPadding);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, contentPolicy);
            ComposeShims.updaterSet(composerImpl, setLocalMap, contentLocals);
            ComposeShims.updaterSet(composerImpl, setCompositeKeyHash, hashCode2); ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composerImpl, setModifier, contentModifier);
            SpacerKt.Spacer(ComposeShims.height(modifier, 8.0F), composerImpl, 6); String title = StringResources_androidKt.stringResource(R.string.auth_sign_in, composerImpl, 0);
            long white = ColorKt.Color(0xFFFFFFFFL);
            ComposeShims.Text(title, null, white, TextUnitKt.getSp(28), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composerImpl, 0, 0);

            // The ph_login_form tag is the anchor named by the first tour step.
            SpacerKt.Spacer(ComposeShims.height(modifier, 32.0F), composerImpl, 6); Modifier formTagged = FeedItemRegistryKt.tourAnchor(SizeKt.fillMaxWidth(modifier, 1.0F), "ph_login_form");
            MeasurePolicy formPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap formLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier formModifier = ComposedModifierKt.materializeModifier(composerImpl, formTagged);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, formPolicy);
            ComposeShims.updaterSet(composerImpl, setLocalMap, formLocals);
            ComposeShims.updaterSet(composerImpl, setCompositeKeyHash, hashCode3); ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composerImpl, setModifier, formModifier);
            String email = ((AuthUiState) uiState$delegate.getValue()).getEmail();
            Modifier emailModifier = SizeKt.fillMaxWidth(FieldModifiers.applyDefaultClip(modifier), 1.0F);
            TextFieldColors emailColors = textFieldColors(composerImpl);
            KeyboardOptions emailOptions = FieldModifiers.copyWithFalseFlag(ComposeShims.KeyboardOptions(6, 6));
            Object focusNext = composerImpl.rememberedValue();
            // Captures only the focus requester, which never changes, so this handler is created
            // once.
            if (focusNext == empty) {
                focusNext = new FocusNextHandler(focusRequester, (byte) 1);
                composerImpl.updateRememberedValue(focusNext);
            }
            Function1 onNext = (Function1) focusNext;
            KeyboardActions emailActions = new KeyboardActions(null, null, onNext, null, null, null);
            // Rebuilt when the view model changes. The email field gets FieldInputHandler variant
            // 0 and the password field gets variant 1.
            boolean emailHandlerChanged = composerImpl.changedInstance(viewModel);
            Object emailHandler = composerImpl.rememberedValue();
            if (emailHandlerChanged || emailHandler == empty) {
                emailHandler = new FieldInputHandler(viewModel, (byte) 0);
                composerImpl.updateRememberedValue(emailHandler);
            }
            Function1 onEmailChange = (Function1) emailHandler;
            Function2 emailLabel = AuthFormSlots.emailLabel;
            Shape fieldShape = LoginScreenKt.textFieldShape;
            OutlinedTextFieldKt.OutlinedTextField(email, onEmailChange, emailModifier, false, false, null, emailLabel, null, null, null, null, null, null, false, null, emailOptions, emailActions, true, 0, 0, null, fieldShape, emailColors, composerImpl, 1572864, 12582912, 48, 1867704);
            SpacerKt.Spacer(ComposeShims.height(modifier, 16.0F), composerImpl, 6);
            String password = ((AuthUiState) uiState$delegate.getValue()).getPassword();
            // The focus requester is attached here, which is where the email field's next action
            // sends focus.
            Modifier passwordModifier = FocusRequesterModifierKt.focusRequester(SizeKt.fillMaxWidth(FieldModifiers.applyDefaultClip(modifier), 1.0F), focusRequester);
            TextFieldColors passwordColors = textFieldColors(composerImpl);
            // Masks or reveals the password according to the saved visibility flag.
            VisualTransformation passwordTransformation = Transformations.forVisibility((Boolean) passwordVisible.getValue());
            KeyboardOptions passwordOptions = FieldModifiers.copyWithFalseFlag(ComposeShims.KeyboardOptions(7, 7));
            // The done action captures both the focus manager and the view model, so it is rebuilt
            // when either one changes.
            boolean doneChanged = composerImpl.changedInstance(focusManager) | composerImpl.changedInstance(viewModel);
            Object doneHandler = composerImpl.rememberedValue();
            if (doneChanged || doneHandler == empty) {
                doneHandler = new DoneHandler(focusManager, viewModel, (byte) 8);
                composerImpl.updateRememberedValue(doneHandler);
            }
            Function1 onDone = (Function1) doneHandler;
            KeyboardActions passwordActions = new KeyboardActions(onDone, null, null, null, null, null);
            boolean passwordHandlerChanged = composerImpl.changedInstance(viewModel);
            Object passwordHandler = composerImpl.rememberedValue();
            if (passwordHandlerChanged || passwordHandler == empty) {
                passwordHandler = new FieldInputHandler(viewModel, (byte) 1);
                composerImpl.updateRememberedValue(passwordHandler);
            }
            // The trailing icon lambda toggles passwordVisible. Remembering it under a fixed key
            // keeps one instance across recompositions.
            OutlinedTextFieldKt.OutlinedTextField(password, (Function1) passwordHandler, passwordModifier, false, false, null, AuthFormSlots.passwordLabel, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-167935212, true, new PasswordToggle(passwordVisible, (byte) 11), composerImpl, 54), null, null, null, false, passwordTransformation, passwordOptions, passwordActions, true, 0, 0, null, fieldShape, passwordColors, composerImpl, 806879232, 12582912, 48, 1850808);
            // Closes the form column.
            composerImpl.endNode();

            Alignment.Horizontal end = Alignment.Companion.getEnd();
            // Aligned to the end of the content column; dirty >> 12 & 14 forwards
            // onForgotPassword's change bits.
            ButtonKt.TextButton(onForgotPassword, ColumnScopeInstance.INSTANCE.align(Modifier.Companion, end), false, null, null, null, null, null, null, AuthFormSlots.forgotPasswordContent, composerImpl, dirty >> 12 & 14 | 805306368, 508);
            // The two replace groups use different keys, so switching between showing and hiding
            // the error never reuses the other branch's slots.
            if (((AuthUiState) uiState$delegate.getValue()).errorText(composerImpl, 0) != null) {
                composerImpl.startReplaceGroup(-1576157985); SpacerKt.Spacer(ComposeShims.height(modifier, 10.0F), composerImpl, 6);
                String error = ((AuthUiState) uiState$delegate.getValue()).errorText(composerImpl, 0);
                // errorText is read a second time here, and the result relies on the null check
                // above.
                error.getClass();
                ComposeShims.Text(error, null, ColorDefaults.accent, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
            } else {
                composerImpl.startReplaceGroup(-1584289750);
            }
            composerImpl.endReplaceGroup();
            SpacerKt.Spacer(ComposeShims.height(modifier, 28.0F), composerImpl, 6);

            // Sign-in is disabled while a request is loading; the Google button below uses the
            // same flag.
            boolean enabled = !((AuthUiState) uiState$delegate.getValue()).isLoading();
            Modifier buttonModifier = ComposeShims.height(SizeKt.fillMaxWidth(modifier, 1.0F), 56.0F);
            PaddingValues buttonPadding = ButtonDefaults.INSTANCE.getContentPadding();
            long black = ColorKt.Color(0xFF000000L);
            // Colors are built from white and black plus copies of them at alpha 0.4 and 0.5.
            ButtonColors buttonColors = ComposeShims.buttonColors(white, black, ComposeShims.colorCopyAlpha(white, 0.4F), ComposeShims.colorCopyAlpha(black, 0.5F), composerImpl, 0);
            boolean signInChanged = composerImpl.changedInstance(focusManager) | composerImpl.changedInstance(viewModel);
            Object signInHandler = composerImpl.rememberedValue();
            if (signInChanged || signInHandler == empty) {
                // SignInHandler variant 1 is the button's click action. Variant 0, below, is
                // handed to the Google launcher as its click action.
                signInHandler = new SignInHandler(focusManager, viewModel, (byte) 1);
                composerImpl.updateRememberedValue(signInHandler);
            }
            Function0 onSignIn = (Function0) signInHandler;
            Function3 buttonContent = ComposableLambdaKt.rememberComposableLambda(1419813606, true, new ButtonLabel(uiState$delegate, (byte) 6), composerImpl, 54);
            ButtonKt.Button(onSignIn, buttonModifier, enabled, LoginScreenKt.spacingDefault, buttonColors, null, null, null, null, buttonContent, composerImpl, 805309488, 480);

            boolean googleClickChanged = composerImpl.changedInstance(focusManager) | composerImpl.changedInstance(viewModel);
            Object googleClickHandler = composerImpl.rememberedValue();
            if (googleClickChanged || googleClickHandler == empty) {
                googleClickHandler = new SignInHandler(focusManager, viewModel, (byte) 0);
                composerImpl.updateRememberedValue(googleClickHandler);
            }
            Function0 onGoogleClick = (Function0) googleClickHandler;
            boolean resultHandlerChanged = composerImpl.changedInstance(viewModel);
            Object googleResultHandler = composerImpl.rememberedValue();
            if (resultHandlerChanged || googleResultHandler == empty) {
                // A bound reference to onGoogleResult receives the Google sign-in result. It is
                // stored again only when the view model changes.
                MemberReference reference = new MemberReference(1, viewModel, AuthViewModel3.class, "onGoogleResult", "onGoogleResult(Lunnamed/GoogleSignInResult;)V", 0, (byte) 9);
                composerImpl.updateRememberedValue(reference);
                googleResultHandler = reference;
            }
            // Returns the function that the Google button invokes.
            Function0 googleLauncher = GoogleAuthSection.rememberGoogleSignInAction(onGoogleClick, (Function1) googleResultHandler, composerImpl, 0);
            SpacerKt.Spacer(ComposeShims.height(modifier, 18.0F), composerImpl, 6);
            GoogleAuthSection.GoogleOrDivider(null, composerImpl, 0, 1);
            SpacerKt.Spacer(ComposeShims.height(modifier, 18.0F), composerImpl, 6);
            // Receives the Google loading flag and is enabled only while isLoading is false.
            ComposeShims.GoogleSignInButton(googleLauncher, null, ((AuthUiState) uiState$delegate.getValue()).getGoogleLoading(), !((AuthUiState) uiState$delegate.getValue()).isLoading(), 0.0F, 18, composerImpl, 0);
            SpacerKt.Spacer(ComposeShims.height(modifier, 20.0F), composerImpl, 6);

            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // Centered horizontally and tagged ph_login_switch for the second tour step.
            Modifier switchTagged = FeedItemRegistryKt.tourAnchor(ColumnScopeInstance.INSTANCE.align(Modifier.Companion, centerHorizontally), "ph_login_switch");
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
            int hashCode4 = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, switchTagged);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, setMeasurePolicy, rowPolicy);
            ComposeShims.updaterSet(composerImpl, setLocalMap, rowLocals);
            ComposeShims.updaterSet(composerImpl, setCompositeKeyHash, hashCode4); ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composerImpl, setModifier, rowModifier);
            ComposeShims.Text(StringResources_androidKt.stringResource(R.string.phone_dont_have_account, composerImpl, 0) + " ", null, ComposeShims.colorCopyAlpha(white, 0.6F), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
            // Zero content padding keeps the sign-up link next to the preceding text; dirty >> 6 &
            // 14 forwards onSignUp's bits.
            ButtonKt.TextButton(onSignUp, null, false, null, null, null, null, ComposeShims.PaddingValues(0.0F, 0.0F, 0.0F, 0.0F), null, AuthFormSlots.signUpContent, composerImpl, dirty >> 6 & 14 | 817889280, 382);
            // Closes the row, then adds bottom space inside the content column.
            composerImpl.endNode(); SpacerKt.Spacer(ComposeShims.height(modifier, 32.0F), composerImpl, 6);
            // This call and the next close the content column and then the scrolling column, so
            // the tour below is emitted inside the box.
            composerImpl.endNode();
            composerImpl.endNode();

            Object tourSteps = composerImpl.rememberedValue();
            if (tourSteps == empty) {
                // Built once. Each step names one of the anchor tags set above.
                tourSteps = CollectionsKt.listOf(new TourStep[]{new TourStep(R.string.tp_login_form_title, R.string.tp_pl_form_body, 8, "ph_login_form"), new TourStep(R.string.tp_pl_switch_title, R.string.tp_pl_switch_body, "ph_login_switch", ItemType.SKIP)});
                composerImpl.updateRememberedValue(tourSteps);
            }
            List steps = (List) tourSteps;
            HomeScreenContent.renderSection("ph_login", DeviceType.PHONE, steps, false, 0, null, composerImpl, 54, 56);
            // Closes the box, which was the first node opened.
            composerImpl.endNode();
        } else {
            // Nothing changed, so the content emitted earlier is kept.
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // Registers how to rerun this function with the same arguments when only this scope is
            // invalidated.
            recomposeScope.updateScope(new LoginScreenRestart(viewModel, onBack, onSignUp, onAuthenticated, onForgotPassword, changed));
        }
    }

    /**
     * Builds every text field color from white at several alphas plus the accent color; both
     * fields call it, so they share one palette.
     */
    public static final TextFieldColors textFieldColors(Composer composer) {
        long j = ColorKt.Color(0xFFFFFFFFL);
        long jC = ComposeShims.colorCopyAlpha(j, 0.07f);
        long jC2 = ComposeShims.colorCopyAlpha(j, 0.05f);
        long j2 = ColorDefaults.accent;
        return ComposeShims.outlinedTextFieldColors(j, j, jC, jC2, j2, j2, ComposeShims.colorCopyAlpha(j, 0.25f), j2, ComposeShims.colorCopyAlpha(j, 0.5f), composer, 0);
    }

}
