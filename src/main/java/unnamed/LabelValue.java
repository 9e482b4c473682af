/*
 * Pairs a fixed text with a fixed count as a ListBase subtype, read through its two getters.
 */
package unnamed;

public final class LabelValue extends ListBase {

    public final String text;
    public final int count;

    public LabelValue(String text, int count) {
        this.text = text;
        this.count = count;
    }

    public final String getText() {
        return text;
    }

    public final int getCount() {
        return count;
    }
}
