/*
 * Adapts a SignInState to AxisLayoutState, reading layout info and scroll position afresh on each
 * call; only the item count goes through a lazy value built once in the constructor.
 */
package unnamed;

public final class LazyAxisLayout
        implements AxisLayoutState {
    public final SignInState source;
    public final boolean reversed;
    public final LazyValue lazyIndex;

    public LazyAxisLayout(SignInState signInState, boolean reversed) {
        this.source = signInState;
        this.reversed = reversed;
        this.lazyIndex = LazyValues.of(new StateFunction(signInState, (byte) 2));
    }

    @Override
    public int getSize() {
        // the viewport size packs width in the high and height in the low 32 bits
        return (int) (this.source.getLayoutInfo().orientation == Orientation.Vertical ? this.source.getLayoutInfo().viewportSize() & 0xFFFFFFFFL : this.source.getLayoutInfo().viewportSize() >> 32);
    }

    @Override
    public float getPosition() {
        // Flattens index and offset at 500 per item: index 3 with offset 40 gives 1540.
        SignInState signInState = this.source;
        return ((CounterImpl) signInState.position.index).getIntValue() * 500 + ((CounterImpl) signInState.position.offset).getIntValue();
    }

    @Override
    public int getOffset() {
        SignInState signInState = this.source;
        // Padding minus start offset: padding 16 with start offset 40 gives -24.
        return -signInState.getLayoutInfo().startOffset + signInState.getLayoutInfo().contentPadding;
    }

    @Override
    public float getEndPosition() {
        SignInState signInState = this.source;
        int i = ((CounterImpl) signInState.position.index).getIntValue();
        int i2 = ((CounterImpl) signInState.position.offset).getIntValue();
        // Adds 100 past the current position while forward scrolling is still possible; otherwise
        // equals getPosition.
        return signInState.canScrollForward() ? i * 500 + i2 + 100.0f : i * 500 + i2;
    }

    @Override
    public GridSize getRange() {
        // When reversed, the count goes in the first GridSize component; otherwise it goes in the
        // second.
        return this.reversed ? new GridSize(((Number) this.lazyIndex.getValue()).intValue(), 1) : new GridSize(1, ((Number) this.lazyIndex.getValue()).intValue());
    }

    @Override
    public Object scrollTo(int i,
                           CountdownCoroutine countdownCoroutine2) {
        Object object;
        SignInState signInState = this.source;
        CountdownCoroutine countdownCoroutine = countdownCoroutine2;
        // Returns the suspension marker when scrollToItem suspends, following the coroutine
        // convention; otherwise it reports completion with Unit.
        if (SignInState.scrollToItem(signInState, i, countdownCoroutine) == (object = CoroutineSingletons.COROUTINE_SUSPENDED)) {
            return object;
        }
        return Unit.INSTANCE;
    }
}
