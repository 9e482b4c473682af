/*
 * A path pattern built from Link steps. It matches when each link, taken from last to first,
 * matches successively higher ancestors, starting at the given parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class PathChain extends PathBase {
    public final ArrayList children = new ArrayList();
    /**
     * Depth starts at 2 and the constructor adds the first link's depth, so a link of depth 3
     * gives 5.
     */
    public int depth = 2;

    public PathChain(Link pathLink) {
        super(pathLink);
        this.children.add(pathLink);
        this.depth += pathLink.getDepth();
    }

    @Override
    public int getDepth() {
        return this.depth;
    }

    @Override
    public void close() {
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((Link) it.next()).close();
        }
        // Every child link is closed before the base, including the link that was also handed to
        // super.
        super.close();
    }

    @Override
    public boolean matchesPath(PathSpec pathSegment, Node2 parent) {
        // A parent that is the same object as pathSegment never matches.
        if (parent == pathSegment) {
            return false;
        }
        int size = this.children.size() - 1;
        while (-1 < size) {
            // If the ancestors run out (null) before every link has matched, the whole match
            // fails.
            if (parent == null || !((Link) this.children.get(size)).matchesPath(pathSegment, parent)) {
                return false;
            }
            parent = parent.getParent();
            size--;
        }
        return true;
    }

    @Override
    public String toString() {
        return Strings.join(" > ", this.children);
    }
}
