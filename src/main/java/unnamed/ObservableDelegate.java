/*
 * Map entry whose setValue writes through to the owner's observable map. The new value is always
 * kept in value2, and the previous local value is returned. The owner's map is updated only while
 * it still contains this key, and after that update snapshotMap is set to the map's version.
 */
package unnamed;

public final class ObservableDelegate extends ReadOnlyMapEntry implements MutableEntry {
    public final ObservableOwner owner;
    public Object value2;

    public ObservableDelegate(ObservableOwner observableOwner, Object obj, Object obj2) {
        super(obj, obj2, (byte) 1);
        this.owner = observableOwner;
        this.value2 = obj2;
    }

    @Override
    public final Object getValue() {
        return this.value2;
    }

    @Override
    public final Object setValue(Object newValue) {
        Object obj = this.value2;
        this.value2 = newValue;
        ObservableOwnerState observableOwnerState = (ObservableOwnerState) this.owner.table;
        ObservableMap observableMap = observableOwnerState.map;
        Object obj2 = this.key;
        if (!observableMap.containsKey(obj2)) {
            return obj;
        }
        boolean inTransaction = observableOwnerState.inTransaction;
        if (inTransaction) {
            if (!inTransaction) {
                Errors.fail();
                return null;
            }
            // Inside a transaction, the value at the state's current node index and position is
            // read before the put and passed, with its hash (0 for null) and the map's entries, to
            // recordChange.
            MapNode[] mapNodeArr = (MapNode[]) observableOwnerState.table;
            MapNode mapNode = mapNodeArr[observableOwnerState.index];
            Object obj3 = mapNode.values[mapNode.position];
            observableMap.put(obj2, newValue);
            observableOwnerState.recordChange(obj3 != null ? obj3.hashCode() : 0, observableMap.entries, obj3, 0, 0, false);
        } else {
            observableMap.put(obj2, newValue);
        }
        observableOwnerState.snapshotMap = observableMap.version;
        return obj;
    }
}
