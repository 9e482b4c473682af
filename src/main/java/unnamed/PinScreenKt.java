/*
 * Draws the PIN and age dialogs of a profile: a dialog wrapper, message cards, note text, a
 * forgot-PIN panel, and the PIN entry and PIN change flows. Each composable works out change bits
 * from its mask i, skips its body when every argument is known unchanged, and registers a restart
 * lambda when it ends. The entry, change and forgot flows keep their step, text and error state in
 * remembered MutableState slots. They pass these slots, together with a coroutine scope created in
 * composition, to body lambdas that are shown inside PinSurface. PinStatusContent builds its cards
 * from PinMessageCard and its notes from PinNoteText.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.norteren.doevstream.R;
import com.norteren.doevstream.tablet.ui.components.ForgotPinStep;
import com.norteren.doevstream.tablet.ui.components.PinSetupStep;
import com.norteren.doevstream.tablet.ui.profile.KidsPinState;

import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.activity.compose.LocalActivityKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import kotlin.text.StringsKt;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.ranges.IntRange;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.SizeKt;

public abstract class PinScreenKt {

    /**
     * A list holding one inclusive range, 3 to 12.
     */
    public static final List compatVersions = CollectionsKt.listOf(new IntRange(3, 12));

    /**
     * Wraps the given content in a Dialog whose onDismissRequest is callback.
     */
    public static final void PinSurface(Function0 callback, ComposableLambda composableLambda, Composer composerImpl2, int i) {
        int i3;
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.startRestartGroup(706817531);
        // The 6 bits of i describe the callback. If the caller left them as 0, they are computed
        // here: 4 when the instance changed since the last composition, 2 when it did not. The 48
        // bits do the same for the content lambda, with 32 and 16.
        if ((i & 6) == 0) {
            i3 = (composerImpl.changedInstance(callback) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.changedInstance(composableLambda) ? 32 : 16;
        }
        // Skips the body only when both arguments are known unchanged (bits 2 and 16 set) and bit
        // 1 is clear. For example, i3 = 18 skips, while i3 = 20, where the callback changed, runs
        // the body.
        if (composerImpl.shouldExecute((i3 & 19) != 18, i3 & 1)) {
            // Default mask 2 lets Dialog use its default for the null properties argument. The (i3
            // & 14) part forwards the callback's change bits, and 384 marks the content lambda,
            // remembered under a fixed key, as static.
            AndroidDialog_androidKt.Dialog(callback, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1890996732, true, new PinDialogCard(composableLambda), composerImpl, 54), composerImpl, (i3 & 14) | 384, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, the restart lambda lets the composer run
        // PinSurface again on its own with the same arguments and mask. Every composable in this
        // class ends this way.
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SurfaceRestart(callback, composableLambda, i, (byte) 0));
        }
    }

    /**
     * Shows a title, a prompt, a button whose handler gets the scope, activity, context and
     * suspend function, an optional error line, and a text button that calls callback2.
     */
    public static final void PinForgotContent(Function2 suspendFunction2, Function0 callback, Function0 callback2, Composer composerImpl2, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.startRestartGroup(1259543517);
        // Change bits are computed for suspendFunction2 (4/2) and callback2 (256/128). The
        // callback's bits (16/32) come from i alone, so the skip test at the next line needs the
        // caller to report it unchanged.
        int i3 = i | (composerImpl.changedInstance(suspendFunction2) ? 4 : 2) | (composerImpl.changedInstance(callback2) ? 256 : 128);
        if (composerImpl.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            // Activity and context come from composition locals; both are handed to the click
            // handler.
            Activity activity = (Activity) composerImpl.consume(LocalActivityKt.getLocalActivity());
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Remembered slots are positional. These reads and writes must run in the same order on
            // every composition, or state is read from the wrong slot.
            Object O = composerImpl.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (O == emptyMarker) {
                // Created only on the first composition and then read back from its slot on every
                // later pass.
                O = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(O);
            }
            CoroutineScope coroutineScope3 = (CoroutineScope) O;
            Object O2 = composerImpl.rememberedValue();
            if (O2 == emptyMarker) {
                // Starts false and is shared by the click handler and the button's label lambda.
                O2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O2);
            }
            MutableState mutableValue = (MutableState) O2;
            Object O3 = composerImpl.rememberedValue();
            if (O3 == emptyMarker) {
                // Holds a string resource id, or null. While it is null, no error line is drawn
                // under the button.
                O3 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O3);
            }
            MutableState mutableValue2 = (MutableState) O3;
            String e0 = StringResources_androidKt.stringResource(R.string.pin_forgot, composerImpl, 0);
            // Opaque white; the prompt below reuses it at 60% alpha.
            long j = ColorKt.Color(0xFFFFFFFFL);
            ComposeShims.Text(e0, null, j, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262058, composerImpl, 0, 0);
            Modifier modifier2 = Modifier.Companion;
            SpacerKt.Spacer(ComposeShims.height(modifier2, 8.0f), composerImpl, 6);
            ComposeShims.Text(StringResources_androidKt.stringResource(R.string.pin_reset_prompt_google, composerImpl, 0), null, ComposeShims.colorCopyAlpha(j, 0.6f), TextUnitKt.getSp(14), null, null, null, 0L, null, ComposeShims.TextAlign(3), 0L, 0, false, 0, 0, null, null, 261098, composerImpl, 0, 0);
            SpacerKt.Spacer(ComposeShims.height(modifier2, 16.0f), composerImpl, 6);
            // The click handler is rebuilt only when the scope, activity, context, suspend
            // function or callback changes.
            boolean changedAny = composerImpl.changedInstance(coroutineScope3) | composerImpl.changedInstance(activity) | composerImpl.changedInstance(context) | composerImpl.changedInstance(suspendFunction2) | composerImpl.changedInstance(callback);
            Object O4 = composerImpl.rememberedValue();
            if (changedAny || O4 == emptyMarker) {
                O4 = new ForgotPinClick(coroutineScope3, mutableValue, mutableValue2, activity, context, suspendFunction2, callback, (byte) 0);
                composerImpl.updateRememberedValue(O4);
            }
            // The button is at least 48 tall, and its content lambda reads mutableValue, so
            // changing that state redraws the label.
            ButtonKt.Button((Function0) O4, ComposeShims.heightInMin(modifier2, 48.0f), false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1119030443, true, new BusyLabelLambda(mutableValue, (byte) 5), composerImpl, 54), composerImpl, 805306416, 508);
            Integer num = (Integer) mutableValue2.getValue();
            if (num == null) {
                // Each branch uses its own group key, and each startReplaceGroup must be closed by endReplaceGroup.
                composerImpl.startReplaceGroup(-2066618265);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-2066618264);
                SpacerKt.Spacer(ComposeShims.height(modifier2, 8.0f), composerImpl, 6);
                // The error text is the resource whose id is held in mutableValue2.
                ComposeShims.Text(StringResources_androidKt.stringResource(num.intValue(), composerImpl, 0), null, ColorKt.Color(4293212469L), TextUnitKt.getSp(13), null, null, null, 0L, null, ComposeShims.TextAlign(3), 0L, 0, false, 0, 0, null, null, 261098, composerImpl, 0, 0);
                composerImpl.endReplaceGroup();
            }
            SpacerKt.Spacer(ComposeShims.height(modifier2, 8.0f), composerImpl, 6);
            // Shifting by 6 moves callback2's change bits from 256/128 down to the first-argument
            // slot; for example, 256 >> 6 = 4, meaning changed.
            ButtonKt.TextButton(callback2, null, false, null, null, null, null, null, null, ButtonContents.o, composerImpl, ((i3 >> 6) & 14) | 805306368, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new SharedComposeLambda(suspendFunction2, callback, callback2, i, (byte) 13, false));
        }
    }

    /**
     * Draws three stacked sections: a PIN status card, an optional note that a PIN is required,
     * then an age card with an optional note that an age is required.
     */
    public static final void PinStatusContent(KidsPinState status, Integer num, Function0 callback, Function0 callback2, Function0 callback3, Composer composerImpl2, int i) {
        String string;
        String k;
        // Each getClass call throws a NullPointerException when its argument is null.
        status.getClass();
        callback.getClass();
        callback2.getClass();
        callback3.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.startRestartGroup(-1388230625);
        // Bits are computed for status (4/2), num (32/16) and callback3 (16384/8192). The bits for
        // callback (128) and callback2 (1024) come only from i.
        int i3 = i | (composerImpl.changed(status) ? 4 : 2) | (composerImpl.changed(num) ? 32 : 16) | (composerImpl.changedInstance(callback3) ? 16384 : 8192);
        // The 9363/9362 test lets the body skip only when all five argument slots report unchanged
        // and bit 1 is clear.
        if (composerImpl.shouldExecute((i3 & 9363) != 9362, i3 & 1)) {
            boolean z = status instanceof KidsPinState.Known;
            // True only for a ready status whose pin is non-null and not blank.
            boolean z2 = z && (string = ((KidsPinState.Known) status).getHash()) != null && !StringsKt.isBlank(string);
            // While loading, the card shows the checking text and is disabled. Its click handler
            // is a NoArgLambda remembered once.
            if (status.equals(KidsPinState.Loading.INSTANCE)) {
                composerImpl.startReplaceGroup(-538080500);
                String e0 = StringResources_androidKt.stringResource(R.string.pin_checking, composerImpl, 0);
                Object O = composerImpl.rememberedValue();
                if (O == Composer.Companion.getEmpty()) {
                    O = new NoArgLambda((byte) 21);
                    composerImpl.updateRememberedValue(O);
                }
                // Mask 432 marks the callback and enabled flag as static, and defaultMask 0 keeps
                // the explicit false, so the text is drawn at 50% alpha and cannot be clicked.
                PinMessageCard(432, 0, composerImpl, (Function0) O, e0, false);
                composerImpl.endReplaceGroup();
            } else if (status.equals(KidsPinState.Unavailable.INSTANCE)) {
                composerImpl.startReplaceGroup(1645214513);
                // The card retries through callback3. Shifting by 9 moves callback3's bits into
                // the card's callback slot; for example, 16384 >> 9 = 32. Default mask 4 leaves
                // the card enabled.
                PinMessageCard((i3 >> 9) & 112, 4, composerImpl, callback3, StringResources_androidKt.stringResource(R.string.pin_check_failed, composerImpl, 0), false);
                composerImpl.endReplaceGroup();
            } else if (z) {
                composerImpl.startReplaceGroup(1645218317);
                // A known status with a non-blank hash shows the change text; any other known
                // status shows the set-required text. Clicking either one calls callback.
                PinMessageCard(48, 4, composerImpl, callback, z2 ? ComposeShims.stringResourceInGroup(1645219495, R.string.pin_on_change, composerImpl, 0) : ComposeShims.stringResourceInGroup(1645220970, R.string.pin_set_required, composerImpl, 0), false);
                composerImpl.endReplaceGroup();
            } else {
                // A status that is not Loading, Unavailable or Known ends composition with this
                // exception.
                throw new NoWhenBranchMatchedException();
            }
            // The required-PIN note is shown only when z2 is false. Both branches are closed by
            // the endReplaceGroup below.
            if (z2) {
                composerImpl.startReplaceGroup(-541041341);
            } else {
                composerImpl.startReplaceGroup(1645224537);
                PinNoteText(StringResources_androidKt.stringResource(R.string.pin_required_note, composerImpl, 0), composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            SpacerKt.Spacer(ComposeShims.height(Modifier.Companion, 10.0f), composerImpl, 6);
            // k is the age text formatted with num, or null when there is no age. The empty group
            // keeps the group structure the same in both branches.
            if (num == null) {
                composerImpl.startReplaceGroup(-537529011);
                composerImpl.endReplaceGroup();
                k = null;
            } else {
                composerImpl.startReplaceGroup(-537529010);
                k = StringResources_androidKt.stringResource(R.string.kids_age_value, new Object[]{num.intValue()}, composerImpl, 0);
                composerImpl.endReplaceGroup();
            }
            // With no age, the set-required text is used instead, so k is never null when the card
            // is drawn.
            if (k == null) {
                k = ComposeShims.stringResourceInGroup(1645230159, R.string.kids_age_set_required, composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(1645228237);
                composerImpl.endReplaceGroup();
            }
            // The age card is always enabled and calls callback2.
            PinMessageCard(48, 4, composerImpl, callback2, k, false);
            if (num == null) {
                composerImpl.startReplaceGroup(1645233118);
                PinNoteText(StringResources_androidKt.stringResource(R.string.kids_age_required_note, composerImpl, 0), composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(-541041341);
            }
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new PinStatusRestart(status, num, callback, callback2, callback3, i, (byte) 5));
        }
    }

    /**
     * Draws one rounded card holding a single text line. The enabled flag z controls both the
     * click and the text's alpha. Bit 4 of defaultMask means z was not supplied and defaults to
     * true.
     */
    public static final void PinMessageCard(int i, int defaultMask, Composer composerImpl2, Function0 callback, String str, boolean z) {
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.startRestartGroup(-1695994008);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composerImpl.changed(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.changedInstance(callback) ? 32 : 16;
        }
        // When z defaults, its change bits are set to 384 (static), so z never causes this card to
        // run again.
        int enabledDefault = defaultMask & 4;
        if (enabledDefault != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.changed(z) ? 256 : 128;
        }
        // Skips only when the text, callback and z are all known unchanged (bits 2, 16 and 128)
        // and bit 1 is clear.
        if (composerImpl.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            // the card is enabled unless a value was passed explicitly
            if (enabledDefault != 0) {
                z = true;
            }
            RoundedCornerShape cornerShape = ComposeShims.roundedCornerShape(12.0f);
            Modifier modifier2 = Modifier.Companion;
            float f = 1.0f;
            Modifier clipped = ClipKt.clip(SizeKt.fillMaxWidth(modifier2, 1.0f), cornerShape);
            long j = ColorKt.Color(0xFFFFFFFFL);
            // In order: full width, clip to 12 corners, an 8% background, a 1-wide border at 25%, a
            // click enabled by z, then padding of 16 by 14.
            Modifier cardModifier = ComposeShims.paddingSymmetric(ComposeShims.clickable(ComposeShims.border(ComposeShims.background(clipped, ComposeShims.colorCopyAlpha(j, 0.08f), cornerShape), 1.0f, ComposeShims.colorCopyAlpha(j, 0.25f), cornerShape), z, callback), 16.0f, 14.0f);
            MeasurePolicy measureBehavior = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash is read before the node is emitted and is stored on the node
            // further down.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap localValueMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, cardModifier);
            ComposeUiNode.Companion.getClass();
            // emits the layout node that holds the text
            composerImpl.startReusableNode();
            // getInserting() is true while new nodes are being inserted. In that case the node is constructed;
            // otherwise the existing one is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            // Sets the measure policy, the locals and the key hash before the reconcile step runs and the modifier
            // is applied. Keep this order.
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measureBehavior);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localValueMap);
            Integer num = hashCode;
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), num);
            ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Disabled cards draw the text at 50% alpha and enabled ones at full alpha.
            ComposeShims.Text(str, null, ComposeShims.colorCopyAlpha(j, !z ? 0.5f : f), TextUnitKt.getSp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
            // endNode() closes the node group that startReusableNode opened.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new MessageCardRestart(i, defaultMask, callback, str, z));
        }
    }

    /**
     * Opens a dialog around an age body that gets callback, num and lambda1. Dismissing the dialog
     * calls callback.
     */
    public static final void KidsAgeInput(Integer num, Function1 lambda1, Function0 callback, Composer composerImpl2, int i) {
        int i3;
        lambda1.getClass();
        callback.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.startRestartGroup(-346874547);
        // Only num (4/2) and lambda1 (32/16) get change bits here. The callback's 128/256 bits
        // must come from i.
        int i4 = i | (composerImpl.changed(num) ? 4 : 2);
        if ((i & 48) == 0) {
            i3 = i4 | (composerImpl.changedInstance(lambda1) ? 32 : 16);
        } else {
            i3 = i4;
        }
        if (composerImpl.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            // Mask 54 marks both arguments of PinSurface as static, so it does not check them for
            // changes itself.
            PinSurface(callback, ComposableLambdaKt.rememberComposableLambda(-1211118201, true, new SharedComposeLambda(callback, num, lambda1, (byte) 11), composerImpl, 54), composerImpl, 54);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new KidsAgeRestart((byte) 0, i, callback, num, lambda1));
        }
    }

    /**
     * Runs a PIN entry dialog with a step state that starts at PASSWORD. suspendFunction22 may be
     * null and is not checked for null.
     */
    public static final void PinEntryContent(Function2 suspendFunction2, Function2 suspendFunction22, Function2 suspendFunction23, Function0 callback, Function0 callback2, Composer composerImpl2, int i) {
        suspendFunction2.getClass();
        suspendFunction23.getClass();
        callback.getClass();
        callback2.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.startRestartGroup(1062852617);
        // The 9363 test below needs bits 1024 and 8192 for callback and callback2, and these come
        // only from i.
        int i3 = i | (composerImpl.changedInstance(suspendFunction2) ? 4 : 2) | (composerImpl.changedInstance(suspendFunction22) ? 32 : 16) | (composerImpl.changedInstance(suspendFunction23) ? 256 : 128);
        if (composerImpl.shouldExecute((i3 & 9363) != 9362, i3 & 1)) {
            // Error texts are resolved here in composition and passed as plain strings to the body
            // lambda.
            String e0 = StringResources_androidKt.stringResource(R.string.pin_err_wrong_password, composerImpl, 0);
            String e02 = StringResources_androidKt.stringResource(R.string.pin_err_save, composerImpl, 0);
            String e03 = StringResources_androidKt.stringResource(R.string.pin_err_mismatch, composerImpl, 0);
            Object O = composerImpl.rememberedValue();
            ForgotPinStep pinType = ForgotPinStep.PASSWORD;
            Object emptyMarker = Composer.Companion.getEmpty();
            if (O == emptyMarker) {
                // The step state, created once. Later passes read it from its slot rather than
                // resetting it to PASSWORD.
                O = SnapshotStateKt.mutableStateOf(pinType, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O);
            }
            MutableState mutableValue = (MutableState) O;
            Object O2 = composerImpl.rememberedValue();
            if (O2 == emptyMarker) {
                // The next five slots hold two text values, two flags and a nullable value. They
                // are created in this fixed order, and the body lambda receives them.
                O2 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O2);
            }
            MutableState mutableValue2 = (MutableState) O2;
            Object O3 = composerImpl.rememberedValue();
            if (O3 == emptyMarker) {
                O3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O3);
            }
            MutableState mutableValue3 = (MutableState) O3;
            Object O4 = composerImpl.rememberedValue();
            if (O4 == emptyMarker) {
                O4 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O4);
            }
            MutableState mutableValue4 = (MutableState) O4;
            Object O5 = composerImpl.rememberedValue();
            if (O5 == emptyMarker) {
                O5 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O5);
            }
            MutableState mutableValue5 = (MutableState) O5;
            Object O6 = composerImpl.rememberedValue();
            if (O6 == emptyMarker) {
                O6 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O6);
            }
            MutableState mutableValue6 = (MutableState) O6;
            Object O7 = composerImpl.rememberedValue();
            if (O7 == emptyMarker) {
                O7 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(O7);
            }
            CoroutineScope coroutineScope3 = (CoroutineScope) O7;
            // The general entry body is shown when there is no suspendFunction22 or the step is no
            // longer PASSWORD. Otherwise a body built from suspendFunction22, callback2 and the
            // step state is shown.
            if (suspendFunction22 == null || ((ForgotPinStep) mutableValue.getValue()) != pinType) {
                // The empty group keeps this branch's group structure apart from the other branch.
                composerImpl.startReplaceGroup(933978969);
                composerImpl.endReplaceGroup();
                PinSurface(callback2, ComposableLambdaKt.rememberComposableLambda(430299151, true, new PinEntryBody(coroutineScope3, suspendFunction2, e0, suspendFunction23, callback, e02, e03, mutableValue, mutableValue2, mutableValue5, mutableValue6, mutableValue3, callback2, mutableValue4), composerImpl, 54), composerImpl, 54);
            } else {
                composerImpl.startReplaceGroup(944460379);
                PinSurface(callback2, ComposableLambdaKt.rememberComposableLambda(72499626, true, new SharedComposeLambda(suspendFunction22, callback2, mutableValue), composerImpl, 54), composerImpl, 54);
                composerImpl.endReplaceGroup();
                // This branch closes the restart group itself and returns at once. The restart
                // group must be ended exactly once on every path.
                ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
                if (recomposeScope != null) {
                    recomposeScope.updateScope(new EmitLabel(suspendFunction2, suspendFunction22, suspendFunction23, callback, callback2, i, (byte) 0));
                }
                return;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // This path registers the restart with tag 1, while the early-return path uses tag 0.
            recomposeScope.updateScope(new EmitLabel(suspendFunction2, suspendFunction22, suspendFunction23, callback, callback2, i, (byte) 1));
        }
    }

    /**
     * Runs a PIN change dialog. Its step, text and error slots and a coroutine scope are handed to
     * the change body, and dismissing the dialog calls callback.
     */
    public static final void PinChangeContent(boolean z, Function2 suspendFunction2, Function1 lambda1, Function0 callback, Composer composerImpl2, int i) {
        suspendFunction2.getClass();
        lambda1.getClass();
        callback.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.startRestartGroup(-1784628146);
        // Bits are computed for z, suspendFunction2 and lambda1. The callback's 1024 bit must come
        // from i for the 1171 test to skip.
        int i3 = i | (composerImpl.changed(z) ? 4 : 2) | (composerImpl.changedInstance(suspendFunction2) ? 32 : 16) | (composerImpl.changedInstance(lambda1) ? 256 : 128);
        if (composerImpl.shouldExecute((i3 & 1171) != 1170, i3 & 1)) {
            String e0 = StringResources_androidKt.stringResource(R.string.pin_err_save, composerImpl, 0);
            String e02 = StringResources_androidKt.stringResource(R.string.pin_err_mismatch, composerImpl, 0);
            String e03 = StringResources_androidKt.stringResource(R.string.pin_err_remove, composerImpl, 0);
            Object O = composerImpl.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (O == emptyMarker) {
                // The first step is chosen only on the first composition: CHOICE when z is true,
                // SET_ENTER otherwise. Later changes to z do not reset it.
                O = SnapshotStateKt.mutableStateOf(z ? PinSetupStep.CHOICE : PinSetupStep.SET_ENTER, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O);
            }
            MutableState mutableValue = (MutableState) O;
            Object O2 = composerImpl.rememberedValue();
            if (O2 == emptyMarker) {
                O2 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O2);
            }
            MutableState mutableValue2 = (MutableState) O2;
            Object O3 = composerImpl.rememberedValue();
            if (O3 == emptyMarker) {
                O3 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(O3);
            }
            MutableState mutableValue3 = (MutableState) O3;
            Object O4 = composerImpl.rememberedValue();
            if (O4 == emptyMarker) {
                O4 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(O4);
            }
            CoroutineScope coroutineScope3 = (CoroutineScope) O4;
            // Save, mismatch and remove error texts go to the body as strings resolved in this
            // pass.
            PinSurface(callback, ComposableLambdaKt.rememberComposableLambda(-16152492, true, new PinChangeBody(callback, coroutineScope3, suspendFunction2, e0, e02, mutableValue, mutableValue3, mutableValue2, lambda1, e03), composerImpl, 54), composerImpl, 54);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new PinChangeRestart(z, suspendFunction2, lambda1, callback, i));
        }
    }

    /**
     * Draws one short line of 12-sized note text in a palette color, with small padding.
     */
    public static final void PinNoteText(String str, Composer composerImpl2, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composerImpl2;
        composerImpl.startRestartGroup(-1566625493);
        int i3 = i | (composerImpl.changed(str) ? 4 : 2);
        // With one argument, skipping needs only bit 2 (text unchanged) and bit 1 clear.
        if (composerImpl.shouldExecute((i3 & 3) != 2, i3 & 1)) {
            ComposeShims.Text(str, ComposeShims.paddingDp(Modifier.Companion, 4.0f, 4.0f, 0.0f, 0.0f), PaletteColors.c, TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262120, composerImpl, 0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new NoteTextRestart(str, i, (byte) 2));
        }
    }
}
