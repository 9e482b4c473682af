/*
 * Combines several filters with logical OR: a candidate or node matches when any filter in the
 * group matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OrFilterGroup extends FilterGroupBase {
    public OrFilterGroup(Filter... items) {
        super();
        List itemList = Arrays.asList(items);
        // With at most one existing entry the new filters are added directly; otherwise they are
        // grouped into one FilterList entry, and update() runs once the entries change.
        if (this.count <= 1) {
            this.entries.addAll(itemList);
        } else {
            ArrayList entries = this.entries;
            entries.add(new FilterList(itemList));
        }
        this.update();
    }

    @Override
    public final boolean matches(Candidate item, Candidate boundary) {
        // Returns at the first match, and false when count is 0.
        for (int i = 0; i < this.count; ++i) {
            if (((Filter)this.filters.get(i)).matches(item, boundary)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean matchesNode(Candidate item, CharacterNode nodeKind) {
        for (int i = 0; i < this.count; ++i) {
            if (((Filter)this.filters.get(i)).matchesNode(item, nodeKind)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final String toString() {
        return Joiner.join(", ", this.entries);
    }
}
