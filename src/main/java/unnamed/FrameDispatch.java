/*
 * Suspends a coroutine until the next display frame, using the main thread's Choreographer, which
 * is cached in a volatile field once it has been fetched. When the Choreographer is already known,
 * awaitFrame posts a frame callback directly. Otherwise, on the main thread scheduleFrame fetches
 * and caches it, and on other threads the task is handed to the main dispatcher. The static
 * initializer builds a dispatcher over an async main-looper handler from createAsyncHandler and
 * catches any failure.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class FrameDispatch {
   public static final int ZERO;
   /**
    * Choreographer.getInstance is per thread; awaitFrame calls scheduleFrame, which fills this
    * field, only on the main thread.
    */
   private static volatile Choreographer choreographer;


   static {
      ZERO = 0;
      Object dispatcher;
      try {
         dispatcher = new HandlerDispatcherImpl(createAsyncHandler(Looper.getMainLooper()));
      } catch (Throwable e) {
         // Catching here keeps a handler failure from failing class initialization.
         dispatcher = new FailureResult(e);
      }
      HandlerDispatcherImpl mainDispatcher = (HandlerDispatcherImpl)(dispatcher instanceof FailureResult ? null : dispatcher);
   }


   public static final Handler createAsyncHandler(Looper looper) {
      try {
         // API 28 and later have the public Handler.createAsync, which is called here through
         // reflection.
         if(Build.VERSION.SDK_INT >= 28) {
            Class[] parameterTypes = {Looper.class};
            Object handler = Handler.class.getDeclaredMethod("createAsync", parameterTypes).invoke(null, looper);
            return (Handler)handler;
         }
         // Older platforms expose the async flag only through a hidden constructor.
         Constructor<Handler> declaredConstructor;
         try {
            declaredConstructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class);
         } catch (NoSuchMethodException e) {
            // If the hidden constructor is absent, a plain synchronous handler is used instead.
            return new Handler(looper);
         }
         return declaredConstructor.newInstance(looper, null, Boolean.TRUE);
      } catch (Throwable e) {
         // Any other failure is rethrown as the original throwable, without wrapping.
         throw sneakyThrow(e);
      }
   }

   public static final Object awaitFrame(ContinuationRef continuation) {
      Choreographer choreographer = FrameDispatch.choreographer;
      if(choreographer != null) {
         CancellableTask task = new CancellableTask(1, Continuations.intercepted(continuation));
         task.initCancellability();
         choreographer.postFrameCallback(new FrameCallbackLambda(task, (byte)1));
         return task.getResult();
      }
      CancellableTask task = new CancellableTask(1, Continuations.intercepted(continuation));
      task.initCancellability();
      if(Looper.myLooper() == Looper.getMainLooper()) {
         scheduleFrame(task);
      } else {
         DispatcherRef dispatcher = DispatcherHolder.DEFAULT;
         MainDispatcherHolder.INSTANCE.dispatch(task.context, new ResumeRunnable(task, (byte)7));
      }
      return task.getResult();
   }

   public static final void scheduleFrame(CancellableTask task) {
      Choreographer choreographer = FrameDispatch.choreographer;
      if(choreographer == null) {
         choreographer = Choreographer.getInstance();
         FrameDispatch.choreographer = choreographer;
      }
      choreographer.postFrameCallback(new FrameCallbackLambda(task, (byte)1));
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
