/*
 * Maps one input object to an iterable of items.
 */
package unnamed;

public interface ItemSource {
    Iterable items(Object input);
}
