/*
 * Resumes a suspended listProgress call on its ProgressRepository. invokeSuspend stores the
 * resumed value, sets label's sign bit and calls listProgress again with this continuation. Any
 * result other than COROUTINE_SUSPENDED is wrapped in Result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingCallContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final ProgressRepository this$0;

	public SuspendingCallContinuation(ProgressRepository repository, Continuation completion) {
		super(completion);
		this.this$0 = repository;
	}

	@Override
	public final Object invokeSuspend(Object newResult) {
		this.result = newResult;
		this.label |= Integer.MIN_VALUE;
		Object result = this.this$0.listProgress(null, this);
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Result(result);
	}
}
