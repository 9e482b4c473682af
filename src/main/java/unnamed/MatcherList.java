/*
 * An EntryMatcher over a list of MatcherEntry items, each tested against a package name with
 * ChannelUtils.matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class MatcherList implements EntryMatcher {
    public final ArrayList entries;

    public MatcherList(ArrayList entriesList) {
        this.entries = entriesList;
    }

    @Override
    public boolean accepts(PackageName pkg) {
        ArrayList arrayList = this.entries;
        if (!arrayList.isEmpty()) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                if (ChannelUtils.matches(((MatcherEntry) it.next()).pattern, pkg)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void collectMatching(PackageName pkg, ArrayList output) {
        // Appends every matching entry to output in list order. Output is not cleared first, and
        // duplicate entries are added again.
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (ChannelUtils.matches(((MatcherEntry) next).pattern, pkg)) {
                output.add(next);
            }
        }
    }

    @Override
    public Collection collectEntries(PackageName pkg, Function1Like rank) {
        // rank is not used. Entries are mapped by EntryFunctions.MAPPER, filtered with a
        // MatchPredicate for pkg, and collected into a list.
        MappedSource mapped = SourceOps.map(new EntryFlowSource(this.entries, (byte) 0), EntryFunctions.MAPPER);
        MatchPredicate predicate = new MatchPredicate(pkg, (byte) 1);
        return SourceOps.toList(new FilterFlow(mapped, true, predicate));
    }
}
