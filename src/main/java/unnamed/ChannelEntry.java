/*
 * Record with a fixed name and children list, plus a mutable index and head and tail TypeNode
 * links. The children list starts empty with zero capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class ChannelEntry {
    public TypeNode tail;

    public final String name;

    public TypeNode head;

    public int index;

    public final ArrayList children;

    public ChannelEntry(int i, String str) {
        name = str;
        index = i;
        children = new ArrayList(0);
        Iterable nodes = ChannelNodes.all();
        ArrayList arrayList = new ArrayList();
        // the nodes are walked, but nothing is collected from them
        for (Object channelNode : nodes) {
        }
    }
}
