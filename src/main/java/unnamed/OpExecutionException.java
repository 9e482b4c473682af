/*
 * A runtime exception recording a failed operation: its number, op code, source and target data,
 * and the underlying cause. getMessage builds its text on each call from a generated sequence of
 * lines, capped at 50.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OpExecutionException extends RuntimeException {

    public final OpData source;
    public final int opNumber;
    public final OpCodes operation;
    public final OpData target;

    public OpExecutionException(OpData opData, OpData opData2, OpCodes opCode, int i, Exception cause) {
        super(cause);
        this.source = opData;
        this.target = opData2;
        this.operation = opCode;
        this.opNumber = i;
    }

    @Override
    public final String getMessage() {
        // The producer receives this exception, so its lines come from the fields above. The
        // sequence is drained into a list, using a shared empty list for zero elements and a
        // singleton list for one.
        SequenceIterator iterator = ResultKt.collectFeed(new FlowProducer2(this, null));
        List opLines;
        if (!iterator.hasNext()) {
            opLines = EmptyLists.instance;
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                opLines = AwaitFetch.singletonList(first);
            } else {
                ArrayList list = new ArrayList<>();
                list.add(first);
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                opLines = list;
            }
        }
        // Keeps at most the first 50 lines; a shorter list is kept whole.
        List truncated = ListUtils.take(50, opLines);

        // The text starts with the op number, followed by the kept lines joined with newlines.
        return Texts.trimIndent("\n            |Failed to execute op number " + this.opNumber + ":\n            |" + ListUtils.joinToString(truncated, "\n", null, null, null, 62) + "\n            ");
    }

}
