/*
 * Draws the tour's "take a tour?" prompt as a composable lambda, called with the Boolean flag, the
 * Composer and the changed-flags int. It remembers one Animatable for the entrance and launches
 * AnimationEffect to run it to 1. It then emits a full-size centred Box, dimmed behind by
 * PromptScrim, holding renderDetailPanel. The panel's layer follows the same Animatable through
 * AnimatedLayerLambda, so the card fades and scales in with that one value. The decline and accept
 * buttons are remembered ClickLambda instances 16 and 17.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import com.norteren.doevstream.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The tour prompt (renderGatedSection's dialog content, given the animations-off flag): "Take a tour?" on a dimmed
 * screen, with No thanks and Yes (HomeScreenContent.renderDetailPanel).
 */
public final class TourPromptContent implements Function3 {
    public final byte kind;
    /**
     * The panel model, cast to DeviceType on every invoke and handed straight to
     * renderDetailPanel.
     */
    public final Object data;

    public TourPromptContent(Object data, byte kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int changedFlag = 4;
        Object emptyMarker = Composer.Companion.getEmpty();
        Continuation none = null;
        Unit unit = Unit.INSTANCE;
        Object data = this.data;
                DeviceType panelModel = (DeviceType) data;
                boolean booleanValue = ((Boolean) first).booleanValue();
                Composer composer = (Composer) second;
                int intValue = ((Integer) third).intValue();
                // When the caller's flags leave the Boolean's bits unset, the composer compares
                // the Boolean itself: 4 marks it changed, 2 marks it the same, and that result is
                // merged into intValue.
                if ((intValue & 6) == 0) {
                    if (!((ComposerImpl) composer).changed(booleanValue)) {
                        changedFlag = 2;
                    }
                    intValue |= changedFlag;
                }
                // The body runs unless the flags masked by 19 equal 18; for example, intValue 18
                // gives 18 & 19 = 18, so shouldExecute may skip and keep the previous output.
                boolean shouldRun = (intValue & 19) != 18;
                int skipBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                    Object animatableSlot = composerImpl.rememberedValue();
                    if (animatableSlot == emptyMarker) {
                        // Created only while the slot is empty, so a later change of the Boolean
                        // does not reset it. With animations off it starts at 1, so the animation
                        // to 1 shows nothing; otherwise it starts at 0. The 0.01 is its visibility
                        // threshold.
                        animatableSlot = AnimatableKt.Animatable(booleanValue ? 1.0f : 0.0f, 0.01f);
                        composerImpl.updateRememberedValue(animatableSlot);
                    }
                    Animatable animatable = (Animatable) animatableSlot;
                    boolean animatableChanged = composerImpl.changed(animatable);
                    Object effectSlot = composerImpl.rememberedValue();
                    // The effect is rebuilt only when the Animatable instance differs.
                    // LaunchedEffect is keyed on Unit, so it starts once per entry into the
                    // composition, not on each recomposition.
                    if (animatableChanged || effectSlot == emptyMarker) {
                        effectSlot = new AnimationEffect((byte) 9, none, animatable);
                        composerImpl.updateRememberedValue(effectSlot);
                    }
                    EffectsKt.LaunchedEffect(unit, (Function2) effectSlot, composerImpl, 6);
                    Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    Object semanticsSlot = composerImpl.rememberedValue();
                    if (semanticsSlot == emptyMarker) {
                        // Holds no state, so it is remembered once and never rebuilt.
                        semanticsSlot = new PromptScrim((byte) 26);
                        composerImpl.updateRememberedValue(semanticsSlot);
                    }
                    Modifier boxModifier = DrawModifierKt.drawBehind(fill, (Function1) semanticsSlot);
                    MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    // The node is set up in a fixed order: reusable-node start, then create when
                    // inserting or reuse otherwise, then measure policy, locals, key hash and
                    // modifier. The endNode below must close it on the same path.
                    int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                    Integer num = hashCode;
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), num);
                    ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
                    String title = StringResources_androidKt.stringResource(R.string.tour2_prompt_title, composerImpl, 0);
                    String body = StringResources_androidKt.stringResource(R.string.tour2_prompt_body, composerImpl, 0);
                    // The layer block reads the Animatable while drawing, so the card's alpha and
                    // scale change without recomposing. At progress 0.5 it gives alpha 0.5 and
                    // scale 0.92 + 0.08 × 0.5 = 0.96.
                    boolean layerChanged = composerImpl.changed(animatable);
                    Object layerSlot = composerImpl.rememberedValue();
                    if (layerChanged || layerSlot == emptyMarker) {
                        layerSlot = new AnimatedLayerLambda(animatable, (byte) 0);
                        composerImpl.updateRememberedValue(layerSlot);
                    }
                    Function1 layerBlock = (Function1) layerSlot;
                    Modifier panelModifier = GraphicsLayerModifierKt.graphicsLayer(Modifier.Companion, layerBlock);
                    String noThanks = StringResources_androidKt.stringResource(R.string.tour2_no_thanks, composerImpl, 0);
                    Object declineSlot = composerImpl.rememberedValue();
                    // Remembered once; ClickLambda 16 marks the prompt answered through TourPrefs.
                    if (declineSlot == emptyMarker) {
                        declineSlot = new ClickLambda((byte) 16);
                        composerImpl.updateRememberedValue(declineSlot);
                    }
                    Function0 onDecline = (Function0) declineSlot;
                    // Not primary, so it is not the button that takes the focus or gets the filled
                    // style.
                    TourAction declineButton = new TourAction(noThanks, false, onDecline);
                    String yes = StringResources_androidKt.stringResource(R.string.tour2_yes, composerImpl, 0);
                    Object acceptSlot = composerImpl.rememberedValue();
                    if (acceptSlot == emptyMarker) {
                        // ClickLambda 17 sets promptAnswered and turns tour mode on in one state
                        // update.
                        acceptSlot = new ClickLambda((byte) 17);
                        composerImpl.updateRememberedValue(acceptSlot);
                    }
                    // The order of the list is the order the buttons are passed in: No thanks
                    // first, then Yes, the primary one.
                    TourAction[] buttons = new TourAction[2];
                    buttons[0] = declineButton;
                    Function0 onAccept = (Function0) acceptSlot;
                    buttons[1] = new TourAction(yes, true, onAccept);
                    HomeScreenContent.renderDetailPanel(panelModel, title, body, null, CollectionsKt.listOf(buttons), panelModifier, null, null, null, composerImpl, 3072, 448);
                    composerImpl.endNode();
                } else {
                    // When skipping, the Box, the strings and the remembered lambdas are left as
                    // they were last composed.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
    }
}
