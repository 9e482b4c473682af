/*
 * Two callbacks share one class, and the constructor used decides which runs. With id 0, each
 * DerivedStateRecord read during a derived state's calculation is recorded in a map with the
 * smallest value of the record's version minus offset. A read of the derived state itself is
 * rejected. With id 1, an array of slot items is placed into a SlotWriter at positions from an int
 * array, with each cross position computed from the item's alignment or from the measurer.
 */
package unnamed;

public final class SnapshotStateRecalc implements Function1Like {
    public final byte $id;
    public final Object $this_addDifferentStateRecordsTo$inlined;
    public final Object $this_forEachFrameDependency$inlined;
    public final Object this$0;
    public final int offset;

    public SnapshotStateRecalc(SlotItem[] slotItemArr, Measurer measurer, int i, int[] iArr) {
        this.$id = (byte) 1;
        this.this$0 = slotItemArr;
        this.$this_forEachFrameDependency$inlined = measurer;
        this.offset = i;
        this.$this_addDifferentStateRecordsTo$inlined = iArr;
    }

    public SnapshotStateRecalc(DerivedState derivedState, StateRecord stateRecord, ObjectIntMap objectIntMap, int i) {
        this.$id = (byte) 0;
        this.this$0 = derivedState;
        this.$this_forEachFrameDependency$inlined = stateRecord;
        this.$this_addDifferentStateRecordsTo$inlined = objectIntMap;
        this.offset = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.$this_addDifferentStateRecordsTo$inlined;
        Object obj3 = this.$this_forEachFrameDependency$inlined;
        byte b = this.$id;
        Object obj4 = this.this$0;
        switch (b) {
            case 0:
                DerivedState derivedState = (DerivedState) obj4;
                StateRecord stateRecord = (StateRecord) obj3;
                ObjectIntMap objectIntMap = (ObjectIntMap) obj2;
                // Reading the derived state inside its own calculation is an error. fail reports
                // it, and the result becomes null instead of Unit.
                if (obj != derivedState) {
                    // Only DerivedStateRecord reads are recorded; other objects are ignored.
                    if (obj instanceof DerivedStateRecord) {
                        // The candidate is version minus offset. If obj is already in the map, its
                        // stored value caps the candidate; otherwise Integer.MAX_VALUE is used, so
                        // the candidate is stored. For example, version 10 and offset 3 with a
                        // stored 5 keeps 5, while an absent key stores 7.
                        int i = stateRecord.version - this.offset;
                        int find$runtime_release = objectIntMap.find$runtime_release(obj);
                        int i2 = Integer.MAX_VALUE;
                        if (find$runtime_release >= 0) {
                            i2 = objectIntMap.values[find$runtime_release];
                        }
                        objectIntMap.set(Math.min(i, i2), obj);
                    }
                } else {
                    DerivedStateObserversKt.fail("A derived state calculation cannot read itself");
                    unit = null;
                }
                return unit;
            default:
                SlotItem[] slotItemArr = (SlotItem[]) obj4;
                Measurer measurer = (Measurer) obj3;
                int[] positions = (int[]) obj2;
                SlotWriter slotWriter = (SlotWriter) obj;
                int i3 = 0;
                // The items and positions are walked together by index i3, so positions must be at
                // least as long as the item array.
                for (SlotItem slotItem : slotItemArr) {
                    Object payload = slotItem.getPayload();
                    AlignedPayload alignedPayload = payload instanceof AlignedPayload ? (AlignedPayload) payload : null;
                    Alignment alignment = null;
                    if (alignedPayload != null) {
                        alignment = alignedPayload.alignment;
                    }
                    // An item whose payload is an AlignedPayload with an Alignment is aligned
                    // within offset in left-to-right direction. Any other item gets its position
                    // from the measurer's spans, using the item's span and offset.
                    int crossPosition = alignment != null ? alignment.align(this.offset, slotItem.span, Source.Ltr) : measurer.spans.computeSpan(slotItem.span, this.offset);
                    SlotWriter.applyPlacement(slotWriter, slotItem, positions[i3], crossPosition);
                    i3++;
                }
                return unit;
        }
    }
}
