/*
 * Exposes LeafNode.EMPTY as a shared constant named emptyLeaf.
 */
package unnamed;

public interface Defaults {
    public static final LeafNode emptyLeaf = LeafNode.EMPTY;
}
