/*
 * Removes the last count data slots of the writer's current parent group, where count is the first
 * integer argument. Each slot about to go is visited first: a RememberedHolder is passed to
 * applyContext.forgetting and a RecomposeScopeHandle is released. The slots are then removed, and
 * the writer's current slot is moved back. One shared INSTANCE is built with base values 1, 0, 2.
 */
package unnamed;

public final class ElementRemover extends CoroutineScopes2 {
    public static final ElementRemover INSTANCE = new ElementRemover(1, 0, 2);

    public ElementRemover(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(OperationArgs args, ListMutator listMutator, SlotTableWriter writer,
                              ApplyContext applyContext, ErrorContext errorContext) {
        int count = args.intArg(0);

        int parent = writer.parent;
        int start = writer.dataIndex(writer.groups, writer.groupIndexToAddress(parent));
        int end = writer.dataIndex(writer.groups, writer.groupIndexToAddress(parent + 1));

        // Clamps the scan to the group's own slots. With start 10, end 14 and count 6, the loop
        // visits 10 to 13 instead of starting at 8.
        int i = Math.max(start, end - count);
        while (i < end) {
            Object slot = writer.slots[writer.dataIndexToDataAddress(i)];
            if (slot instanceof RememberedHolder) {
                applyContext.forgetting((RememberedHolder) slot);
            } else if (slot instanceof RecomposeScopeHandle) {
                ((RecomposeScopeHandle) slot).release();
            }
            i++;
        }

        // The count check runs after the scan. A count of zero or less makes the loop visit
        // nothing, and is then reported.
        if (count <= 0) {
            ErrorLog.report("Check failed");
        }

        int parentAfter = writer.parent;
        int startAfter = writer.dataIndex(writer.groups, writer.groupIndexToAddress(parentAfter));
        // Removal begins count slots before the group's data end. A count larger than the group
        // gives a start below startAfter, which the next check reports.
        int removeStart = writer.dataIndex(writer.groups, writer.groupIndexToAddress(parentAfter + 1)) - count;

        if (removeStart < startAfter) {
            ErrorLog.report("Check failed");
        }

        writer.removeSlots(removeStart, count, parentAfter);

        int currentSlot = writer.currentSlot;
        // Only a current slot at or after the group's data start is shifted back by count;
        // positions before the group are unaffected by the removal.
        if (currentSlot >= startAfter) {
            writer.currentSlot = currentSlot - count;
        }
    }
}
