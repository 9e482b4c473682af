/*
 * Saves the collector, iterator and index of IteratorProcessor.process across suspensions. On
 * resume it stores the result, sets the sign bit of state to flag re-entry and calls the static
 * process again with null arguments.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {

    public Object result;



    public int state;

    public ChannelProducer collector;

    public Iterator iterator;

    public int index;


    public IteratorContinuation(Continuation continuation) {

        super(continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;


        state |= Integer.MIN_VALUE;
        return IteratorProcessor.process(null, null, this);
    }
}
