/*
 * Keeps a linked history of editor values with the newest at head, tracking the summed text length
 * of all entries. record skips a value equal to the head. If only the text matches the head, it
 * overwrites the head in place. Otherwise it pushes a new node, clears the redo chain, and trims
 * the oldest entry once the total goes over 100000.
 */
package unnamed;

public final class SegmentList {
    public LinkNode head;
    public LinkNode redoHead;
    public int totalLength;
    public Long timestamp;
    public boolean merging;

    public final void record(EditorValue value) {
        StyledText content = value.content;
        // The merging flag is cleared on every call, including calls that change nothing.
        merging = false;
        LinkNode current = this.head;
        if (!value.equals(current != null ? (EditorValue) current.value : null)) {
            String text = content.text;
            LinkNode latest = this.head;
            boolean sameText = vj3.m(text, latest != null ? ((EditorValue) latest.value).content.text : null);
            LinkNode previous = this.head;
            if (sameText) {
                // A value whose text matches the head's replaces it without adding its length
                // again, so totalLength still counts the old head's text once.
                if (previous != null) {
                    previous.value = value;
                    return;
                }
            } else {
                this.head = new LinkNode(previous, false, value, (byte) 13);
                // A new distinct entry makes any redo chain invalid.
                redoHead = null;
                int length = this.totalLength;
                // Example: with a total of 99990, adding a 20-character text gives 100010, which
                // exceeds the limit and drops the oldest node. Only one node is removed per call,
                // so the total can stay above the limit.
                if ((this.totalLength = content.text.length() + length) > 100000) {
                    LinkNode node = this.head;
                    // Trimming needs at least two nodes, so the newest entry is never dropped even
                    // if it alone exceeds the limit.
                    if ((node != null ? (LinkNode) node.next : null) != null) {
                        // walk to the second-to-last node and cut off the oldest entry
                        while (true) {
                            LinkNode following;
                            LinkNode afterFollowing;
                            if (node != null && (following = (LinkNode) node.next) != null) {
                                afterFollowing = (LinkNode) following.next;
                            } else {
                                afterFollowing = null;
                            }
                            if (afterFollowing == null) {
                                break;
                            }
                            node = (LinkNode) node.next;
                        }
                        if (node != null) {
                            // The removed node's text length is subtracted before it is unlinked,
                            // which keeps totalLength equal to the sum over the remaining nodes.
                            this.totalLength -= ((EditorValue) ((LinkNode) node.next).value).content.text.length();
                            node.next = null;
                        }
                        return;
                    }
                }
            }
        }
    }
}
