/*
 * Runs one of seven Compose bodies from a single three-argument callback, chosen by kind, with
 * four Object fields holding whatever that body captures. Kinds 0 and 2 hand off to other classes,
 * kind 1 emits a labelled menu item, and kinds 3, 5 and the default emit dialog button pairs whose
 * click lambdas are cached in the composer. Kind 4 returns a Modifier that gains a selection node
 * only while a field is focused with a collapsed selection. Each body reads its arguments as scope
 * or modifier, then Composer, then changed flags.
 */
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
 * The four payload fields are Object because each kind stores different things in them; a kind
 * that does not match what the constructor was given ends in a ClassCastException inside invoke.
 */
public final class TourStepComposable implements Function3 {
	public final byte kind;
	public final Object stepContent;
	public final Object stepState;
	public final Object onBack;
	public final Object onNext;

	/**
	 * Typed constructor for the menu-item body; kind is fixed at 1 so the casts in that case match
	 * these parameter types.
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
		// The sentinel that rememberedValue returns for an unfilled slot; each cache check below
		// compares against it by identity.
		Object empty = Composer.Companion.getEmpty();
		Unit unit = Unit.INSTANCE;
		boolean falseValue = false;
		Object onBack = this.onBack;
		Object onNext = this.onNext;
		Object stepState = this.stepState;
		Object stepContent = this.stepContent;
		switch (kind) {
			case 0:
				// The tour card over its spotlight, a class of its own.
				return new ItemListContent(stepContent, stepState, onBack, onNext, (byte) 0).invoke(first, second, third);
			case 1: {
				Function2 labelProvider = (Function2) stepContent;
				ContextHolder contextHolder = (ContextHolder) stepState;
				Function3 content = (Function3) onBack;
				Function0 onClick = (Function0) onNext;
				ContextMenuColors colors = (ContextMenuColors) first;
				Composer composerArg = (Composer) second;
				int changed = ((Integer) third).intValue();
				// When changed & 6 is zero nothing is known yet about colors, so changedObject
				// decides and 4 (changed) or 2 (unchanged) is ORed in.
				if ((changed & 6) == 0) {
					changed |= ((RuntimeComposer) composerArg).changedObject(colors) ? 4 : 2;
				}
				// Example: changed 18 gives 18 & 19 = 18, so needsUpdate is false and
				// shouldCompose gets false with forceBit 0; changed 20 gives 16, so needsUpdate is
				// true.
				boolean needsUpdate = (changed & 19) != 18;
				int forceBit = changed & 1;
				RuntimeComposer composer = (RuntimeComposer) composerArg;
				if (composer.shouldCompose(forceBit, needsUpdate)) {
					String label = (String) labelProvider.invoke(composer, 0);
					// A blank label goes to ArgumentChecks.fail before any item is built.
					if (StringsKt.isBlank(label)) {
						ArgumentChecks.fail("Label must not be blank");
					}
					// getClass() here works only as a null check on contextHolder.
					contextHolder.getClass();
					// changed << 9 & 7168 moves bits 1 to 3 of changed up nine places for the
					// callee; for example changed 4 becomes 2048.
					MenuItems.DEFAULT.item(label, Boolean.TRUE, colors, content, onClick, composer, changed << 9 & 7168);
				} else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 2:
				// The guide list's buttons, GuideButtons (the first commit's name for this body).
				return new GuideButtons((Modifier) stepContent, (String) stepState, (Function0) onNext, (Function0) onBack, (byte) 2).invoke(first, second, third);
			case 3: {
				FocusButtonScope focusScope = (FocusButtonScope) stepContent;
				CoroutineScope2 buttonScope = (CoroutineScope2) stepState;
				// In this kind onNext carries the view model and onBack the dialog state, so the
				// order of constructor arguments decides which cast applies.
				SettingsViewModel viewModel = (SettingsViewModel) onNext;
				MutableState dialogState = (MutableState) onBack;
				ParcelCreator scope = (ParcelCreator) first;
				Composer composerArg = (Composer) second;
				int changed = ((Integer) third).intValue();
				// Null check on the scope argument.
				scope.getClass();
				boolean needsUpdate = (changed & 17) != 16;
				int forceBit = changed & 1;
				RuntimeComposer composer = (RuntimeComposer) composerArg;
				if (composer.shouldCompose(forceBit, needsUpdate)) {
					Object cachedFocus = composer.rememberedValue();
					// A filled slot is used as is; otherwise FocusHandles.remember supplies the
					// handle.
					FocusHandle focus = (FocusHandle) (cachedFocus == empty ? FocusHandles.remember(composer) : cachedFocus);

					// With a focus scope the cancel button is given the focus handle; without one
					// it goes through buttonScope. The branches open groups with different keys so
					// the composer keeps their remembered slots apart.
					if (focusScope != null) {
						composer.startReplaceGroup(1903749121);
						String cancelLabel = StringResources_androidKt.stringResource(R.string.iptv_cancel, composer, 0);
						Boolean cancelFlag = Boolean.FALSE;
						Object cancelAction = composer.rememberedValue();
						if (cancelAction == empty) {
							// Built once and never rebuilt, so later compositions keep the
							// dialogState captured on first use.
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
					// The delete lambda is rebuilt when viewModel is a different instance or the
					// slot is empty, so it never holds a stale view model.
					boolean viewModelChanged = composer.changedInstance(viewModel);
					Object deleteAction = composer.rememberedValue();
					if (viewModelChanged || deleteAction == empty) {
						deleteAction = new DeleteConfirmLambda(viewModel, dialogState, (byte) 24);
						composer.updateRememberedValue(deleteAction);
					}
					buttonScope.button(deleteLabel, deleteFlag, (Function0) deleteAction, composer, 48);
					// Only with a focus scope is a DelayedCallCoroutine launched on the focus
					// handle, with Unit as its key; the else branch opens an empty group so the
					// shared endGroup below closes a group on both paths.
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
				// selection is a packed long; SelectionRange.isCollapsed tests it directly and it
				// is wrapped in a SelectionRange only as an effect key.
				long selection = fieldValue.selection;
				LayoutHolder layoutHolder = (LayoutHolder) onBack;
				Modifier modifier = (Modifier) first;
				Composer composerArg = (Composer) second;
				((Integer) third).intValue();
				RuntimeComposer composer = (RuntimeComposer) composerArg;
				composer.startReplaceGroup(-84507373);
				// FlagHolder is rebuilt whenever the consumed FLAG value changes, so it carries
				// the current value.
				boolean flag = ((Boolean) composer.consume(NodeKey.FLAG)).booleanValue();
				boolean flagChanged = composer.changedBoolean(flag);
				Object cachedHolder = composer.rememberedValue();
				if (flagChanged || cachedHolder == empty) {
					cachedHolder = new FlagHolder(flag);
					composer.updateRememberedValue(cachedHolder);
				}
				FlagHolder flagHolder = (FlagHolder) cachedHolder;
				// applies is 0 only when options.mode equals 16L; the node is attached only if the
				// provider is enabled, the field is focused, the selection is collapsed and
				// applies is 1.
				int applies = options.mode == 16L ? 0 : 1;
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
					Effects.launchWithTwoKeys(text, range, (Function2) cachedWatcher, composer);
					// The five checks are joined with | rather than ||, so each runs and takes its
					// slot every time and the slot order stays fixed.
					boolean keysChanged = composer.changedInstance(flagHolder) | composer.changedInstance(layoutHolder) | composer.changedObject(fieldValue) | composer.changedInstance(fieldState) | composer.changedObject(options);
					Object cachedLambda = composer.rememberedValue();
					if (keysChanged || cachedLambda == empty) {
						SelectionModifierLambda selectionLambda = new SelectionModifierLambda(flagHolder, layoutHolder, fieldValue, fieldState, options);
						composer.updateRememberedValue(selectionLambda);
						cachedLambda = selectionLambda;
					}
					// Only this branch replaces the result; on any other path the method returns
					// Modifier.Companion.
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
					// Save is rebuilt when the view model or config changes; cancel only captures
					// dialogState and is built once.
					boolean saveChanged = composer.changedInstance(viewModel) | composer.changedObject(config);
					Object saveAction = composer.rememberedValue();
					if (saveChanged || saveAction == empty) {
						SaveVpnLambda saveLambda = new SaveVpnLambda(viewModel, config, editState, dialogState, (byte) 0);
						composer.updateRememberedValue(saveLambda);
						saveAction = saveLambda;
					}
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
			// Any kind other than 0 to 5 lands here; cancel is emitted before remove, and both
			// buttons take the modifier held in stepContent.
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

	/**
	 * General constructor for the other kinds; it takes onNext before onBack, and case 2 passes
	 * them on to GuideButtons in that same order.
	 */
	public TourStepComposable(Object stepContent, Object stepState, Object onNext, Object onBack, byte kind) {
		this.kind = kind;
		this.stepContent = stepContent;
		this.stepState = stepState;
		this.onNext = onNext;
		this.onBack = onBack;
	}
}
