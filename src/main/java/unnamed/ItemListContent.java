/*
 * Draws one step of a guided tour as a Compose body that is called with a visibility flag, the
 * composer and its change bits. A remembered index picks the current entry from a list of
 * step/flag pairs. Remembered sizes, offsets and animatables feed a placement coroutine that moves
 * the spotlight hole, the card and the arrow, while a second effect fades the overlay whenever
 * visibility changes. The full-screen box's positioning listener and the card's size listener are
 * given the same size states that key the placement effect, so a new measurement restarts
 * placement. Back and Next/Done are handed the shared index state.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Density;
import com.norteren.doevstream.R;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

/**
 * A page's tour steps (renderItemList's dialog content, given the animations-off flag): the screen dimmed around a
 * spotlight on the step's anchor, and the step's card beside it (HomeScreenContent.renderDetailPanel) with its
 * counter and End tour, Skip, Back and Next / Done.
 */
public final class ItemListContent implements Function3 {
	public final byte kind;
	/**
	 * List of Pair(TourStep, Boolean). invoke indexes it with the remembered step counter, so the
	 * list must hold at least one entry or the first get throws.
	 */
	public final Object stepContent;
	/**
	 * Cast to DeviceType in invoke. TV gets a 40 dp side margin, and every other type gets 16 dp.
	 */
	public final Object stepState;
	/**
	 * Despite its name, this is cast to the callback behind Skip, and the same callback is also
	 * handed to Next/Done.
	 */
	public final Object onBack;
	/**
	 * Cast to the callback run by the End tour entry.
	 */
	public final Object onNext;

	public ItemListContent(Object stepContent, Object stepState, Object onBack, Object onNext, byte kind) {
		this.kind = kind;
		this.stepContent = stepContent;
		this.stepState = stepState;
		this.onBack = onBack;
		this.onNext = onNext;
	}

	/**
	 * Arguments arrive in this order: visible as a Boolean, the Composer, then the change bits as
	 * an Integer.
	 */
	@Override
	public final Object invoke(Object first, Object second, Object third) {
		Modifier modifierCompanion = Modifier.Companion;
		Object empty = Composer.Companion.getEmpty();
		Unit unit = Unit.INSTANCE;
		boolean falseValue = false;
		Object onBack = this.onBack;
		Object onNext = this.onNext;
		Object stepState = this.stepState;
		Object stepContent = this.stepContent;
				List steps = (List) stepContent;
				DeviceType holder = (DeviceType) stepState;
				Function0 endCallback = (Function0) onNext;
				Function0 skipCallback = (Function0) onBack;
				Boolean visibleArg = (Boolean) first;
				boolean visible = visibleArg.booleanValue();
				Composer composerArg = (Composer) second;
				int changed = ((Integer) third).intValue();
				// When the caller has not reported whether visible changed (bits 2 and 4 both
				// clear), ask the composer and record 4 for changed or 2 for unchanged.
				if ((changed & 6) == 0) {
					changed |= ((ComposerImpl) composerArg).changed(visible) ? 4 : 2;
				}
				// Skipping is allowed only when changed & 19 equals 18, that is, bits 2 and 16 are
				// set and bit 1 is clear. A visible change records 4 instead of 2 and so always
				// forces execution. shouldExecute makes the final call.
				boolean needsUpdate = (changed & 19) != 18;
				int forceBit = changed & 1;
				ComposerImpl composer = (ComposerImpl) composerArg;
				if (composer.shouldExecute(needsUpdate, forceBit)) {
					Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());

					// Each remembered slot below is read and written in a fixed order on every
					// pass. Compose matches slots by position, so adding, removing or reordering a
					// remember step outside a group shifts every later value.
					Object cachedScope = composer.rememberedValue();
					if (cachedScope == empty) {
						cachedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
						composer.updateRememberedValue(cachedScope);
					}
					CoroutineScope scope = (CoroutineScope) cachedScope;
					Object cachedIndex = composer.rememberedValue();
					if (cachedIndex == empty) {
						// Index of the current step, starting at 0. Back and Next/Done are given
						// this same state object.
						cachedIndex = SnapshotIntStateKt.mutableIntStateOf(0);
						composer.updateRememberedValue(cachedIndex);
					}
					MutableIntState indexState, indexStateRef = indexState = (MutableIntState) cachedIndex;
					MutableIntState counter = indexState;
					// Reading the index during composition subscribes this body to it, so any
					// change recomposes with the new step. An index outside the list throws here.
					Pair stepPair = (Pair) steps.get(counter.getIntValue());
					TourStep step = (TourStep) stepPair.getFirst();
					boolean highlighted = ((Boolean) stepPair.getSecond()).booleanValue();
					Object cachedTarget = composer.rememberedValue();
					if (cachedTarget == empty) {
						// The target offset and root size start at zero and are handed to the root
						// box's positioning listener. The card size, below, is handed to the
						// card's size-changed listener.
						cachedTarget = SnapshotStateKt.mutableStateOf(ComposeShims.offsetZero(), SnapshotStateKt.structuralEqualityPolicy());
						composer.updateRememberedValue(cachedTarget);
					}
					MutableState targetState = (MutableState) cachedTarget;
					Object cachedRootSize = composer.rememberedValue();
					if (cachedRootSize == empty) {
						cachedRootSize = SnapshotStateKt.mutableStateOf(ComposeShims.sizeZero(), SnapshotStateKt.structuralEqualityPolicy());
						composer.updateRememberedValue(cachedRootSize);
					}
					MutableState rootSizeState = (MutableState) cachedRootSize;
					Object cachedCardSize = composer.rememberedValue();
					if (cachedCardSize == empty) {
						cachedCardSize = SnapshotStateKt.mutableStateOf(ComposeShims.sizeZero(), SnapshotStateKt.structuralEqualityPolicy());
						composer.updateRememberedValue(cachedCardSize);
					}
					MutableState cardSizeState = (MutableState) cachedCardSize;
					Object cachedHoleLeft = composer.rememberedValue();
					if (cachedHoleLeft == empty) {
						// There are nine animatables here (four hole edges, hole alpha, card x and
						// y, arrow offset and card alpha), plus the overlay alpha further down.
						// All ten start at 0 with a 0.01 visibility threshold and are driven by
						// the effects launched below.
						cachedHoleLeft = AnimatableKt.Animatable(0.0f, 0.01f);
						composer.updateRememberedValue(cachedHoleLeft);
					}
					Animatable holeLeft = (Animatable) cachedHoleLeft;
					Object cachedHoleTop = composer.rememberedValue();
					if (cachedHoleTop == empty) {
						cachedHoleTop = AnimatableKt.Animatable(0.0f, 0.01f);
						composer.updateRememberedValue(cachedHoleTop);
					}
					Animatable holeTop = (Animatable) cachedHoleTop;
					Object cachedHoleRight = composer.rememberedValue();
					if (cachedHoleRight == empty) {
						cachedHoleRight = AnimatableKt.Animatable(0.0f, 0.01f);
						composer.updateRememberedValue(cachedHoleRight);
					}
					Animatable holeRight = (Animatable) cachedHoleRight;
					Object cachedHoleBottom = composer.rememberedValue();
					if (cachedHoleBottom == empty) {
						cachedHoleBottom = AnimatableKt.Animatable(0.0f, 0.01f);
						composer.updateRememberedValue(cachedHoleBottom);
					}
					Animatable holeBottom = (Animatable) cachedHoleBottom;
					Object cachedHoleAlpha = composer.rememberedValue();
					if (cachedHoleAlpha == empty) {
						cachedHoleAlpha = AnimatableKt.Animatable(0.0f, 0.01f);
						composer.updateRememberedValue(cachedHoleAlpha);
					}
					Animatable holeAlpha = (Animatable) cachedHoleAlpha;
					Object cachedCardX = composer.rememberedValue();
					if (cachedCardX == empty) {
						cachedCardX = AnimatableKt.Animatable(0.0f, 0.01f);
						composer.updateRememberedValue(cachedCardX);
					}
					Animatable cardX = (Animatable) cachedCardX;
					Object cachedCardY = composer.rememberedValue();
					if (cachedCardY == empty) {
						cachedCardY = AnimatableKt.Animatable(0.0f, 0.01f);
						composer.updateRememberedValue(cachedCardY);
					}
					Animatable cardY = (Animatable) cachedCardY;
					Object cachedArrowOffset = composer.rememberedValue();
					if (cachedArrowOffset == empty) {
						cachedArrowOffset = AnimatableKt.Animatable(0.0f, 0.01f);
						composer.updateRememberedValue(cachedArrowOffset);
					}
					Animatable arrowOffset = (Animatable) cachedArrowOffset;
					Object cachedCardAlpha = composer.rememberedValue();
					if (cachedCardAlpha == empty) {
						cachedCardAlpha = AnimatableKt.Animatable(0.0f, 0.01f);
						composer.updateRememberedValue(cachedCardAlpha);
					}
					Animatable cardAlpha = (Animatable) cachedCardAlpha;
					Object cachedPlacement = composer.rememberedValue();
					if (cachedPlacement == empty) {
						// Placement starts at CENTER. The same state goes to the placement
						// coroutine and to the setter callback handed to the panel.
						cachedPlacement = SnapshotStateKt.mutableStateOf(Placement.CENTER, SnapshotStateKt.structuralEqualityPolicy());
						composer.updateRememberedValue(cachedPlacement);
					}
					MutableState placementState = (MutableState) cachedPlacement;
					Object cachedReady = composer.rememberedValue();
					if (cachedReady == empty) {
						// Starts false and, in this body, is only handed to the placement
						// coroutine.
						cachedReady = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
						composer.updateRememberedValue(cachedReady);
					}
					MutableState readyState = (MutableState) cachedReady;

					Object cachedOverlayAlpha = composer.rememberedValue();
					if (cachedOverlayAlpha == empty) {
						cachedOverlayAlpha = AnimatableKt.Animatable(0.0f, 0.01f);
						composer.updateRememberedValue(cachedOverlayAlpha);
					}
					Animatable overlayAlpha = (Animatable) cachedOverlayAlpha;

					// Layout distances are given in dp and converted with the current density: a
					// side margin of 40 on TV or 16 elsewhere, 18 for the gap and 10 for spacing.
					float sideMarginPx = ComposeShims.toPx(density, holder == DeviceType.TV ? 40.0f : 16.0f);
					float gapPx = ComposeShims.toPx(density, 18.0f);
					float spacingPx = ComposeShims.toPx(density, 10.0f);

					Integer stepIndex = counter.getIntValue();
					Object cardSize = cardSizeState.getValue();
					Object rootSize = rootSizeState.getValue();
					// This uses the non-short-circuit | so that every changed() call runs. Each
					// call consumes a slot, and stopping early on a true result would misalign
					// every later slot.
					boolean keysChanged = composer.changed(highlighted) | composer.changed(step) | composer.changed(spacingPx) | composer.changed(density) | composer.changed(sideMarginPx) | composer.changed(gapPx);
					int visibleBits = changed & 14;
					// visibleBits == 4 means visible changed. A show or hide therefore rebuilds
					// the placement coroutine, as does a change to the step, its flag, the
					// measurements or any animatable instance.
					boolean placementChanged = visibleBits == 4 | keysChanged | composer.changedInstance(cardX) | composer.changedInstance(cardY) | composer.changedInstance(arrowOffset) | composer.changedInstance(holeLeft) | composer.changedInstance(holeTop) | composer.changedInstance(holeRight) | composer.changedInstance(holeBottom) | composer.changedInstance(cardAlpha) | composer.changedInstance(holeAlpha);
					Object placementEffect = composer.rememberedValue();
					if (placementChanged || placementEffect == empty) {
						Animatable keptArrowOffset, keptHoleTop, keptCardY, keptCardX;
						placementEffect = new TooltipPlacementCoroutine(highlighted, step, sideMarginPx, gapPx, visible, keptCardX = cardX, keptCardY = cardY, keptArrowOffset = arrowOffset, cardSizeState, rootSizeState, spacingPx, density, targetState, placementState, readyState, holeLeft, keptHoleTop = holeTop, holeRight, holeBottom, cardAlpha, holeAlpha, null);
						cardX = keptCardX;
						cardY = keptCardY;
						arrowOffset = keptArrowOffset;
						holeTop = keptHoleTop;
						composer.updateRememberedValue(placementEffect);
					}
					// The coroutine restarts only when the step index, card size or root size key
					// changes. A lambda rebuilt while these keys stay equal does not replace the
					// one already running.
					EffectsKt.LaunchedEffect(stepIndex, cardSize, rootSize, (Function2) placementEffect, composer, 0);

					// Rebuilt when visible changes. It is also keyed on visibleArg, so each show
					// or hide restarts the overlay fade.
					boolean fadeChanged = visibleBits == 4 | composer.changedInstance(overlayAlpha);
					Object fadeEffect = composer.rememberedValue();
					if (fadeChanged || fadeEffect == empty) {
						fadeEffect = new OverlayFadeEffect(overlayAlpha, visible, null);
						composer.updateRememberedValue(fadeEffect);
					}
					EffectsKt.LaunchedEffect(visibleArg, (Function2) fadeEffect, composer, 0);
					long overlayColor = HomeScreenContent.dimmedColor;
					float strokePx = ComposeShims.toPx(density, 3.0f);
					float radiusPx = ComposeShims.toPx(density, 14.0f);
					Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
					// Created once with no keys, because it captures only the target-offset and
					// root-size states, whose instances stay the same across passes.
					Object rootListener = composer.rememberedValue();
					if (rootListener == empty) {
						rootListener = new TourRootPlacement(targetState, rootSizeState, (byte) 5);
						composer.updateRememberedValue(rootListener);
					}
					Modifier rootModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(fillModifier, (Function1) rootListener);
					// The draw lambda is rebuilt if any animatable it captures, the 14 dp corner
					// radius or the 3 dp stroke changes. The overlay colour is a shared constant
					// from HomeScreenContent.
					boolean drawChanged = composer.changedInstance(holeAlpha) | composer.changedInstance(holeLeft) | composer.changedInstance(holeTop) | composer.changedInstance(holeRight) | composer.changedInstance(holeBottom) | composer.changed(radiusPx) | composer.changedInstance(overlayAlpha) | composer.changed(strokePx);
					Object drawLambda = composer.rememberedValue();
					if (drawChanged || drawLambda == empty) {
						drawLambda = new HighlightDrawLambda(holeAlpha, overlayAlpha, overlayColor, holeLeft, holeTop, holeRight, holeBottom, radiusPx, strokePx);
						composer.updateRememberedValue(drawLambda);
					}
					Modifier drawnModifier = DrawModifierKt.drawBehind(rootModifier, (Function1) drawLambda);
					// Uses a top-start box, so the card sits at the top-left and is moved only by
					// its offset lambda.
					MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
					int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, drawnModifier);
					ComposeUiNode.Companion.getClass();
					// Emits the full-screen box as a layout node by hand. On first insert a node
					// is created, and later passes reuse it; then the measure policy, locals, key
					// hash and modifier are applied. The node stays open until endNode below, so
					// the card becomes its child.
					composer.startReusableNode();
					if (composer.getInserting()) {
						composer.createNode(ComposeUiNode.Companion.getConstructor());
					} else {
						composer.useNode();
					}
					ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
					ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
					Integer keyHashBoxed = keyHash;
					ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), keyHashBoxed);
					ComposeShims.updaterReconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
					ComposeShims.updaterSet(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
					boolean isLast;
					// isLast selects the Done label and is captured by Next/Done. With 3 steps it
					// is true only at index 2.
					if (counter.getIntValue() == steps.size() - 1) {
						isLast = true;
					} else {
						isLast = false;
					}
					String title = StringResources_androidKt.stringResource(step.title, composer, 0);
					String message = StringResources_androidKt.stringResource(step.body, composer, 0);
					String counterText;
					// Counter text exists only when there is more than one step. Both branches
					// open a replace group with its own key, so the slots after this point line up
					// either way.
					if (steps.size() > 1) {
						composer.startReplaceGroup(-8818561);
						// The counter is shown 1-based: index 1 of 3 steps passes (2, 3) to the
						// counter string.
						Object[] counterArgs = new Object[]{counter.getIntValue() + 1, steps.size()};
						counterText = StringResources_androidKt.stringResource(R.string.tour_step_counter, counterArgs, composer, 0);
						composer.endReplaceGroup();
					} else {
						composer.startReplaceGroup(-273306849);
						composer.endReplaceGroup();
						counterText = null;
					}
					// The card offset comes from the cardX and cardY animatables through a lambda.
					// The animated values are therefore read at placement rather than during
					// composition.
					boolean offsetChanged = composer.changedInstance(cardX) | composer.changedInstance(cardY);
					Object offsetLambda = composer.rememberedValue();
					if (offsetChanged || offsetLambda == empty) {
						offsetLambda = new CardOffsetLambda(cardX, cardY, (byte) 10);
						composer.updateRememberedValue(offsetLambda);
					}
					Modifier offsetModifier = OffsetKt.offset(modifierCompanion, (Function1) offsetLambda);
					// Created once with no keys, since it captures only the card-size state. A new
					// card size changes a LaunchedEffect key above and restarts placement.
					Object sizeListener = composer.rememberedValue();
					if (sizeListener == empty) {
						sizeListener = new SizeListenerLambda(cardSizeState, (byte) 9);
						composer.updateRememberedValue(sizeListener);
					}
					Modifier sizedModifier = OnRemeasuredModifierKt.onSizeChanged(offsetModifier, (Function1) sizeListener);
					boolean alphaChanged = composer.changedInstance(cardAlpha);
					Object alphaLambda = composer.rememberedValue();
					if (alphaChanged || alphaLambda == empty) {
						alphaLambda = new LayerLambda(cardAlpha, (byte) 1);
						composer.updateRememberedValue(alphaLambda);
					}
					Modifier cardModifier = GraphicsLayerModifierKt.graphicsLayer(sizedModifier, (Function1) alphaLambda);
					// The action list is built inside its own replace group. The order is End
					// tour, Skip, Back when past the first step, then Next/Done.
					composer.startReplaceGroup(-8799150);
					List actions = CollectionsKt.createListBuilder();
					String endLabel = StringResources_androidKt.stringResource(R.string.tour2_end, composer, 0);
					boolean endChanged = composer.changed(endCallback);
					Object endAction = composer.rememberedValue();
					if (endChanged || endAction == empty) {
						endAction = new CallbackInvoker(endCallback, (byte) 12);
						composer.updateRememberedValue(endAction);
					}
					Function0 endClick = (Function0) endAction;
					// Only the Next/Done entry is built with true as its second argument; the
					// other three entries get false.
					TourAction endEntry = new TourAction(endLabel, falseValue, endClick);
					actions.add(endEntry);

					String skipLabel = StringResources_androidKt.stringResource(R.string.tour_skip, composer, 0);
					boolean skipChanged = composer.changed(skipCallback);
					Object skipAction = composer.rememberedValue();
					if (skipChanged || skipAction == empty) {
						skipAction = new CallbackInvoker(skipCallback, (byte) 13);
						composer.updateRememberedValue(skipAction);
					}
					Function0 skipClick = (Function0) skipAction;
					TourAction skipEntry = new TourAction(skipLabel, false, skipClick);
					actions.add(skipEntry);
					MutableIntState indexRef;
					// Back is added only past step 0. Its lambda has no keys because it captures
					// only the index state.
					if (counter.getIntValue() > 0) {
						composer.startReplaceGroup(11361164);
						String backLabel = StringResources_androidKt.stringResource(R.string.tour_back, composer, 0);
						Object backAction = composer.rememberedValue();
						if (backAction == empty) {
							backAction = new StepBackLambda(indexRef = indexStateRef, (byte) 2);
							composer.updateRememberedValue(backAction);
						} else {
							indexRef = indexStateRef;
						}
						Function0 backClick = (Function0) backAction;
						TourAction backEntry = new TourAction(backLabel, false, backClick);
						actions.add(backEntry);
					} else {
						indexRef = indexStateRef;
						// With no Back entry, an empty group with a different key is opened. The
						// shared endReplaceGroup below closes whichever branch ran.
						composer.startReplaceGroup(335584085);
					}
					composer.endReplaceGroup();
					String nextLabel = StringResources_androidKt.stringResource(isLast ? R.string.tour2_done : R.string.tour_next, composer, 0);
					// Rebuilt when isLast flips or the Skip callback changes, because both are
					// captured along with the index state.
					boolean nextChanged = composer.changed(isLast) | composer.changed(skipCallback);
					Object nextAction = composer.rememberedValue();
					if (nextChanged || nextAction == empty) {
						nextAction = new StepForwardLambda(isLast, skipCallback, indexRef, (byte) 3);
						composer.updateRememberedValue(nextAction);
					}
					Function0 nextClick = (Function0) nextAction;
					TourAction nextEntry = new TourAction(nextLabel, true, nextClick);
					actions.add(nextEntry);

					// Turns the builder into the list passed to the panel before the enclosing
					// group is closed.
					List builtActions = CollectionsKt.build(actions);
					composer.endReplaceGroup();
					int currentIndex = counter.getIntValue();
					Object placementSetter = composer.rememberedValue();
					if (placementSetter == empty) {
						// Created once, since it captures only the placement state.
						placementSetter = new ValueSetterLambda(placementState, (byte) 17);
						composer.updateRememberedValue(placementSetter);
					}
					Function0 placementCallback = (Function0) placementSetter;
					boolean arrowChanged = composer.changedInstance(arrowOffset);
					Object arrowAction = composer.rememberedValue();
					if (arrowChanged || arrowAction == empty) {
						arrowAction = new AnimatableTargetLambda(arrowOffset, (byte) 25);
						composer.updateRememberedValue(arrowAction);
					}
					// The panel receives the device type, the texts, the actions, the offset, size
					// and alpha modifier chain for the card, the placement and arrow callbacks,
					// and the current index.
					HomeScreenContent.renderDetailPanel(holder, title, message, counterText, builtActions, cardModifier, placementCallback, (Function0) arrowAction, currentIndex, composer, 1572864, 0);
					composer.endNode();
				} else {
					// Nothing relevant changed on a skippable pass, so the group is kept exactly
					// as it was composed before.
					composer.skipToGroupEnd();
				}
				return unit;
	}
}
