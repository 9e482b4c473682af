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
import androidx.compose.material3.IconButtonKt;

/**
 * Composables for the phone sign-in screen.
 */
public abstract class LoginScreenKt {
    /**
     * Pill shape used for the sign-in button.
     */
    public static final Shape spacingDefault = Shapes.pill();
    /**
     * Corner radius 12, shared by both text fields.
     */
    public static final Shape textFieldShape = Shapes.rounded(12.0F);

    /**
     * changed carries the parameter states known to the caller. The restart lambda at the end
     * recomposes with the same arguments.
     */
    public static final void PhoneLoginScreen(AuthViewModel3 viewModel, Function0 onBack, Function0 onSignUp, Function1 onAuthenticated, Function0 onForgotPassword, Composer composer, int changed) {
        viewModel.getClass();
        onBack.getClass();
        onSignUp.getClass();
        onAuthenticated.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-260892630);
        // Each parameter has three bits after bit 0, where the lower value means unchanged and the
        // higher means changed. All five unchanged gives 2+16+128+1024+8192 = 9362.
        int dirty = changed | (composerImpl.changedInstance(viewModel) ? 4 : 2) | (composerImpl.changedInstance(onBack) ? 32 : 16) | (composerImpl.changedInstance(onSignUp) ? 256 : 128) | (composerImpl.changedInstance(onAuthenticated) ? 2048 : 1024) | (composerImpl.changedInstance(onForgotPassword) ? 16384 : 8192);
        // Mask 9363 is 9362 plus bit 0, so the second argument is false only when every parameter
        // is known unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            State uiState$delegate = SnapshotStateKt.collectAsState(viewModel.uiState, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            FocusManager focusManager = (FocusManager) composerImpl.consume(NodeKey.localFocusManager);
            Object rememberedRequester = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The focus requester is reused across recompositions. The password field attaches it,
            // and the email Next action moves focus to it.
            FocusRequester focusRequester = (FocusRequester) (rememberedRequester == empty ? FocusRequesters.rememberNew(composerImpl) : rememberedRequester);
            Object[] inputs = new Object[0];
            Object visibilityInit = composerImpl.rememberedValue();
            if (visibilityInit == empty) {
                visibilityInit = new ByteSource((byte) 0);
                composerImpl.updateRememberedValue(visibilityInit);
            }
            // Password visibility is restored by rememberSaveable, starting from the ByteSource
            // initializer.
            MutableState passwordVisible = (MutableState) ComposeUtils.rememberSaveable(inputs, (Function0) visibilityInit, composerImpl, 48);
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object startEffect = composerImpl.rememberedValue();
            // The effect is recreated when viewModel changes. Its key is the constant
            // UnitValue.INSTANCE.
            if (viewModelChanged || startEffect == empty) {
                startEffect = new StartEffect(viewModel, null, (byte) 0);
                composerImpl.updateRememberedValue(startEffect);
            }
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) startEffect, composerImpl, 0);
            String resultKey = ((AuthUiState) uiState$delegate.getValue()).resultKey;
            // 7168 covers the onAuthenticated slot (1024, 2048 and 4096). A value of 2048 there
            // means the caller marked it changed.
            boolean resultChanged = (dirty & 7168) == 2048 | composerImpl.changed(uiState$delegate);
            Object resultEffect = composerImpl.rememberedValue();
            if (resultChanged || resultEffect == empty) {
                resultEffect = new ResultEffect(onAuthenticated, uiState$delegate, null, (byte) 0);
                composerImpl.updateRememberedValue(resultEffect);
            }
            // The effect key is resultKey from the current state, not the whole state.
            EffectsKt.LaunchedEffect(resultKey, (Function2) resultEffect, composerImpl, 0);

            FillElement fillMaxSize = Padding.fillMaxSize;
            BoxMeasurePolicy boxPolicy = BoxPolicies.boxPolicy(SharedMembers.topStart, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap boxLocals = composerImpl.currentLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
            UiNodes.companion.getClass();
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeFactory nodeConstructor = UiNodeConstructors.constructor;
            // On first composition a new node is created, and later the existing node is reused.
            // The same pattern repeats for each layout below.
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = SharedMembers.setMeasurePolicy;
            Updaters.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = SharedMembers.setLocalMap;
            Updaters.set(composerImpl, setLocalMap, boxLocals);
            Integer numValueOf = hashCode;
            NodeSetter setCompositeKeyHash = SharedMembers.setCompositeKeyHash;
            Updaters.set(composerImpl, setCompositeKeyHash, numValueOf);
            Updaters.syncCompositeKeyHash(composerImpl);
            NodeSetter setModifier = SharedMembers.setModifier;
            Updaters.set(composerImpl, setModifier, boxModifier);
            ScreenBackdrop.draw(null, null, composerImpl, 0, 3);

            // System bar and keyboard padding is applied before verticalScroll, so the scrolling
            // area itself stays clear of both.
            Modifier scrollModifier = Controls.verticalScroll(LayoutFlags.imePadding(LayoutFlags.systemBarsPadding(fillMaxSize)), Controls.rememberScrollState(composerImpl), true);
            VerticalArrangement top = Notice.top;
            HorizontalAlignment start = SharedMembers.start;
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0);
            int hashCode1 = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap columnLocals = composerImpl.currentLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updaters.set(composerImpl, setLocalMap, columnLocals);
            LayoutHelpers.setCompositeKeyHash(hashCode1, composerImpl, setCompositeKeyHash, composerImpl);
            Updaters.set(composerImpl, setModifier, columnModifier);
            Modifier modifier = Modifier.Companion;
            // dirty >> 3 & 14 moves onBack's bits into the first slot. Changed 32 becomes 4, and
            // unchanged 16 becomes 2.
            IconButtonKt.IconButton(onBack, Notice.padding(modifier, 4.0F, 8.0F, 0.0F, 0.0F, 12), false, null, null, null, ComposableLambda.backIcon, composerImpl, dirty >> 3 & 14 | 1572864, 60);

            Modifier contentPadding = Notice.paddingSymmetric(modifier, 28.0F, 0.0F, 2);
            ColumnMeasurePolicy contentPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0);
            int hashCode2 = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap contentLocals = composerImpl.currentLocalMap();
            Modifier contentModifier = ComposedModifierKt.materializeModifier(composerImpl, contentPadding);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, contentPolicy);
            Updaters.set(composerImpl, setLocalMap, contentLocals);
            LayoutHelpers.setCompositeKeyHash(hashCode2, composerImpl, setCompositeKeyHash, composerImpl);
            Updaters.set(composerImpl, setModifier, contentModifier);
            String title = LayoutHelpers.spacerAndString(8.0F, R.string.auth_sign_in, composerImpl, composerImpl, modifier);
            long white = Color2.white;
            TextKt.text(title, null, white, TextUnitKt.getSp(28), null, FontWeight.BOLD, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597824, 0, 262058);

            // This anchor id must equal the id given to the first TourStep below.
            Modifier formTagged = ComposeUtils.tourAnchor(Preconditions3.spacedFullWidth(modifier, 32.0F, composerImpl, modifier, 1.0F), "ph_login_form");
            ColumnMeasurePolicy formPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl, 0);
            int hashCode3 = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap formLocals = composerImpl.currentLocalMap();
            Modifier formModifier = ComposedModifierKt.materializeModifier(composerImpl, formTagged);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, formPolicy);
            Updaters.set(composerImpl, setLocalMap, formLocals);
            LayoutHelpers.setCompositeKeyHash(hashCode3, composerImpl, setCompositeKeyHash, composerImpl);
            Updaters.set(composerImpl, setModifier, formModifier);
            // Field values are read from the current uiState on every recomposition, and edits go
            // to viewModel through FieldInputHandler.
            String email = ((AuthUiState) uiState$delegate.getValue()).email;
            Modifier emailModifier = Padding.fillMaxWidth(FieldModifiers.fieldDefaults(modifier), 1.0F);
            PuColors emailColors = textFieldColors(composerImpl);
            KeyboardOptions emailOptions = FieldModifiers.normalize(new KeyboardOptions(6, 6, 115));
            Object focusNext = composerImpl.rememberedValue();
            if (focusNext == empty) {
                focusNext = new FocusNextHandler(focusRequester, (byte) 1);
                composerImpl.updateRememberedValue(focusNext);
            }
            Function1 onNext = (Function1) focusNext;
            // Next on the email keyboard runs focusNext, which holds focusRequester.
            KeyboardActions emailActions = new KeyboardActions(null, onNext, 59);
            boolean emailHandlerChanged = composerImpl.changedInstance(viewModel);
            Object emailHandler = composerImpl.rememberedValue();
            if (emailHandlerChanged || emailHandler == empty) {
                emailHandler = new FieldInputHandler(viewModel, (byte) 0);
                composerImpl.updateRememberedValue(emailHandler);
            }
            Function1 onEmailChange = (Function1) emailHandler;
            ComposableFunction emailLabel = ComposableLambda.emailLabel;
            Shape fieldShape = LoginScreenKt.textFieldShape;
            TextFields.textField(email, onEmailChange, emailModifier, false, false, null, emailLabel, null, null, null, emailOptions, emailActions, true, 0, 0, fieldShape, emailColors, composerImpl, 1572864, 12582912, 48, 1867704);
            RpcFactory.spacer(composerImpl, Padding.height(modifier, 16.0F));
            String password = ((AuthUiState) uiState$delegate.getValue()).password;
            Modifier passwordModifier = FocusModifiers.focusRequester(Padding.fillMaxWidth(FieldModifiers.fieldDefaults(modifier), 1.0F), focusRequester);
            PuColors passwordColors = textFieldColors(composerImpl);
            // The transformation follows passwordVisible, which PasswordToggle also receives.
            Mapper passwordTransformation = Transformations.forVisibility((Boolean) passwordVisible.getValue());
            KeyboardOptions passwordOptions = FieldModifiers.normalize(new KeyboardOptions(7, 7, 115));
            // The handler is recreated when focusManager or viewModel changes, so it never keeps a
            // stale instance.
            boolean doneChanged = composerImpl.changedInstance(focusManager) | composerImpl.changedInstance(viewModel);
            Object doneHandler = composerImpl.rememberedValue();
            if (doneChanged || doneHandler == empty) {
                doneHandler = new DoneHandler(focusManager, viewModel, (byte) 8);
                composerImpl.updateRememberedValue(doneHandler);
            }
            Function1 onDone = (Function1) doneHandler;
            KeyboardActions passwordActions = new KeyboardActions(onDone, null, 62);
            boolean passwordHandlerChanged = composerImpl.changedInstance(viewModel);
            Object passwordHandler = composerImpl.rememberedValue();
            if (passwordHandlerChanged || passwordHandler == empty) {
                passwordHandler = new FieldInputHandler(viewModel, (byte) 1);
                composerImpl.updateRememberedValue(passwordHandler);
            }
            TextFields.textField(password, (Function1) passwordHandler, passwordModifier, false, false, null, ComposableLambda.passwordLabel, null, ComposableLambdaKt.rememberComposableLambda(-167935212, true, new PasswordToggle(passwordVisible, (byte) 11), composerImpl, 54), passwordTransformation, passwordOptions, passwordActions, true, 0, 0, fieldShape, passwordColors, composerImpl, 806879232, 12582912, 48, 1850808);
            // Closes the form column. Every startReusableNode needs one end(true), in reverse
            // order.
            composerImpl.end(true);

            HorizontalAlignment end = SharedMembers.end;
            // dirty >> 12 & 14 moves onForgotPassword's bits into the first slot, so 16384 becomes
            // 4 and 8192 becomes 2.
            Controls.textButton(onForgotPassword, new HorizontalAlignElement(end), false, null, null, null, ComposableLambda.endButtonContent, composerImpl, dirty >> 12 & 14 | 805306368, 508);
            // Both branches open a group with a distinct key, which the single end(false) after
            // the if closes.
            if (ErrorMessages.errorText((AuthUiState) uiState$delegate.getValue(), composerImpl) != null) {
                LayoutHelpers.startGroupWithSpacer(10.0F, -1576157985, composerImpl, composerImpl, modifier);
                String error = ErrorMessages.errorText((AuthUiState) uiState$delegate.getValue(), composerImpl);
                error.getClass();
                TextKt.text(error, null, ColorDefaults.accent, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
            } else {
                composerImpl.startReplaceGroup(-1584289750);
            }
            composerImpl.end(false);
            RpcFactory.spacer(composerImpl, Padding.height(modifier, 28.0F));

            // Sign-in is disabled while isLoading is true.
            boolean enabled = !((AuthUiState) uiState$delegate.getValue()).isLoading;
            Modifier buttonModifier = Padding.height(Padding.fillMaxWidth(modifier, 1.0F), 56.0F);
            PaddingValues buttonPadding = ButtonDefaults.contentPadding;
            long black = Color2.black;
            ButtonColors buttonColors = ButtonDefaults.buttonColors(white, black, Color2.withAlpha(white, 0.4F), Color2.withAlpha(black, 0.5F), composerImpl, 0);
            boolean signInChanged = composerImpl.changedInstance(focusManager) | composerImpl.changedInstance(viewModel);
            Object signInHandler = composerImpl.rememberedValue();
            if (signInChanged || signInHandler == empty) {
                signInHandler = new SignInHandler(focusManager, viewModel, (byte) 1);
                composerImpl.updateRememberedValue(signInHandler);
            }
            Function0 onSignIn = (Function0) signInHandler;
            ComposableFunction buttonContent = ComposableLambdaKt.rememberComposableLambda(1419813606, true, new ButtonLabel(uiState$delegate, (byte) 6), composerImpl, 54);
            Controls.button(onSignIn, buttonModifier, enabled, LoginScreenKt.spacingDefault, buttonColors, null, null, buttonContent, composerImpl, 805309488, 480);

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
                // This bound reference to viewModel.onGoogleResult is rebuilt when viewModel
                // changes.
                MemberReference reference = new MemberReference(1, viewModel, AuthViewModel3.class, "onGoogleResult", "onGoogleResult(Lcom/norteren/doevstream/feature/googlesignin/GoogleIdResult;)V", 0, (byte) 9);
                composerImpl.updateRememberedValue(reference);
                googleResultHandler = reference;
            }
            Function0 googleLauncher = GoogleAuthSection.rememberLauncher(onGoogleClick, (Function1) ((FunctionValue) googleResultHandler), composerImpl);
            RpcFactory.spacer(composerImpl, Padding.height(modifier, 18.0F));
            GoogleAuthSection.divider(null, composerImpl, 0);
            RpcFactory.spacer(composerImpl, Padding.height(modifier, 18.0F));
            // The Google button shows its own isGoogleLoading state but is disabled by the general
            // isLoading flag.
            GoogleAuthSection.googleButton(googleLauncher, null, ((AuthUiState) uiState$delegate.getValue()).isGoogleLoading, !((AuthUiState) uiState$delegate.getValue()).isLoading, 0.0F, composerImpl, 0, 18);
            RpcFactory.spacer(composerImpl, Padding.height(modifier, 20.0F));

            VerticalAlignment centerVertically = SharedMembers.centerVertically;
            HorizontalAlignment centerHorizontally = SharedMembers.centerHorizontally;
            // This id must equal the id given to the second TourStep below.
            Modifier switchTagged = ComposeUtils.tourAnchor(new HorizontalAlignElement(centerHorizontally), "ph_login_switch");
            RowMeasurePolicy rowPolicy = Remembers.rowMeasurePolicy(Notice.start, centerVertically, composerImpl, 48);
            int hashCode4 = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap rowLocals = composerImpl.currentLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, switchTagged);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            Updaters.set(composerImpl, setMeasurePolicy, rowPolicy);
            Updaters.set(composerImpl, setLocalMap, rowLocals);
            LayoutHelpers.setCompositeKeyHash(hashCode4, composerImpl, setCompositeKeyHash, composerImpl);
            Updaters.set(composerImpl, setModifier, rowModifier);
            TextKt.text(Strings.concat(StringResources_androidKt.stringResource(R.string.phone_dont_have_account, composerImpl, 0), " "), null, Color2.withAlpha(white, 0.6F), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 262122);
            // dirty >> 6 & 14 moves onSignUp's bits into the first slot, so 256 becomes 4 and 128
            // becomes 2.
            Controls.textButton(onSignUp, null, false, null, null, new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F), ComposableLambda.signUpButtonContent, composerImpl, dirty >> 6 & 14 | 817889280, 382);
            Preconditions3.endWithSpacer(composerImpl, true, modifier, 32.0F, composerImpl);
            composerImpl.end(true);
            composerImpl.end(true);

            // Built once on first composition and never rebuilt, since nothing is checked for
            // change.
            Object tourSteps = composerImpl.rememberedValue();
            if (tourSteps == empty) {
                tourSteps = Notice.listOf(new TourStep[]{new TourStep(R.string.tp_login_form_title, R.string.tp_pl_form_body, 8, "ph_login_form"), new TourStep(R.string.tp_pl_switch_title, R.string.tp_pl_switch_body, "ph_login_switch", TourAction.SKIP)});
                composerImpl.updateRememberedValue(tourSteps);
            }
            List steps = (List) tourSteps;
            TourHost.show("ph_login", TourScreen.PHONE, steps, false, 0, null, composerImpl, 54, 56);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // Null when nothing can trigger a restart. Otherwise the screen reruns with the original
        // changed flags, not dirty.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new LoginScreenRestart(viewModel, onBack, onSignUp, onAuthenticated, onForgotPassword, changed);
        }
    }

    /**
     * Field colors are white at several alphas plus the accent color. This is called once per text
     * field in each composition.
     */
    public static final PuColors textFieldColors(Composer composer) {
        long j = Color2.white;
        long jC = Color2.withAlpha(j, 0.07f);
        long jC2 = Color2.withAlpha(j, 0.05f);
        long j2 = ColorDefaults.accent;
        return FieldColors.colors(j, j, jC, jC2, j2, j2, Color2.withAlpha(j, 0.25f), 0L, 0L, j2, Color2.withAlpha(j, 0.5f), 0L, 0L, composer, 2122311372);
    }

}
