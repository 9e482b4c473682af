/*
 * invokeSuspend saves the resume result in p, sets the sign bit of q, and calls eh.n again with
 * this object, returning whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class oh2 extends c61 {
    public FlowCollector l;
    public ah6 m;
    public nd0 n;
    public boolean o;
    public Object p;
    public int q;

    public oh2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.p = result;
        this.q |= Integer.MIN_VALUE;
        return eh.n(null, null, false, this);
    }
}
