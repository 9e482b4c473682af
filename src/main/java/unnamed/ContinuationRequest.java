/*
 * Pairs a non-null scope with the suspend lambda that will run in it.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ContinuationRequest {
	public final Scope scope;

	public final SuspendLambda continuation;

	public ContinuationRequest(final Scope scope, final SuspendLambda continuation) {
		// Throws NullPointerException at construction if scope is null.
		scope.getClass();
		this.scope = scope;
		this.continuation = continuation;
	}
}
