/*
 * Continuation frame for a suspended performSync call on its owner. It stores the resumed value,
 * marks its label and re-enters performSync with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation4 extends ContinuationImpl {
  public Object result;
  public int label;
  public final TraktSyncManager owner;

  public SuspendingContinuation4(TraktSyncManager owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the sign bit so the resumed call knows it is being continued.
    this.label |= 0x80000000;
    Object o = this.owner.performSync(null, 0, null, this);
    // The suspended marker is passed up unchanged so the caller suspends as well; any other value
    // is wrapped in a Result.
    if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return o;
    }
    return new Result(o);
  }
}
