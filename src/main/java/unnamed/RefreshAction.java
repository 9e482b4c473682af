/*
 * A no-argument callback that, when invoked, asks the held AuthRepositoryHolder to refresh using
 * the held playlist entity's id and returns Unit.
 */
package unnamed;

import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final byte kind;
    public final AuthRepositoryHolder database;
    public final PlaylistEntity entity;

    /**
     * The kind byte only picks a switch branch in invoke; the entity id is read at invoke time,
     * not captured here.
     */
    public RefreshAction(AuthRepositoryHolder database, PlaylistEntity entity, byte b) {
        this.kind = b;
        this.database = database;
        this.entity = entity;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AuthRepositoryHolder database = this.database;
        // Both kinds import the same playlist again.
        switch (kind) {
            case 0:
                database.refresh(entity.getId());
                return unit;
            default:
                database.refresh(entity.getId());
                return unit;
        }
    }
}
