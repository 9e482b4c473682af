/*
 * Lifecycle-bound element that can be flushed and attached to an owner for a given pointer event
 * pass.
 */
package unnamed;

public interface Renderable extends Lifecycle {
    void flush();

    void attach(final Owner compartment, final PointerEventPass focusIntent);
}
