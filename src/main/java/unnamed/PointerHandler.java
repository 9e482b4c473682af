package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final boolean $enabled;
    public final MutableIntState $itemSize;
    public final MutableValue $state;
    public final ScrollPosition $viewState;

    public PointerHandler(boolean z, MutableValue mutableValue, ScrollPosition scrollPosition, MutableIntState mutableIntState) {
        this.$enabled = z;
        this.$state = mutableValue;
        this.$viewState = scrollPosition;
        this.$itemSize = mutableIntState;
    }

    @Override
    public final Object invoke(PlayerRepository playerRepository, Continuation continuation) {
        boolean z = this.$enabled;
        MutableValue mutableValue = this.$state;
        // A new PointerLoop is built on every invocation from the values captured at construction.
        Object coroutineScope = DelayedCheck.coroutineScope1(playerRepository, null, null, new PointerLoop(z, mutableValue, this.$viewState, this.$itemSize), continuation, 7);
        // The suspend marker is passed through unchanged so the caller suspends; any other result
        // completes as Unit.
        return coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineScope : Unit.INSTANCE;
    }
}
