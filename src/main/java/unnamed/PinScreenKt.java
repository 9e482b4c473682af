package unnamed;

import android.app.Activity;
import android.content.Context;

import com.norteren.doevstream.R;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

/**
 * Composables for the PIN screens and the kids-age input. Each one reads two change bits per
 * parameter from i: 0 asks the composer, 4 means changed, 2 means unchanged.
 */
public abstract class PinScreenKt {

    public static final List compatVersions = ListUtils.singletonList(new ReflectTarget(3, 12, 1));

    /**
     * Wraps the given content in a ResourceResolver.b surface that is bound to callback.
     */
    public static final void PinSurface(Function0 callback, ComposableLambda composableLambda, Composer composerImpl2, int i) {
        int i3;
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.b0(706817531);
        // When the caller has already filled a parameter's field in i, the composer is not asked
        // again for it.
        if ((i & 6) == 0) {
            i3 = (composerImpl.h(callback) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.h(composableLambda) ? 32 : 16;
        }
        // The body is skipped only when every parameter is known unchanged and bit 0 is clear. For
        // example, 2 for callback plus 16 for the lambda gives 18.
        if (com.norteren.doevstream.R(i3 & 1, (i3 & 19) != 18)) {
            ResourceResolver.b(callback, null, FlowCollectHelper.t0(-1890996732, new ComposeLambda2(composableLambda, (byte) 2), composerImpl), composerImpl, (i3 & 14) | 384, 2);
        } else {
            // Skips to the end of the group and keeps the output from the last composition.
            composerImpl.U();
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            // Stores a restart lambda with the same arguments so this scope can recompose on its
            // own.
            recomposeScope.d = new SurfaceRestart(callback, composableLambda, i, (byte) 0);
        }
    }

    /**
     * Shows the forgot-PIN title and prompt, a button that runs ForgotPinClick, an optional error
     * line, and a second button bound to callback2.
     */
    public static final void PinForgotContent(Function2 suspendFunction2, Function0 callback, Function0 callback2, Composer composerImpl2, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.b0(1259543517);
        // The second parameter has no field computed here, so its bits come from i as given.
        int i3 = i | (composerImpl.h(suspendFunction2) ? 4 : 2) | (composerImpl.h(callback2) ? 256 : 128);
        if (com.norteren.doevstream.R(i3 & 1, (i3 & 147) != 146)) {
            Activity activity = (Activity) composerImpl.j(ActivityLocals.a);
            Context context = (Context) composerImpl.j(AndroidLocals.b);
            // Remembered slots are positional. These O/j0 pairs must run in the same order on
            // every composition, or state is read from the wrong slot.
            Object O = composerImpl.O();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (O == emptyMarker) {
                O = AuthClients.C(composerImpl);
                composerImpl.j0(O);
            }
            CoroutineScope3 coroutineScope3 = (CoroutineScope3) O;
            Object O2 = composerImpl.O();
            if (O2 == emptyMarker) {
                O2 = ComposeState.v(Boolean.FALSE);
                composerImpl.j0(O2);
            }
            MutableState mutableValue = (MutableState) O2;
            Object O3 = composerImpl.O();
            if (O3 == emptyMarker) {
                // Holds a string resource id for the error line. Null means no error is shown.
                O3 = ComposeState.v(null);
                composerImpl.j0(O3);
            }
            MutableState mutableValue2 = (MutableState) O3;
            String e0 = StringResources.e0(composerImpl, R.string.pin_forgot);
            long j = Color2.d;
            Text.b(e0, null, j, ResultUtils.G(20), null, FontWeight.s, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 1597824, 0, 262058);
            Modifier2 modifier2 = Modifier2.l;
            Text.b(ComposeStrings.h(8.0f, R.string.pin_reset_prompt_google, composerImpl, composerImpl, modifier2), null, Color2.c(j, 0.6f), ResultUtils.G(14), null, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 261098);
            Spacer.f(composerImpl, Padding.h(modifier2, 16.0f));
            // The click handler is rebuilt only when the scope, activity, context or suspend
            // function changes. A new callback alone keeps the old handler.
            boolean changedAny = composerImpl.h(coroutineScope3) | composerImpl.h(activity) | composerImpl.h(context) | composerImpl.h(suspendFunction2);
            Object O4 = composerImpl.O();
            if (changedAny || O4 == emptyMarker) {
                O4 = new ForgotPinClick(coroutineScope3, mutableValue, mutableValue2, activity, context, suspendFunction2, callback, (byte) 0);
                composerImpl.j0(O4);
            }
            Notice.o((Function0) O4, Padding.j(modifier2, 48.0f, 0.0f, 2), false, null, null, null, null, FlowCollectHelper.t0(1119030443, new StateLambda(mutableValue, (byte) 5), composerImpl), composerImpl, 805306416, 508);
            Integer num = (Integer) mutableValue2.getValue();
            if (num == null) {
                // Each branch uses its own group key, and each a0 must be closed by p(false).
                composerImpl.a0(-2066618265);
                composerImpl.p(false);
            } else {
                composerImpl.a0(-2066618264);
                // The stored value is used as a string resource id, the same way
                // R.string.pin_reset_prompt_google is used above.
                Text.b(ComposeStrings.h(8.0f, num.intValue(), composerImpl, composerImpl, modifier2), null, LayoutFlags.e(4293212469L), ResultUtils.G(13), null, null, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composerImpl, 24960, 0, 261098);
                composerImpl.p(false);
            }
            Spacer.f(composerImpl, Padding.h(modifier2, 8.0f));
            // Shifts callback2's field down to the first-argument position: 256 >> 6 = 4.
            Notice.q(callback2, null, false, null, null, null, ButtonContents.o, composerImpl, ((i3 >> 6) & 14) | 805306368, 510);
        } else {
            composerImpl.U();
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new SharedComposeLambda(suspendFunction2, callback, callback2, i, (byte) 13, false);
        }
    }

    /**
     * Shows a PIN card chosen by status, a note when there is no usable PIN, then the kids-age
     * card, with a note when num is null.
     */
    public static final void PinStatusContent(PinStatus status, Integer num, Function0 callback, Function0 callback2, Function0 callback3, Composer composerImpl2, int i) {
        String string;
        String k;
        // getClass() throws NullPointerException, so none of these arguments may be null.
        status.getClass();
        callback.getClass();
        callback2.getClass();
        callback3.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.b0(-1388230625);
        int i3 = i | (composerImpl.f(status) ? 4 : 2) | (composerImpl.f(num) ? 32 : 16) | (composerImpl.h(callback3) ? 16384 : 8192);
        if (com.norteren.doevstream.R(i3 & 1, (i3 & 9363) != 9362)) {
            boolean z = status instanceof PinStatusReady;
            // True only for a ready status whose pin is non-null and not accepted by C0.
            boolean z2 = z && (string = ((PinStatusReady) status).pin) != null && !PreconditionUtils.C0(string);
            if (status.equals(PinStatusFixed.CHECKING)) {
                composerImpl.a0(-538080500);
                String e0 = StringResources.e0(composerImpl, R.string.pin_checking);
                Object O = composerImpl.O();
                if (O == Composers.a) {
                    // Created once and remembered, so the checking card keeps the same callback
                    // instance across recompositions.
                    O = new NoArgLambda((byte) 21);
                    composerImpl.j0(O);
                }
                // 432 marks both the callback and the enabled fields as set. With defaultMask 0
                // the explicit false stays, so this card is disabled.
                PinMessageCard(432, 0, composerImpl, (Function0) O, e0, false);
                composerImpl.p(false);
            } else if (status.equals(PinStatusFixed.FAILED)) {
                composerImpl.a0(1645214513);
                // Moves callback3's field from bit 14 to bit 5: 16384 >> 9 = 32. defaultMask 4
                // leaves the card enabled.
                PinMessageCard((i3 >> 9) & 112, 4, composerImpl, callback3, StringResources.e0(composerImpl, R.string.pin_check_failed), false);
                composerImpl.p(false);
            } else if (z) {
                composerImpl.a0(1645218317);
                // The text depends on z2: one message when a PIN exists and another when it still
                // has to be set.
                PinMessageCard(48, 4, composerImpl, callback, z2 ? ComposeStrings.k(composerImpl, 1645219495, R.string.pin_on_change, composerImpl, false) : ComposeStrings.k(composerImpl, 1645220970, R.string.pin_set_required, composerImpl, false), false);
                composerImpl.p(false);
            } else {
                // Any status other than CHECKING, FAILED or a ready status throws here.
                throw Preconditions3.e(composerImpl, 1645206450, false);
            }
            // The required-PIN note is shown only when z2 is false. Both branches are closed by
            // the p(false) below.
            if (z2) {
                composerImpl.a0(-541041341);
            } else {
                composerImpl.a0(1645224537);
                PinNoteText(StringResources.e0(composerImpl, R.string.pin_required_note), composerImpl, 0);
            }
            composerImpl.p(false);
            Spacer.f(composerImpl, Padding.h(Modifier2.l, 10.0f));
            // k stays null only when num is null. That case switches to the set-required text.
            if (num == null) {
                composerImpl.a0(-537529011);
                composerImpl.p(false);
                k = null;
            } else {
                composerImpl.a0(-537529010);
                // Formats the age into the kids_age_value string.
                k = StringResources.d0(R.string.kids_age_value, new Object[]{num.intValue()}, composerImpl);
                composerImpl.p(false);
            }
            if (k == null) {
                k = ComposeStrings.k(composerImpl, 1645230159, R.string.kids_age_set_required, composerImpl, false);
            } else {
                composerImpl.a0(1645228237);
                composerImpl.p(false);
            }
            PinMessageCard(48, 4, composerImpl, callback2, k, false);
            if (num == null) {
                composerImpl.a0(1645233118);
                PinNoteText(StringResources.e0(composerImpl, R.string.kids_age_required_note), composerImpl, 0);
            } else {
                composerImpl.a0(-541041341);
            }
            composerImpl.p(false);
        } else {
            composerImpl.U();
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new StatusRestart(status, num, callback, callback2, callback3, i, (byte) 5);
        }
    }

    /**
     * A clickable rounded card with a border. Its text is drawn at half alpha when disabled. Note
     * the order: i and defaultMask come first.
     */
    public static final void PinMessageCard(int i, int defaultMask, Composer composerImpl2, Function0 callback, String str, boolean z) {
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.b0(-1695994008);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composerImpl.f(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.h(callback) ? 32 : 16;
        }
        // Bit 4 of defaultMask means z was not supplied, so its field is marked as set (384) and
        // is not compared.
        int enabledDefault = defaultMask & 4;
        if (enabledDefault != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.g(z) ? 256 : 128;
        }
        if (com.norteren.doevstream.R(i3 & 1, (i3 & 147) != 146)) {
            // the card is enabled unless a value was passed explicitly
            if (enabledDefault != 0) {
                z = true;
            }
            CornerShape cornerShape = CornerShapes.b(12.0f);
            Modifier2 modifier2 = Modifier2.l;
            float f = 1.0f;
            Modifier clipped = ClipModifiers.e(Padding.f(modifier2, 1.0f), cornerShape);
            long j = Color2.d;
            // In order: padding 1, clip to 12 corners, an 8% background, a 1-wide border at 25%, a
            // click enabled by z, then padding of 16 by 14.
            Modifier cardModifier = Collections2.E0(ChannelUtils.s(BorderModifiers.g(LayoutFlags.n(clipped, Color2.c(j, 0.08f), cornerShape), 1.0f, Color2.c(j, 0.25f), cornerShape), z, null, null, callback, 14), 16.0f, 14.0f);
            MeasureBehavior measureBehavior = BoxLayouts.c(LayoutConstants.n, false);
            // The composer's key hash is passed to the node below.
            int hashCode = Long.hashCode(composerImpl.T);
            LocalValueMap localValueMap = composerImpl.l();
            Modifier materialized = LayoutFlags.H(composerImpl, cardModifier);
            UiNodes.d.getClass();
            // emits the layout node that holds the text
            composerImpl.d0();
            // S is true while new nodes are being inserted. In that case the node is constructed;
            // otherwise the existing one is reused.
            if (composerImpl.S) {
                composerImpl.k(NodeConstructors.d0);
            } else {
                composerImpl.m0();
            }
            // Sets the measure policy, the locals and the key hash before L runs and the modifier
            // is applied. Keep this order.
            NodeUpdates.P(composerImpl, LayoutConstants.I, measureBehavior);
            NodeUpdates.P(composerImpl, LayoutConstants.H, localValueMap);
            Integer num = hashCode;
            NodeUpdates.P(composerImpl, LayoutConstants.J, num);
            NodeUpdates.L(composerImpl);
            NodeUpdates.P(composerImpl, LayoutConstants.G, materialized);
            Text.b(str, null, Color2.c(j, !z ? 0.5f : f), ResultUtils.G(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, (i3 & 14) | 24576, 0, 262122);
            // p(true) closes the node group that d0 opened.
            composerImpl.p(true);
        } else {
            composerImpl.U();
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            // Restarts with the original i and defaultMask, so the defaults are resolved again.
            recomposeScope.d = new MessageCardRestart(i, defaultMask, callback, str, z);
        }
    }

    /**
     * Puts the age content inside PinSurface. The same callback serves both the surface and the
     * content.
     */
    public static final void KidsAgeInput(Integer num, Function1 lambda1, Function0 callback, Composer composerImpl2, int i) {
        int i3;
        lambda1.getClass();
        callback.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.b0(-346874547);
        int i4 = i | (composerImpl.f(num) ? 4 : 2);
        if ((i & 48) == 0) {
            i3 = i4 | (composerImpl.h(lambda1) ? 32 : 16);
        } else {
            i3 = i4;
        }
        if (com.norteren.doevstream.R(i3 & 1, (i3 & 147) != 146)) {
            // 54 is 6 | 48. This fills both of PinSurface's fields, so its own checks are skipped.
            PinSurface(callback, FlowCollectHelper.t0(-1211118201, new SharedComposeLambda(callback, num, lambda1, (byte) 11), composerImpl), composerImpl, 54);
        } else {
            composerImpl.U();
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new KidsAgeRestart((byte) 0, i, callback, num, lambda1);
        }
    }

    /**
     * suspendFunction22 may be null. Its presence decides which body is shown.
     */
    public static final void PinEntryContent(Function2 suspendFunction2, Function2 suspendFunction22, Function2 suspendFunction23, Function0 callback, Function0 callback2, Composer composerImpl2, int i) {
        suspendFunction2.getClass();
        suspendFunction23.getClass();
        callback.getClass();
        callback2.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.b0(1062852617);
        int i3 = i | (composerImpl.h(suspendFunction2) ? 4 : 2) | (composerImpl.h(suspendFunction22) ? 32 : 16) | (composerImpl.h(suspendFunction23) ? 256 : 128);
        if (com.norteren.doevstream.R(i3 & 1, (i3 & 9363) != 9362)) {
            String e0 = StringResources.e0(composerImpl, R.string.pin_err_wrong_password);
            String e02 = StringResources.e0(composerImpl, R.string.pin_err_save);
            String e03 = StringResources.e0(composerImpl, R.string.pin_err_mismatch);
            Object O = composerImpl.O();
            // The pin type starts as PASSWORD, but only on the first composition.
            PinType pinType = PinType.PASSWORD;
            Object emptyMarker = Composer.Companion.getEmpty();
            if (O == emptyMarker) {
                O = ComposeState.v(pinType);
                composerImpl.j0(O);
            }
            MutableState mutableValue = (MutableState) O;
            Object O2 = composerImpl.O();
            if (O2 == emptyMarker) {
                O2 = ComposeState.v("");
                composerImpl.j0(O2);
            }
            MutableState mutableValue2 = (MutableState) O2;
            Object O3 = composerImpl.O();
            if (O3 == emptyMarker) {
                O3 = ComposeState.v(Boolean.FALSE);
                composerImpl.j0(O3);
            }
            MutableState mutableValue3 = (MutableState) O3;
            Object O4 = composerImpl.O();
            if (O4 == emptyMarker) {
                O4 = ComposeState.v("");
                composerImpl.j0(O4);
            }
            MutableState mutableValue4 = (MutableState) O4;
            Object O5 = composerImpl.O();
            if (O5 == emptyMarker) {
                O5 = ComposeState.v(Boolean.FALSE);
                composerImpl.j0(O5);
            }
            MutableState mutableValue5 = (MutableState) O5;
            Object O6 = composerImpl.O();
            if (O6 == emptyMarker) {
                O6 = ComposeState.v(null);
                composerImpl.j0(O6);
            }
            MutableState mutableValue6 = (MutableState) O6;
            Object O7 = composerImpl.O();
            if (O7 == emptyMarker) {
                O7 = AuthClients.C(composerImpl);
                composerImpl.j0(O7);
            }
            CoroutineScope3 coroutineScope3 = (CoroutineScope3) O7;
            // Shows PinEntryBody unless suspendFunction22 is present and the type is still
            // PASSWORD.
            if (suspendFunction22 == null || ((PinType) mutableValue.getValue()) != pinType) {
                composerImpl.a0(933978969);
                composerImpl.p(false);
                PinSurface(callback2, FlowCollectHelper.t0(430299151, new PinEntryBody(coroutineScope3, suspendFunction2, e0, suspendFunction23, callback, e02, e03, mutableValue, mutableValue2, mutableValue5, mutableValue6, mutableValue3, callback2, mutableValue4), composerImpl), composerImpl, 54);
            } else {
                composerImpl.a0(944460379);
                PinSurface(callback2, FlowCollectHelper.t0(72499626, new SharedComposeLambda(suspendFunction22, callback2, mutableValue), composerImpl), composerImpl, 54);
                composerImpl.p(false);
                RecomposeScope recomposeScope = composerImpl.t();
                if (recomposeScope != null) {
                    // Registers its own restart and returns, so the restart below is not set a
                    // second time.
                    recomposeScope.d = new EmitLabel(suspendFunction2, suspendFunction22, suspendFunction23, callback, callback2, i, (byte) 0);
                }
                return;
            }
        } else {
            composerImpl.U();
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new EmitLabel(suspendFunction2, suspendFunction22, suspendFunction23, callback, callback2, i, (byte) 1);
        }
    }

    /**
     * The stage starts at CHOICE when z is true and at SET_ENTER otherwise. It is remembered, so a
     * later change to z does not reset it.
     */
    public static final void PinChangeContent(boolean z, Function2 suspendFunction2, Function1 lambda1, Function0 callback, Composer composerImpl2, int i) {
        suspendFunction2.getClass();
        lambda1.getClass();
        callback.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.b0(-1784628146);
        int i3 = i | (composerImpl.g(z) ? 4 : 2) | (composerImpl.h(suspendFunction2) ? 32 : 16) | (composerImpl.h(lambda1) ? 256 : 128);
        // The callback's field (bits 1024 and 2048) comes only from i.
        if (com.norteren.doevstream.R(i3 & 1, (i3 & 1171) != 1170)) {
            String e0 = StringResources.e0(composerImpl, R.string.pin_err_save);
            String e02 = StringResources.e0(composerImpl, R.string.pin_err_mismatch);
            String e03 = StringResources.e0(composerImpl, R.string.pin_err_remove);
            Object O = composerImpl.O();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (O == emptyMarker) {
                O = ComposeState.v(z ? PinStage.CHOICE : PinStage.SET_ENTER);
                composerImpl.j0(O);
            }
            MutableState mutableValue = (MutableState) O;
            Object O2 = composerImpl.O();
            if (O2 == emptyMarker) {
                O2 = ComposeState.v("");
                composerImpl.j0(O2);
            }
            MutableState mutableValue2 = (MutableState) O2;
            Object O3 = composerImpl.O();
            if (O3 == emptyMarker) {
                O3 = ComposeState.v(null);
                composerImpl.j0(O3);
            }
            MutableState mutableValue3 = (MutableState) O3;
            Object O4 = composerImpl.O();
            if (O4 == emptyMarker) {
                O4 = AuthClients.C(composerImpl);
                composerImpl.j0(O4);
            }
            CoroutineScope3 coroutineScope3 = (CoroutineScope3) O4;
            PinSurface(callback, FlowCollectHelper.t0(-16152492, new PinChangeBody(callback, coroutineScope3, suspendFunction2, e0, e02, mutableValue, mutableValue3, mutableValue2, lambda1, e03), composerImpl), composerImpl, 54);
        } else {
            composerImpl.U();
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new PinChangeRestart(z, suspendFunction2, lambda1, callback, i);
        }
    }

    /**
     * Small note text with padding of 4 at the start and the top.
     */
    public static final void PinNoteText(String str, Composer composerImpl2, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.b0(-1566625493);
        int i3 = i | (composerImpl.f(str) ? 4 : 2);
        if (com.norteren.doevstream.R(i3 & 1, (i3 & 3) != 2)) {
            Text.b(str, Collections2.H0(Modifier2.l, 4.0f, 4.0f, 0.0f, 0.0f, 12), PaletteColors.c, ResultUtils.G(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, (i3 & 14) | 24624, 0, 262120);
        } else {
            composerImpl.U();
        }
        RecomposeScope recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new NoteTextRestart(str, i, (byte) 2);
        }
    }
}
