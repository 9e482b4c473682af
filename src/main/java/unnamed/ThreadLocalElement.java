/*
 * Coroutine context element tied to one ThreadLocal and a value. Its key is built from that
 * ThreadLocal, so get and minusKey react to any key equal to it. swapValue installs the value on
 * the current thread and returns the previous one, which a caller can put back with setValue.
 */
package unnamed;

public final class ThreadLocalElement implements ContextElement {
   public final Object value;
   public final ThreadLocal threadLocal;
   public final ThreadLocalKey key;

   public ThreadLocalElement(Object value, ThreadLocal threadLocal) {
      super();
      this.value = value;
      this.threadLocal = threadLocal;
      this.key = new ThreadLocalKey(this.threadLocal);
   }

   @Override
   public final Object fold(SuspendFunction2 operation, Object initial) {
      // A single element folds once: the operation receives the initial value and this element.
      return operation.invoke(initial, this);
   }

   @Override
   public final ContextElement get(ContextKey key) {
      return this.key.equals(key) ? this : null;
   }

   @Override
   public final ContextKey getKey() {
      return this.key;
   }

   public final void setValue(Object value) {
      this.threadLocal.set(value);
   }

   @Override
   public final CoroutineContext minusKey(ContextKey key) {
      // Removing this element's key leaves the empty context; any other key leaves this element as
      // it is.
      return this.key.equals(key) ? EmptyCoroutineContext.INSTANCE : this;
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return CoroutineContexts.combine(this, context);
   }

   // stores this element's value and returns the previous one
   public final Object swapValue() {
      ThreadLocal threadLocal = this.threadLocal;
      Object oldValue = threadLocal.get();
      threadLocal.set(value);
      return oldValue;
   }

   @Override
   public final String toString() {
      return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
   }
}
