/*
 * Wraps a FeedItem as a ComposeUtils source whose equality and hash come entirely from that item,
 * so wrappers of equal items are interchangeable as keys.
 */
package unnamed;

public final class ViewSource extends ComposeUtils {
    public final FeedItem item;

    public ViewSource(FeedItem item) {
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else {
            if (obj instanceof ViewSource) {
                FeedItem item = ((ViewSource) obj).item;
                // The item must be non-null, because equals and hashCode call it directly.
                if (this.item.equals(item)) {
                    result = true;
                    return result;
                }
            }
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final FeedItem getItem() {
        return this.item;
    }
}
