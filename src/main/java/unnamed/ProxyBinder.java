/*
 * Wraps a raw IBinder as both a RemoteService and an IInterface, returning that same binder from
 * asBinder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ProxyBinder implements RemoteService, IInterface {

    public final IBinder binder;

    public ProxyBinder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
