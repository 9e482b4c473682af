/*
 * Runs one of three lambda bodies, chosen by the kind byte fixed at construction, with data cast
 * to whatever that kind needs. Kind 3 forwards a failure cause to a callback and returns Unit.
 * Kind 4 applies a requested selection and returns a Boolean saying whether it was applied. Kind
 * 10 runs inside composition and returns a Modifier built from remembered slots. Any other kind
 * throws IllegalArgumentException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Kinds 3, 4 and 10 of ComposeLambda3, moved out of it: library lambdas. 3 is kotlinx-coroutines 1.10's
 * CancellableContinuationImpl.resume(value, onCancellation) wrapper ({ cause, _, _ -> onCancellation(cause) },
 * resume$lambda$13$lambda$12); 4 compose-foundation 1.10's CoreTextFieldSemanticsModifierNode setSelection action
 * (applySemantics$lambda$5: OffsetMapping.transformedToOriginal, the range check, exitSelectionMode or
 * enterSelectionMode, onValueChange with the new TextFieldValue); 10 its
 * TextFieldSelectionManager_androidKt.textFieldMagnifier composed modifier (the magnifier size state, its centre and
 * size lambdas, animatedSelectionMagnifier).
 */
public final class ComposeLambda3LibraryCases implements Function3 {
    public final byte kind;
    /**
     * The type depends on kind: a CounterLambda for 3, a LayoutState for 4, a PlayerState for 10.
     * A mismatch fails with ClassCastException inside invoke.
     */
    public final Object data;

    public ComposeLambda3LibraryCases(Object data, byte kind) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte kind = this.kind;
        // This is the sentinel that nextSlot returns for a slot that was never written; kind 10
        // creates a value only when it sees it.
        Object emptyMarker = Composer.Companion.getEmpty();
        boolean handled = true;
        Unit unit = Unit.INSTANCE;
        Object data = this.data;
        switch (kind) {
            case 3:
                // Only the cause reaches the callback; the second and third arguments are dropped.
                CounterLambda callback = (CounterLambda) data;
                Throwable error = (Throwable) first;
                CoroutineContext coroutineContext = (CoroutineContext) third;
                callback.invoke(error);
                return unit;
            case 4:
                LayoutState layoutState = (LayoutState) data;
                int start = ((Integer) first).intValue();
                int end = ((Integer) second).intValue();
                boolean isOriginal = ((Boolean) third).booleanValue();
                // Unless the offsets are already original ones, both ends go through the offset
                // mapping first, so the comparison and range check below use underlying-text
                // offsets.
                if (!isOriginal) {
                    start = layoutState.offsetMapping.map(start);
                }
                if (!isOriginal) {
                    end = layoutState.offsetMapping.map(end);
                }
                if (layoutState.enabled) {
                    long selection = layoutState.value.selection;
                    int defaultIndex = TextRange.DEFAULT_INDEX;
                    // The selection packs start in the high 32 bits and end in the low 32. For
                    // example, 3..7 with a request for (3, 7) matches, so it returns false as a
                    // no-op.
                    if (start != ((int) (selection >> 32)) || end != ((int) (selection & 4294967295L))) {
                        int min = Math.min(start, end);
                        SelectionMode noneMode = SelectionMode.None;
                        // Both ends must lie in 0..length inclusive. With text length 5, (2, 5)
                        // passes, while (2, 6) resets the state and returns false without sending
                        // a value.
                        if (min >= 0 && Math.max(start, end) <= layoutState.value.text.content.length()) {
                            // A collapsed range or an original-offset request hides the state and
                            // sets mode None; otherwise refresh(true) runs. Both paths then send
                            // the unchanged text with the new range to onValueChange.
                            if (isOriginal || start == end) {
                                PlayerState resetState = layoutState.state;
                                resetState.setVisible(false);
                                resetState.setSelectionMode(noneMode);
                            } else {
                                layoutState.state.refresh(true);
                            }
                            layoutState.onValueChange.callback.invoke(new State(layoutState.value.text, RpcFactory.range(start, end), null));
                        } else {
                            PlayerState resetState = layoutState.state;
                            resetState.setVisible(false);
                            resetState.setSelectionMode(noneMode);
                            handled = false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
                return handled;
            case 10:
                PlayerState handleState = (PlayerState) data;
                Modifier modifier = (Modifier) first;
                Composer handleComposer = (Composer) second;
                ((Integer) third).intValue();
                ComposerImpl handleComposerImpl = (ComposerImpl) handleComposer;
                // The three nextSlot reads inside this group must keep the same order on every
                // composition, so that each one lines up with the value written to that position
                // last time.
                handleComposerImpl.startReplaceGroup(1980580247);
                DensityConverter density = (DensityConverter) handleComposerImpl.consume(NodeKey.density);
                Object offsetSlot = handleComposerImpl.nextSlot();
                if (offsetSlot == emptyMarker) {
                    // The state is created once, starting at long zero, and written back so later
                    // compositions reuse the same MutableState.
                    offsetSlot = ContinuationUtils.stateOf(new BoxedLong(0L));
                    handleComposerImpl.updateValue(offsetSlot);
                }
                MutableState offsetState = (MutableState) offsetSlot;
                // The start callback is rebuilt only when handleState changes or the slot is new,
                // so it never holds a stale state object.
                boolean stateChanged = handleComposerImpl.changed(handleState);
                Object startSlot = handleComposerImpl.nextSlot();
                if (stateChanged || startSlot == emptyMarker) {
                    startSlot = new TaskRunnable(handleState, offsetState, (byte) 28);
                    handleComposerImpl.updateValue(startSlot);
                }
                Function0 onStart = (Function0) startSlot;
                boolean densityChanged = handleComposerImpl.changedValue(density);
                Object dragSlot = handleComposerImpl.nextSlot();
                if (densityChanged || dragSlot == emptyMarker) {
                    dragSlot = new DensityLambda(density, offsetState, (byte) 1);
                    handleComposerImpl.updateValue(dragSlot);
                }
                Function1 onDrag = (Function1) dragSlot;
                Easing easing = EasingDefaults.DEFAULT;
                // Both callbacks are combined into one ActionLambda attached to the incoming
                // modifier. endReplaceGroup closes the group before return.
                Modifier result = LayoutFlags.attach(modifier, new ActionLambda(onStart, onDrag, (byte) 6));
                handleComposerImpl.endReplaceGroup();
                return result;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
