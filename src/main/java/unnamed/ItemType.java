/*
 * Defines two constants, EXPLAIN then SKIP, whose ordinals are 0 and 1.
 */
package unnamed;

public enum ItemType
{
    EXPLAIN,
    SKIP;

    private ItemType() {
    }
}
