package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final byte kind;
    public final SyncDatabase database;

    public RefreshAction(SyncDatabase database, byte b) {
        this.kind = b;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SyncDatabase database = this.database;
        // Both kinds refresh the same database in the same way.
        switch (kind) {
            case 0:
                database.refresh();
                return unit;
            default:
                database.refresh();
                return unit;
        }
    }
}
