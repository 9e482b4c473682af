/*
 * A single-holder slot. a claims it by storing e21.l when the reference is empty, and returns
 * false when it is already taken. b clears the reference and returns e21.a.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;

public final class oh7 extends z3 {
    public final AtomicReference a = new AtomicReference(null);

    @Override
    public final boolean a(y3 flow) {
        nh7 stateFlow = (nh7) flow;
        AtomicReference slot = this.a;
        if (slot.get() != null) {
            return false;
        }
        slot.set(e21.l);
        return true;
    }

    @Override
    public final Continuation[] b(y3 flow) {
        nh7 stateFlow = (nh7) flow;
        a.set(null);
        return e21.a;
    }
}
