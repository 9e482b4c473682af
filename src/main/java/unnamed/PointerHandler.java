/*
 * A pointer input handler that runs a PointerLoop inside a coroutine scope opened on the pointer
 * input scope. The loop receives the enabled flag, shared state, scroll position and item size
 * captured at construction.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final boolean $enabled;
    public final MutableIntState $itemSize;
    public final MutableState $state;
    public final ScrollPosition $viewState;

    public PointerHandler(boolean z, MutableState mutableValue, ScrollPosition scrollPosition, MutableIntState mutableIntState) {
        this.$enabled = z;
        this.$state = mutableValue;
        this.$viewState = scrollPosition;
        this.$itemSize = mutableIntState;
    }

    @Override
    public final Object invoke(PointerInputScope playerRepository, Continuation continuation) {
        boolean z = this.$enabled;
        MutableState mutableValue = this.$state;
        Object coroutineScope = DelayedCheck.coroutineScope1(playerRepository, null, null, new PointerLoop(z, mutableValue, this.$viewState, this.$itemSize), continuation, 7);
        // If the scope suspends, COROUTINE_SUSPENDED is passed up so that the caller is resumed
        // later. Otherwise the handler finishes with Unit.
        return coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineScope : Unit.INSTANCE;
    }
}
