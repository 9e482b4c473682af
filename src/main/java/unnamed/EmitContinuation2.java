package unnamed;

public final class EmitContinuation2 extends Continuation2 {
    public final FlowCollector2 collector;
    public Object result;
    public int label;

    public EmitContinuation2(FlowCollector2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then re-enters emit with a null value and this continuation.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
