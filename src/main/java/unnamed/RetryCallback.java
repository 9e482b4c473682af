package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The episode page's retry card (kind 22): loads the episode's streams again. */
public final class RetryCallback implements Function0 {
    public final StreamRepository repository;
    public final byte kind;

    public RetryCallback(StreamRepository repository, byte kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.repository.retry();
        return Unit.INSTANCE;
    }
}
