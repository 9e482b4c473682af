/*
 * Continuation for resuming CategoriesViewModel.scanAddonsAndInit: it saves the result, sets the
 * resumed bit on the label and calls the method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiverContinuation2 extends ContinuationImpl {
    public final CategoriesViewModel owner;
    public Object result;
    public int label;

    public ReceiverContinuation2(CategoriesViewModel categoriesViewModel, Continuation continuation) {
        super(continuation);
        this.owner = categoriesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanAddonsAndInit(this);
    }
}
