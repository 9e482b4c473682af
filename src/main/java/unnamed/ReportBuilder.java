/*
 * Collects report data in mutable lists, a linked map and one holder per report kind. The
 * constructor fills only the collections. name, label and parent start as null and level as 0
 * until callers set them. The three getters hand out the builder's own lists, so callers change
 * its state directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ReportBuilder implements ReportLists {
    public String name;
    public String label;
    public TypeNode parent;
    public final ArrayList arguments;
    public final ArrayList options;
    public final ArrayList rules;
    public final ArrayList tags;
    public final ArrayList paths;
    public final ArrayList outputs;
    public final ArrayList filters;
    public final ArrayList targets;
    public final ArrayList sources;
    public final ArrayList labels;
    public final ArrayList flags;
    public int level;
    public final ArrayList segments;
    public final ArrayList entries;
    public final LinkedHashMap mappings;
    public final ArrayList extras;

    @Override
    public final ArrayList getEntries() {
        return this.entries;
    }

    @Override
    public final ArrayList getSegments() {
        return this.segments;
    }

    @Override
    public final ArrayList getLabels() {
        return this.labels;
    }

    /**
     * Capacities of 0 and 1 are only starting sizes; every list still grows as items are added.
     */
    public ReportBuilder() {
        this.options = new ArrayList(0);
        this.arguments = new ArrayList(1);
        this.segments = new ArrayList();
        this.entries = new ArrayList();
        this.labels = new ArrayList(0);
        this.tags = new ArrayList(1);
        this.flags = new ArrayList(0);
        this.paths = new ArrayList(0);
        this.sources = new ArrayList(0);
        this.targets = new ArrayList(0);
        this.outputs = new ArrayList(0);
        this.filters = new ArrayList(0);
        this.rules = new ArrayList(0);
        // A LinkedHashMap keeps mappings in the order their keys were first inserted.
        this.mappings = new LinkedHashMap(0);
        // Reading ReportKind.a makes ReportKind initialize before the kinds are listed.
        ReportKind.a.getClass();
        Iterable iterable = ReportKinds.a();
        ArrayList list = new ArrayList(CollectionUtils.Z0(iterable, 10));
        for (ReportKind reportKind : (Iterable<ReportKind>) iterable) {
            ((ReportKindEntry) reportKind).getClass();
            list.add(new TypeAwareHolder());
        }
        // extras holds one fresh TypeAwareHolder per kind, in iteration order, so index i of
        // extras matches the i-th kind.
        this.extras = list;
    }
}
