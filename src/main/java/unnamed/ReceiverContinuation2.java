package unnamed;

public final class ReceiverContinuation2 extends c61 {
    public final CategoriesViewModel owner;
    public Object result;
    public int label;

    public ReceiverContinuation2(CategoriesViewModel categoriesViewModel, c61 continuation) {
        super(continuation);
        this.owner = categoriesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the label's sign bit before re-entering
        // scanAddonsAndInit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanAddonsAndInit(this);
    }
}
