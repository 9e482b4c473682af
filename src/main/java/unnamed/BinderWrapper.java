/*
 * Binder wrapper that passes its binder, descriptor and flag unchanged to BinderBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper extends BinderBase {

    public BinderWrapper(IBinder iBinder, String descriptor, byte flag) {
        super(iBinder, descriptor, flag);
    }
}
