/*
 * Final BinderBase subclass that passes its binder, string and byte arguments unchanged to the
 * base.
 */
package unnamed;

import android.os.IBinder;

public final class BinderBridge extends BinderBase {

    public BinderBridge(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);

    }
}
