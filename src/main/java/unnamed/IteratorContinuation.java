package unnamed;

import java.util.Iterator;

/**
 * Holds the collector, iterator and index across suspension.
 */
public final class IteratorContinuation extends Continuation2 {

    public Object result;



    public int state;

    public ChannelProducer collector;

    public Iterator iterator;

    public int index;


    public IteratorContinuation(b61 continuation) {

        super(continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;


        // Sets the sign bit of state, then re-enters IteratorProcessor.process with this object.
        state |= Integer.MIN_VALUE;
        return IteratorProcessor.process(null, null, this);
    }
}
