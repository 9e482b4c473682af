/*
 * Edits a list by index and exposes a current key. applyWithKey hands that key and a node to the
 * given callback, and notifyChanged does nothing unless an implementation overrides it.
 */
package unnamed;

public interface ListMutator {
	void insertItem(final int index, final Object newItem);

	void removeRange(final int index, final int count);

    void addItem(final Object newItem);

    void clearAll();

    void trimItems();

    Object currentKey();

    void setItem(final int index, final Object newItem);

	void moveItem(final int fromIndex, final int toIndex, final int count);

    default void applyWithKey(final SuspendFunction2 updateNode, final Object node) {
        updateNode.invoke(this.currentKey(), node);
    }

    default void notifyChanged() {
    }
}
