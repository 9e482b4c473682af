package unnamed;

public final class LoadStateContinuation extends Continuation2 {
    public int stateFlags;
    public Object result;
    public String key;
    public final WatchHistoryRepository source;

    public LoadStateContinuation(WatchHistoryRepository watchHistoryRepository, Continuation2 continuation) {
        super(continuation);
        this.source = watchHistoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so load continues from the saved key and result.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
