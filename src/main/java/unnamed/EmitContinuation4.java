package unnamed;

public final class EmitContinuation4 extends c61 {
    public final FlowCollector2 emitter;
    public Object result;
    public int label;

    public EmitContinuation4(FlowCollector2 flowCollector2, b61 continuation) {
        super(continuation);
        this.emitter = flowCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the label's sign bit before re-entering emit with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
