package unnamed;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.collections.CollectionsKt;
import com.norteren.doevstream.R;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.text.StringsKt;

/**
 * Lambda with several bodies chosen by kind; the four fields are cast differently per kind, so a
 * constructor call must pass them in the order that kind's case reads them.
 */
public final class TourStepComposable implements Function3 {
	public final byte kind;
	public final Object stepContent;
	public final Object stepState;
	public final Object onBack;
	public final Object onNext;

	/**
	 * Always builds kind 1; the argument order matches the casts in case 1.
	 */
	public TourStepComposable(Function2 stepContent, ContextHolder stepState, Function3 onBack, Function0 onNext) {
		this.kind = 1;
		this.stepContent = stepContent;
		this.stepState = stepState;
		this.onBack = onBack;
		this.onNext = onNext;
	}

	@Override
	public final Object invoke(Object first, Object second, Object third) {
		byte kind = this.kind;
		Modifier modifierCompanion = Modifier.Companion;
		Object empty = Composer.Companion.getEmpty();
		Unit unit = Unit.INSTANCE;
		boolean falseValue = false;
		Object onBack = this.onBack;
		Object onNext = this.onNext;
		Object stepState = this.stepState;
		Object stepContent = this.stepContent;
		// Kinds 0 to 5 have their own case; any other value runs the default body.
		switch (kind) {
			case 0: {
				List steps = (List) stepContent;
				HomeKind holder = (HomeKind) stepState;
				Function0 endCallback = (Function0) onNext;
				Function0 skipCallback = (Function0) onBack;
				Boolean visibleArg = (Boolean) first;
				boolean visible = visibleArg.booleanValue();
				Composer composerArg = (Composer) second;
				int changed = ((Integer) third).intValue();
				// Bits 1-2 of changed hold the first argument's change state; when both are clear
				// the caller did not compare it, so compare here: 4 means changed, 2 means same.
				if ((changed & 6) == 0) {
					changed |= ((RuntimeComposer) composerArg).changedBoolean(visible) ? 4 : 2;
				}
				// Skipping is allowed only when the masked bits are exactly 18 (bits 16 and 2 set,
				// bit 1 clear); any other combination composes.
				boolean needsUpdate = (changed & 19) != 18;
				int forceBit = changed & 1;
				RuntimeComposer composer = (RuntimeComposer) composerArg;
				if (composer.shouldCompose(forceBit, needsUpdate)) {
					DensityConverter density = (DensityConverter) composer.consume(NodeKey.DENSITY);

					// Remembered slots are read strictly in sequence, so this run of remember
					// blocks must keep the same order and count on every pass; inserting or moving
					// one shifts every later slot onto the wrong value.
					Object cachedScope = composer.rememberedValue();
					if (cachedScope == empty) {
						cachedScope = Effects.rememberScope(composer);
						composer.updateRememberedValue(cachedScope);
					}
					CoroutineScope scope = (CoroutineScope) cachedScope;
					Object cachedIndex = composer.rememberedValue();
					if (cachedIndex == empty) {
						// The step index starts at 0 and lives for as long as this group stays in
						// composition.
						cachedIndex = new CounterImpl(0);
						composer.updateRememberedValue(cachedIndex);
					}
					MutableIntState indexState, indexStateRef = indexState = (MutableIntState) cachedIndex;
					CounterImpl counter = (CounterImpl) indexState;
					// Each entry is a pair of a TourStep and a Boolean highlight flag; an empty
					// list, or an index outside 0..size-1, throws here.
					EpisodeKey stepPair = (EpisodeKey) steps.get(counter.getIntValue());
					TourStep step = (TourStep) stepPair.first;
					boolean highlighted = ((Boolean) stepPair.second).booleanValue();
					Object cachedTarget = composer.rememberedValue();
					if (cachedTarget == empty) {
						cachedTarget = ContinuationUtils.mutableStateOf(new TimeoutMark(0L));
						composer.updateRememberedValue(cachedTarget);
					}
					MutableState targetState = (MutableState) cachedTarget;
					Object cachedRootSize = composer.rememberedValue();
					if (cachedRootSize == empty) {
						cachedRootSize = ContinuationUtils.mutableStateOf(new PackedSize(0L));
						composer.updateRememberedValue(cachedRootSize);
					}
					MutableState rootSizeState = (MutableState) cachedRootSize;
					Object cachedCardSize = composer.rememberedValue();
					if (cachedCardSize == empty) {
						cachedCardSize = ContinuationUtils.mutableStateOf(new PackedSize(0L));
						composer.updateRememberedValue(cachedCardSize);
					}
					MutableState cardSizeState = (MutableState) cachedCardSize;
					Object cachedHoleLeft = composer.rememberedValue();
					if (cachedHoleLeft == empty) {
						cachedHoleLeft = AwaitAllHelper.animatable(0.0f);
						composer.updateRememberedValue(cachedHoleLeft);
					}
					AnimatableState holeLeft = (AnimatableState) cachedHoleLeft;
					Object cachedHoleTop = composer.rememberedValue();
					if (cachedHoleTop == empty) {
						cachedHoleTop = AwaitAllHelper.animatable(0.0f);
						composer.updateRememberedValue(cachedHoleTop);
					}
					AnimatableState holeTop = (AnimatableState) cachedHoleTop;
					Object cachedHoleRight = composer.rememberedValue();
					if (cachedHoleRight == empty) {
						cachedHoleRight = AwaitAllHelper.animatable(0.0f);
						composer.updateRememberedValue(cachedHoleRight);
					}
					AnimatableState holeRight = (AnimatableState) cachedHoleRight;
					Object cachedHoleBottom = composer.rememberedValue();
					if (cachedHoleBottom == empty) {
						cachedHoleBottom = AwaitAllHelper.animatable(0.0f);
						composer.updateRememberedValue(cachedHoleBottom);
					}
					AnimatableState holeBottom = (AnimatableState) cachedHoleBottom;
					Object cachedHoleAlpha = composer.rememberedValue();
					if (cachedHoleAlpha == empty) {
						cachedHoleAlpha = AwaitAllHelper.animatable(0.0f);
						composer.updateRememberedValue(cachedHoleAlpha);
					}
					AnimatableState holeAlpha = (AnimatableState) cachedHoleAlpha;
					Object cachedCardX = composer.rememberedValue();
					if (cachedCardX == empty) {
						cachedCardX = AwaitAllHelper.animatable(0.0f);
						composer.updateRememberedValue(cachedCardX);
					}
					AnimatableState cardX = (AnimatableState) cachedCardX;
					Object cachedCardY = composer.rememberedValue();
					if (cachedCardY == empty) {
						cachedCardY = AwaitAllHelper.animatable(0.0f);
						composer.updateRememberedValue(cachedCardY);
					}
					AnimatableState cardY = (AnimatableState) cachedCardY;
					Object cachedArrowOffset = composer.rememberedValue();
					if (cachedArrowOffset == empty) {
						cachedArrowOffset = AwaitAllHelper.animatable(0.0f);
						composer.updateRememberedValue(cachedArrowOffset);
					}
					AnimatableState arrowOffset = (AnimatableState) cachedArrowOffset;
					Object cachedCardAlpha = composer.rememberedValue();
					if (cachedCardAlpha == empty) {
						cachedCardAlpha = AwaitAllHelper.animatable(0.0f);
						composer.updateRememberedValue(cachedCardAlpha);
					}
					AnimatableState cardAlpha = (AnimatableState) cachedCardAlpha;
					Object cachedPlacement = composer.rememberedValue();
					if (cachedPlacement == empty) {
						cachedPlacement = ContinuationUtils.mutableStateOf(Alignment.CENTER);
						composer.updateRememberedValue(cachedPlacement);
					}
					MutableState placementState = (MutableState) cachedPlacement;
					Object cachedReady = composer.rememberedValue();
					if (cachedReady == empty) {
						cachedReady = ContinuationUtils.mutableStateOf(Boolean.FALSE);
						composer.updateRememberedValue(cachedReady);
					}
					MutableState readyState = (MutableState) cachedReady;

					Object cachedOverlayAlpha = composer.rememberedValue();
					if (cachedOverlayAlpha == empty) {
						cachedOverlayAlpha = AwaitAllHelper.animatable(0.0f);
						composer.updateRememberedValue(cachedOverlayAlpha);
					}
					AnimatableState overlayAlpha = (AnimatableState) cachedOverlayAlpha;

					// Side margin is 40 dp on TV and 16 dp otherwise, converted with the current
					// density.
					float sideMarginPx = density.dpToPx(holder == HomeKind.TV ? 40.0f : 16.0f);
					float gapPx = density.dpToPx(18.0f);
					float spacingPx = density.dpToPx(10.0f);

					Integer stepIndex = counter.getIntValue();
					PackedSize cardSize = (PackedSize) cardSizeState.getValue();
					long cardSizePacked = cardSize.packed;
					PackedSize rootSize = (PackedSize) rootSizeState.getValue();
					long rootSizePacked = rootSize.packed;
					// Non-short-circuit | is required: every changed call consumes a slot, so ||
					// would skip slots whenever an earlier key changed.
					boolean keysChanged = composer.changedBoolean(highlighted) | composer.changedObject(step) | composer.changedFloat(spacingPx) | composer.changedObject(density) | composer.changedFloat(sideMarginPx) | composer.changedFloat(gapPx);
					// A value of 4 here means the visible argument was found changed at the top of
					// this case.
					int visibleBits = changed & 14;
					boolean placementChanged = visibleBits == 4 | keysChanged | composer.changedInstance(cardX) | composer.changedInstance(cardY) | composer.changedInstance(arrowOffset) | composer.changedInstance(holeLeft) | composer.changedInstance(holeTop) | composer.changedInstance(holeRight) | composer.changedInstance(holeBottom) | composer.changedInstance(cardAlpha) | composer.changedInstance(holeAlpha);
					Object placementEffect = composer.rememberedValue();
					// The placement coroutine captures all these values, so it is rebuilt whenever
					// any of them changes, not only on first composition.
					if (placementChanged || placementEffect == empty) {
						AnimatableState keptArrowOffset, keptHoleTop, keptCardY, keptCardX;
						placementEffect = new TooltipPlacementCoroutine(highlighted, step, sideMarginPx, gapPx, visible, keptCardX = cardX, keptCardY = cardY, keptArrowOffset = arrowOffset, cardSizeState, rootSizeState, spacingPx, density, targetState, placementState, readyState, holeLeft, keptHoleTop = holeTop, holeRight, holeBottom, cardAlpha, holeAlpha, null);
						cardX = keptCardX;
						cardY = keptCardY;
						arrowOffset = keptArrowOffset;
						holeTop = keptHoleTop;
						composer.updateRememberedValue(placementEffect);
					}
					// Relaunched when the step index or either measured size changes; a new step
					// or a resize recomputes hole and card placement.
					Effects.launchWithThreeKeys(stepIndex, cardSize, rootSize, (Function2) placementEffect, composer);

					// Rebuilt when visibility flips or the overlay animatable is a new instance.
					boolean fadeChanged = visibleBits == 4 | composer.changedInstance(overlayAlpha);
					Object fadeEffect = composer.rememberedValue();
					if (fadeChanged || fadeEffect == empty) {
						fadeEffect = new ModifiedLambda(overlayAlpha, visible, null);
						composer.updateRememberedValue(fadeEffect);
					}
					// Keyed on the boxed visible flag, so each show or hide restarts the fade.
					Effects.launchWithKey(composer, (Function2) fadeEffect, visibleArg);
					long overlayColor = TourOverlay.OVERLAY_COLOR;
					float strokePx = density.dpToPx(3.0f);
					float radiusPx = density.dpToPx(14.0f);
					Radius fillModifier = Padding.MAX_SIZE;
					Object rootListener = composer.rememberedValue();
					if (rootListener == empty) {
						// Created once with no keys; the two states it writes are themselves
						// remembered once above, so they stay the same instances.
						rootListener = new ClearActionLambda(targetState, rootSizeState, (byte) 5);
						composer.updateRememberedValue(rootListener);
					}
					Modifier rootModifier = FlowCollectHelper.withPlacementListener(fillModifier, (Function1) rootListener);
					// Same non-short-circuit rule as above: every changed call must run to keep
					// slots aligned.
					boolean drawChanged = composer.changedInstance(holeAlpha) | composer.changedInstance(holeLeft) | composer.changedInstance(holeTop) | composer.changedInstance(holeRight) | composer.changedInstance(holeBottom) | composer.changedFloat(radiusPx) | composer.changedInstance(overlayAlpha) | composer.changedFloat(strokePx);
					Object drawLambda = composer.rememberedValue();
					if (drawChanged || drawLambda == empty) {
						drawLambda = new HighlightDrawLambda(holeAlpha, overlayAlpha, overlayColor, holeLeft, holeTop, holeRight, holeBottom, radiusPx, strokePx);
						composer.updateRememberedValue(drawLambda);
					}
					Modifier drawnModifier = AwaitFetch.withDrawing(rootModifier, (Function1) drawLambda);
					LayoutPolicy measurePolicy = Composable2.boxPolicy(NodeDefaults.TOP_START, false);
					int keyHash = Long.hashCode(composer.compoundKeyHash);
					LocalValueMap localMap = composer.currentLocalMap();
					Modifier materialized = LayoutFlags.materialize(composer, drawnModifier);
					UiNodes.COMPANION.getClass();
					composer.startReusableNode();
					// First composition creates the node; later passes reuse the existing one.
					if (composer.getInserting()) {
						composer.createNode(NodeConstructors.DEFAULT);
					} else {
						composer.useNode();
					}
					Invalidator.set(composer, NodeDefaults.SET_MEASURE_POLICY, measurePolicy);
					Invalidator.set(composer, NodeDefaults.SET_LOCAL_MAP, localMap);
					Integer keyHashBoxed = keyHash;
					Invalidator.set(composer, NodeDefaults.SET_KEY_HASH, keyHashBoxed);
					Invalidator.flush(composer);
					Invalidator.set(composer, NodeDefaults.SET_MODIFIER, materialized);
					boolean isLast;
					// True only on the final step; it selects the done label and is captured by
					// the forward action.
					if (counter.getIntValue() == steps.size() - 1) {
						isLast = true;
					} else {
						isLast = false;
					}
					String title = StringResources_androidKt.stringResource(step.titleRes, composer, 0);
					String message = StringResources_androidKt.stringResource(step.messageRes, composer, 0);
					String counterText;
					// The counter is shown only for tours of more than one step; index 1 of 3
					// formats args {2, 3}.
					if (steps.size() > 1) {
						composer.startReplaceGroup(-8818561);
						Object[] counterArgs = new Object[]{counter.getIntValue() + 1, steps.size()};
						counterText = StringResources_androidKt.stringResource(R.string.tour_step_counter, counterArgs, composer, 0);
						composer.endGroup(false);
					} else {
						// The empty group keeps both branches structurally alike so slots after it
						// line up.
						composer.startReplaceGroup(-273306849);
						composer.endGroup(false);
						counterText = null;
					}
					boolean offsetChanged = composer.changedInstance(cardX) | composer.changedInstance(cardY);
					Object offsetLambda = composer.rememberedValue();
					if (offsetChanged || offsetLambda == empty) {
						offsetLambda = new LambdaDispatcher2(cardX, cardY, (byte) 10);
						composer.updateRememberedValue(offsetLambda);
					}
					Modifier offsetModifier = ChannelUtils.withOffset(modifierCompanion, (Function1) offsetLambda);
					Object sizeListener = composer.rememberedValue();
					if (sizeListener == empty) {
						sizeListener = new SizeListenerLambda(cardSizeState, (byte) 9);
						composer.updateRememberedValue(sizeListener);
					}
					Modifier sizedModifier = ContextLocalizer.withSizeListener(offsetModifier, (Function1) sizeListener);
					boolean alphaChanged = composer.changedInstance(cardAlpha);
					Object alphaLambda = composer.rememberedValue();
					if (alphaChanged || alphaLambda == empty) {
						alphaLambda = new LayerLambda(cardAlpha, (byte) 1);
						composer.updateRememberedValue(alphaLambda);
					}
					Modifier cardModifier = StateFlowFactory.withLayerLambda(sizedModifier, (Function1) alphaLambda);
					// Group closed after the action list is built; it keeps the conditional back
					// entry below from shifting later slots.
					composer.startReplaceGroup(-8799150);
					List actions = CollectionsKt.createListBuilder();
					String endLabel = StringResources_androidKt.stringResource(R.string.tour2_end, composer, 0);
					boolean endChanged = composer.changedObject(endCallback);
					Object endAction = composer.rememberedValue();
					if (endChanged || endAction == empty) {
						endAction = new CallbackInvoker(endCallback, (byte) 12);
						composer.updateRememberedValue(endAction);
					}
					Function0 endClick = (Function0) endAction;
					// Order of actions: end, skip, back (from the second step on), then next; only
					// next passes true for the flag.
					TourAction endEntry = new TourAction(endLabel, falseValue, endClick);
					actions.add(endEntry);

					String skipLabel = StringResources_androidKt.stringResource(R.string.tour_skip, composer, 0);
					boolean skipChanged = composer.changedObject(skipCallback);
					Object skipAction = composer.rememberedValue();
					if (skipChanged || skipAction == empty) {
						skipAction = new CallbackInvoker(skipCallback, (byte) 13);
						composer.updateRememberedValue(skipAction);
					}
					Function0 skipClick = (Function0) skipAction;
					TourAction skipEntry = new TourAction(skipLabel, false, skipClick);
					actions.add(skipEntry);
					MutableIntState indexRef;
					// Back appears only after the first step; the else branch opens an empty group
					// under a different key to keep the group structure balanced.
					if (counter.getIntValue() > 0) {
						composer.startReplaceGroup(11361164);
						String backLabel = StringResources_androidKt.stringResource(R.string.tour_back, composer, 0);
						Object backAction = composer.rememberedValue();
						if (backAction == empty) {
							// Remembered without keys because the index state it captures is
							// remembered once and never replaced.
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
						composer.startReplaceGroup(335584085);
					}
					composer.endGroup(false);
					String nextLabel = StringResources_androidKt.stringResource(isLast ? R.string.tour2_done : R.string.tour_next, composer, 0);
					// Rebuilt when either captured value changes: the last-step flag or the skip
					// callback.
					boolean nextChanged = composer.changedBoolean(isLast) | composer.changedObject(skipCallback);
					Object nextAction = composer.rememberedValue();
					if (nextChanged || nextAction == empty) {
						nextAction = new StepForwardLambda(isLast, skipCallback, indexRef, (byte) 3);
						composer.updateRememberedValue(nextAction);
					}
					Function0 nextClick = (Function0) nextAction;
					TourAction nextEntry = new TourAction(nextLabel, true, nextClick);
					actions.add(nextEntry);

					List builtActions = CollectionsKt.build(actions);
					composer.endGroup(false);
					int currentIndex = counter.getIntValue();
					Object placementSetter = composer.rememberedValue();
					if (placementSetter == empty) {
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
					TourOverlay.card(holder, title, message, counterText, builtActions, cardModifier, placementCallback, (Function0) arrowAction, currentIndex, composer, 1572864, 0);
					composer.endGroup(true);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 1: {
				Function2 labelProvider = (Function2) stepContent;
				ContextHolder contextHolder = (ContextHolder) stepState;
				Function3 content = (Function3) onBack;
				Function0 onClick = (Function0) onNext;
				ContextMenuColors colors = (ContextMenuColors) first;
				Composer composerArg = (Composer) second;
				int changed = ((Integer) third).intValue();
				if ((changed & 6) == 0) {
					changed |= ((RuntimeComposer) composerArg).changedObject(colors) ? 4 : 2;
				}
				boolean needsUpdate = (changed & 19) != 18;
				int forceBit = changed & 1;
				RuntimeComposer composer = (RuntimeComposer) composerArg;
				if (composer.shouldCompose(forceBit, needsUpdate)) {
					// Label is produced on every pass; a blank one fails the argument check before
					// the item is built.
					String label = (String) labelProvider.invoke(composer, 0);
					if (StringsKt.isBlank(label)) {
						ArgumentChecks.fail("Label must not be blank");
					}
					// getClass here only forces a NullPointerException on a null holder.
					contextHolder.getClass();
					// changed << 9 & 7168 moves the colors' change bits (mask 14) into bits 10-12;
					// a changed value of 4 becomes 2048.
					MenuItems.DEFAULT.item(label, Boolean.TRUE, colors, content, onClick, composer, changed << 9 & 7168);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 2: {
				Modifier modifier = (Modifier) stepContent;
				String url = (String) stepState;
				Function0 onAdd = (Function0) onNext;
				Function0 onClose = (Function0) onBack;
				ParcelCreator scope = (ParcelCreator) first;
				Composer composerArg = (Composer) second;
				int changed = ((Integer) third).intValue();
				// Null check on the scope; the scope is never compared, so only bit 16 and the
				// force bit decide skipping.
				scope.getClass();
				boolean needsUpdate = (changed & 17) != 16;
				int forceBit = changed & 1;
				RuntimeComposer composer = (RuntimeComposer) composerArg;
				if (composer.shouldCompose(forceBit, needsUpdate)) {
					// The last flag is true only when the trimmed url starts with "http".
					PlaylistEditorComposables.dialogButton(384, 0, composer, onAdd, modifier, StringResources_androidKt.stringResource(R.string.iptv_guide_add, composer, 0), true,
							IdUtils.startsWith(StringsKt.trim((CharSequence) url).toString(), "http", false));
					PlaylistEditorComposables.dialogButton(0, 12, composer, onClose, modifier, StringResources_androidKt.stringResource(R.string.iptv_close, composer, 0), false, false);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 3: {
				FocusButtonScope focusScope = (FocusButtonScope) stepContent;
				CoroutineScope2 buttonScope = (CoroutineScope2) stepState;
				SettingsViewModel viewModel = (SettingsViewModel) onNext;
				MutableState dialogState = (MutableState) onBack;
				ParcelCreator scope = (ParcelCreator) first;
				Composer composerArg = (Composer) second;
				int changed = ((Integer) third).intValue();
				scope.getClass();
				boolean needsUpdate = (changed & 17) != 16;
				int forceBit = changed & 1;
				RuntimeComposer composer = (RuntimeComposer) composerArg;
				if (composer.shouldCompose(forceBit, needsUpdate)) {
					Object cachedFocus = composer.rememberedValue();
					FocusHandle focus = (FocusHandle) (cachedFocus == empty ? FocusHandles.remember(composer) : cachedFocus);

					// The two branches use different group keys and different lambda ids, so
					// switching between scopes never reuses the other branch's slot.
					if (focusScope != null) {
						composer.startReplaceGroup(1903749121);
						String cancelLabel = StringResources_androidKt.stringResource(R.string.iptv_cancel, composer, 0);
						Boolean cancelFlag = Boolean.FALSE;
						Object cancelAction = composer.rememberedValue();
						if (cancelAction == empty) {
							cancelAction = new ValueSetterLambda(dialogState, (byte) 13);
							composer.updateRememberedValue(cancelAction);
						}
						focusScope.button(cancelLabel, cancelFlag, focus, (Function0) cancelAction, composer, 3504);
						composer.endGroup(false);
					} else {
						composer.startReplaceGroup(1903752370);
						String cancelLabel = StringResources_androidKt.stringResource(R.string.iptv_cancel, composer, 0);
						Boolean cancelFlag = Boolean.FALSE;
						Object cancelAction = composer.rememberedValue();
						if (cancelAction == empty) {
							cancelAction = new ValueSetterLambda(dialogState, (byte) 14);
							composer.updateRememberedValue(cancelAction);
						}
						buttonScope.button(cancelLabel, cancelFlag, (Function0) cancelAction, composer, 432);
						composer.endGroup(false);
					}
					String deleteLabel = StringResources_androidKt.stringResource(R.string.iptv_sync_delete_button, composer, 0);
					Boolean deleteFlag = Boolean.TRUE;
					// Delete action is rebuilt when the view model instance changes, since it
					// captures it.
					boolean viewModelChanged = composer.changedInstance(viewModel);
					Object deleteAction = composer.rememberedValue();
					if (viewModelChanged || deleteAction == empty) {
						deleteAction = new DeleteConfirmLambda(viewModel, dialogState, (byte) 24);
						composer.updateRememberedValue(deleteAction);
					}
					buttonScope.button(deleteLabel, deleteFlag, (Function0) deleteAction, composer, 48);
					// Focus effect only with a focus scope; keyed on Unit, so it runs once per
					// entry into composition rather than on every pass.
					if (focusScope != null) {
						composer.startReplaceGroup(1903762671);
						Object focusEffect = composer.rememberedValue();
						if (focusEffect == empty) {
							focusEffect = new DelayedCallCoroutine(focus, null, (byte) 4);
							composer.updateRememberedValue(focusEffect);
						}
						Effects.launchWithKey(composer, (Function2) focusEffect, unit);
					} else {
						composer.startReplaceGroup(-1120940431);
					}
					composer.endGroup(false);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 4: {
				InputOptions options = (InputOptions) stepContent;
				FieldState fieldState = (FieldState) stepState;
				FieldValue fieldValue = (FieldValue) onNext;
				long selection = fieldValue.selection;
				LayoutHolder layoutHolder = (LayoutHolder) onBack;
				Modifier modifier = (Modifier) first;
				Composer composerArg = (Composer) second;
				((Integer) third).intValue();
				RuntimeComposer composer = (RuntimeComposer) composerArg;
				// Runs without a skip check and returns a modifier instead of Unit; when the
				// conditions fail the unchanged companion modifier is returned.
				composer.startReplaceGroup(-84507373);
				boolean flag = ((Boolean) composer.consume(NodeKey.FLAG)).booleanValue();
				boolean flagChanged = composer.changedBoolean(flag);
				Object cachedHolder = composer.rememberedValue();
				// Holder rebuilt when the consumed flag changes, so the watcher and selection
				// lambda below see the new value.
				if (flagChanged || cachedHolder == empty) {
					cachedHolder = new FlagHolder(flag);
					composer.updateRememberedValue(cachedHolder);
				}
				FlagHolder flagHolder = (FlagHolder) cachedHolder;
				// Mode 16 disables this behavior regardless of focus or selection.
				int applies = options.mode == 16L ? 0 : 1;
				// All four must hold: provider enabled, field focused, collapsed selection (a
				// caret, not a range), and applies set.
				if (((ProviderImpl) (ProviderBase) composer.consume(NodeKey.PROVIDER)).isEnabled() && fieldState.isFocused() && SelectionRange.isCollapsed(selection) && applies != 0) {
					composer.startReplaceGroup(-707487962);
					AnnotatedText text = fieldValue.text;
					SelectionRange range = new SelectionRange(selection);
					boolean holderChanged = composer.changedInstance(flagHolder);
					Object cachedWatcher = composer.rememberedValue();
					if (holderChanged || cachedWatcher == empty) {
						cachedWatcher = new ValueWatchCoroutine((byte) 5, null, flagHolder);
						composer.updateRememberedValue(cachedWatcher);
					}
					// Restarted on every text or selection change.
					Effects.launchWithTwoKeys(text, range, (Function2) cachedWatcher, composer);
					boolean keysChanged = composer.changedInstance(flagHolder) | composer.changedInstance(layoutHolder) | composer.changedObject(fieldValue) | composer.changedInstance(fieldState) | composer.changedObject(options);
					Object cachedLambda = composer.rememberedValue();
					if (keysChanged || cachedLambda == empty) {
						SelectionModifierLambda selectionLambda = new SelectionModifierLambda(flagHolder, layoutHolder, fieldValue, fieldState, options);
						composer.updateRememberedValue(selectionLambda);
						cachedLambda = selectionLambda;
					}
					modifierCompanion = AwaitFetch.withNode(modifier, (Function1) cachedLambda);
					composer.endGroup(false);
				} else {
					composer.startReplaceGroup(-705473241);
					composer.endGroup(false);
				}
				composer.endGroup(false);
				return modifierCompanion;
			}
			case 5: {
				AboutViewModel viewModel = (AboutViewModel) stepContent;
				VpnConfig config = (VpnConfig) stepState;
				MutableState editState = (MutableState) onNext;
				MutableState dialogState = (MutableState) onBack;
				ParcelCreator scope = (ParcelCreator) first;
				Composer composerArg = (Composer) second;
				int changed = ((Integer) third).intValue();
				scope.getClass();
				boolean needsUpdate = (changed & 17) != 16 ? true : falseValue;
				int forceBit = changed & 1;
				RuntimeComposer composer = (RuntimeComposer) composerArg;
				if (composer.shouldCompose(forceBit, needsUpdate)) {
					String saveLabel = StringResources_androidKt.stringResource(R.string.vpn_save, composer, 0);
					// Save captures both the view model and the config, so a change to either
					// rebuilds it.
					boolean saveChanged = composer.changedInstance(viewModel) | composer.changedObject(config);
					Object saveAction = composer.rememberedValue();
					if (saveChanged || saveAction == empty) {
						SaveVpnLambda saveLambda = new SaveVpnLambda(viewModel, config, editState, dialogState, (byte) 0);
						composer.updateRememberedValue(saveLambda);
						saveAction = saveLambda;
					}
					// Save comes before cancel; the default case puts cancel before remove.
					VpnDialogButtons.button(48, 12, composer, (Function0) saveAction, null, saveLabel, true, false);
					String cancelLabel = StringResources_androidKt.stringResource(R.string.vpn_cancel, composer, 0);
					Object cancelAction = composer.rememberedValue();
					if (cancelAction == empty) {
						cancelAction = new DismissLambda(dialogState, (byte) 26);
						composer.updateRememberedValue(cancelAction);
					}
					VpnDialogButtons.button(24576, 14, composer, (Function0) cancelAction, null, cancelLabel, false, false);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			default: {
				Modifier modifier = (Modifier) stepContent;
				AboutViewModel viewModel = (AboutViewModel) stepState;
				VpnConfig config = (VpnConfig) onNext;
				MutableState dialogState = (MutableState) onBack;
				ParcelCreator scope = (ParcelCreator) first;
				Composer composerArg = (Composer) second;
				int changed = ((Integer) third).intValue();
				scope.getClass();
				boolean needsUpdate = (changed & 17) != 16 ? true : falseValue;
				int forceBit = changed & 1;
				RuntimeComposer composer = (RuntimeComposer) composerArg;
				if (composer.shouldCompose(forceBit, needsUpdate)) {
					String cancelLabel = StringResources_androidKt.stringResource(R.string.vpn_cancel, composer, 0);
					Object cancelAction = composer.rememberedValue();
					if (cancelAction == empty) {
						cancelAction = new CloseDialogLambda(dialogState, (byte) 6);
						composer.updateRememberedValue(cancelAction);
					}
					PlaylistEditorComposables.dialogButton(24576, 12, composer, (Function0) cancelAction, modifier, cancelLabel, false, false);
					String removeLabel = StringResources_androidKt.stringResource(R.string.vpn_remove, composer, 0);
					// Remove captures view model and config and is rebuilt when either changes.
					boolean removeChanged = composer.changedInstance(viewModel) | composer.changedObject(config);
					Object removeAction = composer.rememberedValue();
					if (removeChanged || removeAction == empty) {
						removeAction = new RemoveVpnLambda(viewModel, config, dialogState, (byte) 1);
						composer.updateRememberedValue(removeAction);
					}
					PlaylistEditorComposables.dialogButton(384, 8, composer, (Function0) removeAction, modifier, removeLabel, true, false);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
		}
	}

	public TourStepComposable(Object stepContent, Object stepState, Object onNext, Object onBack, byte kind) {
		this.kind = kind;
		this.stepContent = stepContent;
		this.stepState = stepState;
		this.onNext = onNext;
		this.onBack = onBack;
	}
}
