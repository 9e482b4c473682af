package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A billboard chip's click (BillboardUiKt.FeaturedBillboard): hands the shown item to the chip's callback, Play's
 * (kind 0) or More info's (kind 1).
 */
public final class ItemClickLambda implements Function0 {
    public final Function1 callback;
    public final Object item;
    public final byte kind;

    public ItemClickLambda(Function1 callback, Object item, byte kind) {
        this.callback = callback;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
