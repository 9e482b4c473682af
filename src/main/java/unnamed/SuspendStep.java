/*
 * Suspension state for CertificationRepository.extractTrailer, whose fields hold values such as
 * the two mutexes, url and counters across suspensions; on resume it stores the result, sets
 * label's sign bit and calls extractTrailer again, with nulls and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStep extends ContinuationImpl {
    public int label;
    public Object result;
    public AgeRating source;
    public String name;
    public CertificationRepository repository;
    public String url;
    public Mutex2 primary;
    public Mutex2 secondary;
    public int count, argIndex, index, size;

    public final CertificationRepository owner;

    public SuspendStep(CertificationRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.extractTrailer(null, null, this);
    }
}
