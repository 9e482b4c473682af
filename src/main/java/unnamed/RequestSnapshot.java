/*
 * Pairs a bounds supplier with a waiting continuation and formats both for debugging; equals is
 * not overridden, so equality is by identity.
 */
package unnamed;

public final class RequestSnapshot {
   public final ProgressTask currentBounds;
   public final CancellableContinuation continuation;

   @Override
   public final String toString() {
      // Output looks like "Request@1b6d3586[load](currentBounds()=..., continuation=...)"; the
      // bracketed coroutine name is left out when the context has none, and the bounds are
      // computed anew on each call.
      CancellableContinuation continuation = this.continuation;
      CoroutineName coroutineName = (CoroutineName) continuation.context.get(CoroutineName.KEY);
      String name;
      if (coroutineName != null) {
         name = coroutineName.name;
      } else {
         name = null;
      }
      int hashCode = hashCode();
      AwaitFetch.checkRadix(16);
      String hex = Integer.toString(hashCode, 16);
      return "Request@" + hex + (name != null ? StringBuilders.concat("[", name, "](") : "(") + "currentBounds()="
            + this.currentBounds.invoke() + ", continuation=" + continuation + ")";
   }

   public RequestSnapshot(ProgressTask bounds, CancellableContinuation continuation) {
      this.currentBounds = bounds;
      this.continuation = continuation;
   }
}
