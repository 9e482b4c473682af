package unnamed;

import com.norteren.doevstream.R;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Phone layout of the email signup form, with Google sign-in below it and a tips overlay anchored
 * to the form.
 */
public abstract class PhoneSignupScreen {
    public static final ws6 defaultTextStyle = xs6.a();
    public static final ws6 smallTextStyle = xs6.b(12.0F);

    /**
     * Draws the form from viewModel.uiState. onBack goes to the back button, onNext to the link
     * after the "already have account" text, and onResult to an effect keyed on the state's
     * result.
     */
    public static final void PhoneSignupForm(SignupViewModel viewModel, Function0 onBack, Function0 onNext, Function1 onResult, Composer composer, int changed) {
        // Each getClass() throws NullPointerException for a null argument before anything is
        // drawn.
        viewModel.getClass();
        onBack.getClass();
        onNext.getClass();
        onResult.getClass();
        zr2 composer2 = (zr2) composer;
        composer2.b0(-1859339446);
        // Each parameter gets a 3-bit slot: viewModel bits 0-2, onBack 3-5, onNext 6-8, onResult
        // 9-11. A slot is set to 4, 32, 256 or 2048 when composer2.h returns true for its
        // parameter, and to 2, 16, 128 or 1024 otherwise.
        int $dirty = changed | (composer2.h(viewModel) ? 4 : 2) | (composer2.h(onBack) ? 32 : 16) | (composer2.h(onNext) ? 256 : 128) | (composer2.h(onResult) ? 2048 : 1024);
        // 0x493 keeps bit 0 plus the low flag of each slot, and 1170 is the four low flags alone.
        // So the second argument is false only when bit 0 is clear and h() returned false for all
        // four parameters; the else branch then calls U().
        if (com.norteren.doevstream.R($dirty & 1, ($dirty & 0x493) != 1170)) {
            MutableState state = zk2.p(viewModel.uiState, composer2);
            tj2 focusManager = (tj2) composer2.j(s01.i);
            Object rememberedPasswordFocus = composer2.O();
            oi7 empty = sz0.a;
            // Both focus objects come from g13.e only when the slot is empty; later passes reuse
            // the stored object.
            dk2 passwordFocus = (dk2) (rememberedPasswordFocus == empty ? g13.e(composer2) : rememberedPasswordFocus);
            Object rememberedConfirmFocus = composer2.O();
            dk2 confirmFocus = (dk2) (rememberedConfirmFocus == empty ? g13.e(composer2) : rememberedConfirmFocus);
            Object[] passwordVisibleInputs = new Object[0];
            Object passwordVisibleInit = composer2.O();
            if (passwordVisibleInit == empty) {
                passwordVisibleInit = new u66((byte) 7);
                composer2.j0(passwordVisibleInit);
            }
            // The two visibility states are separate, so showing one password does not show the
            // other.
            MutableState passwordVisible = (MutableState) pm2.I(passwordVisibleInputs, (Function0) passwordVisibleInit, composer2, 48);
            Object[] confirmVisibleInputs = new Object[0];
            Object confirmVisibleInit = composer2.O();
            if (confirmVisibleInit == empty) {
                confirmVisibleInit = new u66((byte) 8);
                composer2.j0(confirmVisibleInit);
            }
            MutableState confirmVisible = (MutableState) pm2.I(confirmVisibleInputs, (Function0) confirmVisibleInit, composer2, 48);
            // The form can be submitted once an email is given and both passwords match with at least 6 characters
            boolean canSubmit = !gk7.C0(((SignupUiState) state.getValue()).email) && ((SignupUiState) state.getValue()).password.length() >= 6
                    && ((SignupUiState) state.getValue()).password.equals(((SignupUiState) state.getValue()).confirmPassword);
            boolean viewModelChanged = composer2.h(viewModel);
            Object startEffect = composer2.O();
            // Rebuilt when viewModel changes. The effect is keyed on the constant aj8.a, not on
            // state.
            if (viewModelChanged || startEffect == empty) {
                startEffect = new nr4(viewModel, null, (byte) 1);
                composer2.j0(startEffect);
            }
            yf8.j(composer2, (fq2) startEffect, Unit.INSTANCE);
            String resultKey = ((SignupUiState) state.getValue()).result;
            // 0x1c00 isolates onResult's slot, and 2048 means h() returned true for it. The
            // non-short-circuit | calls composer2.f(state) on every pass.
            boolean resultChanged = ($dirty & 0x1c00) == 2048 | composer2.f(state);
            Object resultEffect = composer2.O();
            if (resultChanged || resultEffect == empty) {
                resultEffect = new or4(onResult, state, null, (byte) 1);
                composer2.j0(resultEffect);
            }
            // Keyed on the result string, so a new result passes a new key to yf8.j. Edits to
            // other fields, such as the email, keep the same key.
            yf8.j(composer2, (fq2) resultEffect, resultKey);
            we2 fillMaxSize = db7.c;
            cw4 boxPolicy = sb0.c(su6.n, false);
            // Every layout node below follows the same order: d0(), then k(constructor) when S is
            // true or m0() otherwise, then measure policy, locals, composite key and modifier.
            // This outer box holds both the column and the tips overlay.
            int hashCode = Long.hashCode(composer2.T);
            nr5 locals = composer2.l();
            p05 boxModifier = o59.H(composer2, fillMaxSize);
            mz0.d.getClass();
            composer2.d0();
            boolean inserting = composer2.S;
            ab3 constructor = y84.d0;
            if (inserting) {
                composer2.k(constructor);
            } else {
                composer2.m0();
            }
            ku setMeasurePolicy = su6.I;
            sm2.P(composer2, setMeasurePolicy, boxPolicy);
            ku setLocals = su6.H;
            sm2.P(composer2, setLocals, locals);
            Integer compositeKey = hashCode;
            ku setCompositeKey = su6.J;
            sm2.P(composer2, setCompositeKey, compositeKey);
            sm2.L(composer2);
            ku setModifier = su6.G;
            sm2.P(composer2, setModifier, boxModifier);
            lk6.b(null, null, composer2, 0, 3);
            p05 columnModifier = zw4.I(o59.D(o59.P(fillMaxSize)), zw4.H(composer2), true);
            cy top = es6.c;
            g90 start = su6.z;
            ov0 columnPolicy = mv0.a(top, start, composer2, 0);
            int columnHash = Long.hashCode(composer2.T);
            nr5 columnLocals = composer2.l();
            p05 columnMaterialized = o59.H(composer2, columnModifier);
            composer2.d0();
            if (composer2.S) {
                composer2.k(constructor);
            } else {
                composer2.m0();
            }
            sm2.P(composer2, setMeasurePolicy, columnPolicy);
            sm2.P(composer2, setLocals, columnLocals);
            j56.z(columnHash, composer2, setCompositeKey, composer2);
            sm2.P(composer2, setModifier, columnMaterialized);
            m05 modifier = m05.l;
            // The shift moves onBack's flags from bits 3-5 down to the first slot for the callee,
            // and 0x180000 is ORed in as fixed flags.
            vj3.h(onBack, es6.H0(modifier, 4.0F, 8.0F, 0.0F, 0.0F, 12), false, null, null, ch3.o, composer2, $dirty >> 3 & 0xe | 0x180000, 60);
            p05 contentPadding = es6.F0(modifier, 28.0F, 0.0F, 2);
            ov0 contentPolicy = mv0.a(top, start, composer2, 0);
            int contentHash = Long.hashCode(composer2.T);
            nr5 contentLocals = composer2.l();
            p05 contentMaterialized = o59.H(composer2, contentPadding);
            composer2.d0();
            if (composer2.S) {
                composer2.k(constructor);
            } else {
                composer2.m0();
            }
            sm2.P(composer2, setMeasurePolicy, contentPolicy);
            sm2.P(composer2, setLocals, contentLocals);
            j56.z(contentHash, composer2, setCompositeKey, composer2);
            sm2.P(composer2, setModifier, contentMaterialized);
            String title = j56.h(8.0F, R.string.auth_create_account, composer2, composer2, modifier);
            long white = pu0.d;
            rw7.b(title, null, white, px2.G(28), null, vl2.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 1597824,
                    0, 262058);
            // The same "ph_signup_form" string is the anchor of the first TipStep below; the two
            // must stay equal.
            p05 formModifier = pm2.W(pg2.g(modifier, 32.0F, composer2, modifier, 1.0F), "ph_signup_form");
            ov0 formPolicy = mv0.a(top, start, composer2, 0);
            int formHash = Long.hashCode(composer2.T);
            nr5 formLocals = composer2.l();
            p05 formMaterialized = o59.H(composer2, formModifier);
            composer2.d0();
            if (composer2.S) {
                composer2.k(constructor);
            } else {
                composer2.m0();
            }
            sm2.P(composer2, setMeasurePolicy, formPolicy);
            sm2.P(composer2, setLocals, formLocals);
            j56.z(formHash, composer2, setCompositeKey, composer2);
            sm2.P(composer2, setModifier, formMaterialized);
            String email = ((SignupUiState) state.getValue()).email;
            p05 emailModifier = db7.f(sm1.Q(modifier), 1.0F);
            pu7 emailColors = pr4.b(composer2);
            s14 emailKeyboard = sm1.P(new s14(6, 6, 115));
            // "Next" on the email field moves focus to the password field
            Object emailNext = composer2.O();
            if (emailNext == empty) {
                emailNext = new ag4(passwordFocus, (byte) 2);
                composer2.j0(emailNext);
            }
            Function1 onEmailNext = (Function1) emailNext;
            // The email and password fields pass their next action in q14's second slot. The
            // confirm field uses the first slot instead.
            q14 emailActions = new q14(null, onEmailNext, 59);
            boolean emailChanged = composer2.h(viewModel);
            Object emailChange = composer2.O();
            if (emailChanged || emailChange == empty) {
                emailChange = new mr4(viewModel, (byte) 2);
                composer2.j0(emailChange);
            }
            Function1 onEmailChange = (Function1) emailChange;
            fy0 emailLabel = ch3.p;
            ws6 fieldShape = PhoneSignupScreen.smallTextStyle;
            q35.b(email, onEmailChange, emailModifier, false, false, null, emailLabel, null, null, null, emailKeyboard, emailActions, true, 0, 0, fieldShape, emailColors, composer2, 1572864,
                    12582912, 48, 1867704);
            ur2.f(composer2, db7.h(modifier, 16.0F));
            String password = ((SignupUiState) state.getValue()).password;
            // This same passwordFocus instance is captured by the email field's next action, so
            // both must share it.
            p05 passwordModifier = nn8.A(db7.f(sm1.Q(modifier), 1.0F), passwordFocus);
            pu7 passwordColors = pr4.b(composer2);
            ys8 passwordTransformation = yl1.F((Boolean) passwordVisible.getValue());
            s14 passwordKeyboard = sm1.P(new s14(7, 6, 115));
            // "Next" on the password field moves focus to the confirmation field
            Object passwordNext = composer2.O();
            if (passwordNext == empty) {
                passwordNext = new ag4(confirmFocus, (byte) 3);
                composer2.j0(passwordNext);
            }
            Function1 onPasswordNext = (Function1) passwordNext;
            q14 passwordActions = new q14(null, onPasswordNext, 59);
            boolean passwordChanged = composer2.h(viewModel);
            Object passwordChange = composer2.O();
            if (passwordChanged || passwordChange == empty) {
                passwordChange = new mr4(viewModel, (byte) 3);
                composer2.j0(passwordChange);
            }
            q35.b(password, (Function1) passwordChange, passwordModifier, false, false, null, ch3.q, null, vv4.t0(106803252, new eu(passwordVisible, (byte) 17), composer2), passwordTransformation,
                    passwordKeyboard, passwordActions, true, 0, 0, fieldShape, passwordColors, composer2, 806879232, 12582912, 48, 1850808);
            ur2.f(composer2, db7.h(modifier, 16.0F));
            String confirmPassword = ((SignupUiState) state.getValue()).confirmPassword;
            p05 confirmModifier = nn8.A(db7.f(sm1.Q(modifier), 1.0F), confirmFocus);
            pu7 confirmColors = pr4.b(composer2);
            ys8 confirmTransformation = yl1.F((Boolean) confirmVisible.getValue());
            s14 confirmKeyboard = sm1.P(new s14(7, 7, 115));
            // canSubmit is captured by value in al3, so it is part of the change check. Without
            // it, the done action would keep the flag from an earlier pass. All three checks run
            // because | does not short-circuit.
            boolean confirmDoneChanged = composer2.h(focusManager) | composer2.g(canSubmit) | composer2.h(viewModel);
            Object confirmDone = composer2.O();
            if (confirmDoneChanged || confirmDone == empty) {
                confirmDone = new al3(focusManager, canSubmit, viewModel);
                composer2.j0(confirmDone);
            }
            Function1 onConfirmDone = (Function1) confirmDone;
            q14 confirmActions = new q14(onConfirmDone, null, 62);
            boolean confirmChanged = composer2.h(viewModel);
            Object confirmChange = composer2.O();
            if (confirmChanged || confirmChange == empty) {
                confirmChange = new mr4(viewModel, (byte) 4);
                composer2.j0(confirmChange);
            }
            q35.b(confirmPassword, (Function1) confirmChange, confirmModifier, false, false, null, ch3.r, null, vv4.t0(-1765058477, new eu(confirmVisible, (byte) 18), composer2),
                    confirmTransformation, confirmKeyboard, confirmActions, true, 0, 0, fieldShape, confirmColors, composer2, 806879232, 12582912, 48, 1850808);
            // Ends the form column, so the error text and everything after it sit outside the area
            // tagged "ph_signup_form".
            composer2.p(true);
            // Both branches start a group, inside j56.x or through a0, and the p(false) after the
            // if ends it. lz3.x is called again below, and getClass() throws if that second call
            // returns null.
            if (lz3.x((SignupUiState) state.getValue(), composer2) != null) {
                j56.x(10.0F, -83806753, composer2, composer2, modifier);
                String error = lz3.x((SignupUiState) state.getValue(), composer2);
                error.getClass();
                rw7.b(error, null, mv1.c, px2.G(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                        24576, 0, 262122);
            } else {
                composer2.a0(-93056502);
            }
            composer2.p(false);
            ur2.f(composer2, db7.h(modifier, 28.0F));
            // Submission stays disabled while isLoading is set, even when canSubmit holds.
            boolean submitEnabled = canSubmit && !((SignupUiState) state.getValue()).isLoading;
            p05 buttonModifier = db7.h(db7.f(modifier, 1.0F), 56.0F);
            en5 buttonPadding = te0.a;
            long black = pu0.b;
            se0 buttonColors = te0.b(white, black, pu0.c(white, 0.25F), pu0.c(black, 0.4F), composer2, 0);
            boolean submitChanged = composer2.h(focusManager) | composer2.h(viewModel);
            Object submit = composer2.O();
            if (submitChanged || submit == empty) {
                // kr4 captures only focusManager and viewModel; the button's enabled flag is what
                // gates submission.
                submit = new kr4(focusManager, viewModel, (byte) 2);
                composer2.j0(submit);
            }
            Function0 onSubmit = (Function0) submit;
            fy0 buttonContent = vv4.t0(-360791546, new j82(state, (byte) 11), composer2);
            zw4.h(onSubmit, buttonModifier, submitEnabled, PhoneSignupScreen.defaultTextStyle, buttonColors, null, null, buttonContent, composer2, 805309488, 480);
            ur2.f(composer2, db7.h(modifier, 14.0F));
            // The dialog state starts as null, so no dialog is drawn until a value is stored in
            // it. openDialog and dismiss are both bound to this state.
            Object rememberedDialog = composer2.O();
            if (rememberedDialog == empty) {
                rememberedDialog = rl2.v(null);
                composer2.j0(rememberedDialog);
            }
            MutableState dialogState = (MutableState) rememberedDialog;
            wf4 dialog = (wf4) dialogState.getValue();
            // The same Phone layout goes to the dialog and to j16.b.
            lg4 layout = lg4.Phone;
            if (dialog == null) {
                composer2.a0(-81797458);
            } else {
                composer2.a0(-81797457);
                Object dismiss = composer2.O();
                if (dismiss == empty) {
                    dismiss = new b57(dialogState, (byte) 12);
                    composer2.j0(dismiss);
                }
                uj3.f(dialog, layout, (Function0) dismiss, composer2, 432);
            }
            composer2.p(false);
            Object openDialog = composer2.O();
            if (openDialog == empty) {
                openDialog = new ey5(dialogState, (byte) 7);
                composer2.j0(openDialog);
            }
            j16.b(layout, (Function1) openDialog, db7.f(modifier, 1.0F), composer2, 438);
            boolean googleClickChanged = composer2.h(focusManager) | composer2.h(viewModel);
            Object googleClick = composer2.O();
            if (googleClickChanged || googleClick == empty) {
                googleClick = new kr4(focusManager, viewModel, (byte) 3);
                composer2.j0(googleClick);
            }
            Function0 onGoogleClick = (Function0) googleClick;
            boolean googleResultChanged = composer2.h(viewModel);
            Object googleResult = composer2.O();
            if (googleResultChanged || googleResult == empty) {
                // Method reference to viewModel.onGoogleResult, rebuilt only when viewModel
                // changes.
                q googleResultReference = new q(1, viewModel, SignupViewModel.class, "onGoogleResult",
                        "onGoogleResult(Lcom/norteren/doevstream/feature/googlesignin/GoogleIdResult;)V", 0, (byte) 16);
                composer2.j0(googleResultReference);
                googleResult = googleResultReference;
            }
            Function0 launchGoogleSignIn = GoogleSignInUiKt.rememberGoogleSignInLauncher(onGoogleClick, (Function1) googleResult, composer2);
            ur2.f(composer2, db7.h(modifier, 18.0F));
            GoogleSignInUiKt.GoogleSignInDivider(null, composer2, 0);
            ur2.f(composer2, db7.h(modifier, 18.0F));
            // The button receives isGoogleLoading and !isLoading, so an email request in progress
            // turns the fourth argument false.
            GoogleSignInUiKt.GoogleSignInButton(launchGoogleSignIn, null, ((SignupUiState) state.getValue()).isGoogleLoading, !((SignupUiState) state.getValue()).isLoading, 0.0F, composer2, 0, 18);
            ur2.f(composer2, db7.h(modifier, 20.0F));
            h90 centerVertically = su6.x;
            g90 centerHorizontally = su6.A;
            e43 rowModifier = new e43(centerHorizontally);
            ft6 rowPolicy = et6.a(es6.a, centerVertically, composer2, 48);
            int rowHash = Long.hashCode(composer2.T);
            nr5 rowLocals = composer2.l();
            p05 rowMaterialized = o59.H(composer2, rowModifier);
            composer2.d0();
            if (composer2.S) {
                composer2.k(constructor);
            } else {
                composer2.m0();
            }
            sm2.P(composer2, setMeasurePolicy, rowPolicy);
            sm2.P(composer2, setLocals, rowLocals);
            j56.z(rowHash, composer2, setCompositeKey, composer2);
            sm2.P(composer2, setModifier, rowMaterialized);
            rw7.b(qo8.c(zk2.e0(composer2, R.string.phone_already_have_account), " "), null, pu0.c(white, 0.6F), px2.G(14), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 24960, 0, 262122);
            // onNext is reached only from this link; the submit button goes through the view model
            // instead. The shift moves onNext's flags from bits 6-8 down to the first slot.
            zw4.q(onNext, null, false, null, null, new en5(0.0F, 0.0F, 0.0F, 0.0F), ch3.s, composer2, $dirty >> 6 & 0xe | 0x30c00000,
                    382);
            pg2.w(composer2, true, modifier, 32.0F, composer2);
            composer2.p(true);
            composer2.p(true);
            // Tips shown over the signup form
            Object rememberedSteps = composer2.O();
            if (rememberedSteps == empty) {
                // The second tip has a null anchor, while the first points at the form tag.
                rememberedSteps = es6.x0(new TipStep[]{new TipStep(R.string.tp_ps_form_title, R.string.tp_ps_form_body, 8, "ph_signup_form"),
                        new TipStep(R.string.tp_ps_confirm_title, R.string.tp_ps_confirm_body, 12, null)});
                composer2.j0(rememberedSteps);
            }
            // Created once and reused, so the list keeps its identity across passes.
            List steps = (List) rememberedSteps;
            TipsOverlayKt.TipsOverlay("ph_signup", TipsLayout.PHONE, steps, false, 0, null, composer2, 54, 56);
            composer2.p(true);
        } else {
            composer2.U();
        }
        mh6 endRestartGroup = composer2.t();
        if (endRestartGroup != null) {
            // Stores a g80 holding every argument and the caller's changed value, not $dirty, so a
            // call built from it recomputes the flags.
            endRestartGroup.d = new g80(viewModel, onBack, onNext, onResult, changed, (byte) 13);
        }
    }
}
