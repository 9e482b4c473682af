/*
 * Attach-state listener whose byte l selects what happens to the held object m. Kind 0 registers
 * m's e as component callbacks on the application context when the view attaches and unregisters
 * it on detach. Kind 1 calls e() on a q0 on detach, unless an ancestor view is tagged as a pooling
 * container. Other kinds act only on detach, removing this listener and calling j(null) on a pg7.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.norteren.doevstream.R;

import java.util.Iterator;

public final class oi implements View.OnAttachStateChangeListener {
    public final byte l;
    public final Object m;

    public oi(Object o, byte b) {
        this.l = b;
        this.m = o;
    }

    private final void a(View view) {}

    private final void b(View view) {}

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.l) {
            case 0:
                pi holder = (pi) this.m;
                Context context = view.getContext();
                // d is set true after registering and false after unregistering, so repeated
                // attach or detach events do nothing.
                if (!holder.d) {
                    context.getApplicationContext().registerComponentCallbacks(holder.e);
                    holder.d = true;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        byte kind = this.l;
        Object target = this.m;
        switch (kind) {
            case 0:
                pi holder = (pi) target;
                Context context = view.getContext();
                if (holder.d) {
                    context.getApplicationContext().unregisterComponentCallbacks(holder.e);
                    holder.d = false;
                    return;
                }
                return;
            case 1:
                q0 composeView = (q0) target;
                Iterator it = u16.y(composeView).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        composeView.e();
                        return;
                    }
                    ViewParent parent = (ViewParent) it.next();
                    // Non-View parents are skipped, and a tag that is missing or not a Boolean
                    // counts as false, so only Boolean.TRUE stops e() from being called.
                    if (!(parent instanceof View)) {
                        continue;
                    }
                    Object tag = ((View) parent).getTag(R.id.is_pooling_container_tag);
                    Boolean b = tag instanceof Boolean ? (Boolean) tag : null;
                    if (b != null ? b.booleanValue() : false) {
                        return;
                    }
                }
            default:
                // The listener removes itself first, so a later detach of the same view does not
                // call j(null) again.
                view.removeOnAttachStateChangeListener(this);
                ((pg7) target).j(null);
                return;
        }
    }
}
