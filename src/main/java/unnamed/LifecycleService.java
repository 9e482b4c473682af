/*
 * Turns Android service callbacks into lifecycle events through a ServiceLifecycleDispatcher, so
 * the service can act as a LifecycleOwner; each event goes to the dispatcher before the superclass
 * callback runs.
 */
package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleOwner {
    private final ServiceLifecycleDispatcher dispatcher = new ServiceLifecycleDispatcher(this);

    @Override
    public Lifecycle getLifecycle() {
        return dispatcher.a;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Throws NullPointerException at once if the system passes a null intent.
        intent.getClass();
        dispatcher.a(Lifecycle.Event.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        dispatcher.a(Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // ON_STOP is sent before ON_DESTROY so observers pass through the stop step first.
        dispatcher.a(Lifecycle.Event.ON_STOP);
        dispatcher.a(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    @nm1
    public void onStart(Intent intent, int i) {
        dispatcher.a(Lifecycle.Event.ON_START);
        super.onStart(intent, i);
    }
}
