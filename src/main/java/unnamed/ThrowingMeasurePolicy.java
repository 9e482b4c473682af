/*
 * A base layout measure policy whose four intrinsic width and height queries each throw
 * IllegalStateException carrying the stored message. The context, list and size arguments are
 * never read.
 */
package unnamed;

import java.util.List;

public abstract class ThrowingMeasurePolicy implements LayoutMeasurePolicy {

    public final String message;


    public ThrowingMeasurePolicy(String message) {
        this.message = message;
    }

    @Override
    public final int maxIntrinsicHeight(MeasureContext context, List list, int i) {
        // Calling toString on the message means that a null message throws NullPointerException
        // instead.
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(MeasureContext context, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicHeight(MeasureContext context, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicWidth(MeasureContext context, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
