package unnamed;

import java.nio.ByteBuffer;

/**
 * Mutable state that describes a traversal over possible emoji sequences.
 */
public final class EmojiSequenceScanner {
    public EmojiNode nextNode;
    public int previousCodePoint;
    public int sequenceLength;
    /**
     * State 1 is the starting state; reset() restores it along with the root node.
     */
    public byte state = 1;

    /**
     * The root node of the trie.
     */
    public final EmojiNode root;
    public EmojiNode current;

    public EmojiSequenceScanner(EmojiNode root) {
        this.root = root;
        this.current = root;
    }

    public final void reset() {
        this.state = 1;
        this.current = this.root;
        this.sequenceLength = 0;
    }

    public final boolean hasEmojiPresentation() {
        MetadataTable table = this.current.metadata.table();
        // An offset of 0 means field 6 is absent from the table, and that is treated as false.
        int offset = table.fieldOffset(6);
        if (offset != 0 && ((ByteBuffer) table.buffer).get(offset + table.position) != 0) {
            return true;
        }
        // 65039 is U+FE0F, the emoji presentation selector
        return this.previousCodePoint == 65039;
    }
}
