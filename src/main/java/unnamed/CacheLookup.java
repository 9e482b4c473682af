/*
 * Query callback that takes a SQLiteConnection and reads one unexpired cache row, returning an
 * entity or null. The variant byte picks the table: 0 queries catalog_cache by key, and any other
 * value queries meta_cache by id. The key and the current time are bound as the two parameters, so
 * a row matches only while cached_at + ttl is still greater than now. Checked exceptions from the
 * statement are rethrown as they are, without wrapping.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norteren.doevstream.core.database.entity.CatalogCacheEntity;
import com.norteren.doevstream.core.database.entity.MetaCacheEntity;

import kotlin.jvm.functions.Function1;

public final class CacheLookup implements Function1 {

    /**
     * Only 0 is tested, so every other value, negative bytes included, takes the meta_cache
     * branch.
     */
    public final byte variant;

    public final String key;

    /**
     * Compared against cached_at + ttl, so it must be in the same time unit as those stored
     * columns.
     */
    public final long now;

    public CacheLookup(String str, long j, byte b) {
        this.variant = b;
        this.key = str;
        this.now = j;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte i = this.variant;
            long j = this.now;
            String str = this.key;
            SQLiteConnection supportSQLiteDatabase = (SQLiteConnection) obj;
            switch (i) {
                case 0:
                    // Throws a NullPointerException at once if no connection was passed.
                    supportSQLiteDatabase.getClass();
                    // Expiry is strict: with cached_at 1000 and ttl 500 the sum is 1500, so the
                    // row is found when now is 1499 but not when now is 1500.
                    SQLiteStatement query = supportSQLiteDatabase.prepare("SELECT * FROM catalog_cache WHERE key = ? AND (cached_at + ttl) > ?");
                    try {
                        query.bindText(1, str);
                        query.bindLong(2, j);
                        // Columns are found by name, so the order of SELECT * does not matter, but
                        // a missing column throws.
                        int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(query, "key");
                        int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "json");
                        int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "cached_at");
                        int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "ttl");
                        // Only the first row is read, and null is returned when step finds none.
                        return query.step() ? new CatalogCacheEntity(query.getText(columnIndexOrThrow), query.getText(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4)) : null;
                    } finally {
                        // The statement is closed on both the return path and the exception path.
                        query.close();
                    }
                default:
                    supportSQLiteDatabase.getClass();
                    SQLiteStatement query2 = supportSQLiteDatabase.prepare("SELECT * FROM meta_cache WHERE id = ? AND (cached_at + ttl) > ?");
                    try {
                        query2.bindText(1, str);
                        query2.bindLong(2, j);
                        int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(query2, "id");
                        int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(query2, "type");
                        int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(query2, "json");
                        int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(query2, "cached_at");
                        int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(query2, "ttl");
                        return query2.step() ? new MetaCacheEntity(query2.getText(columnIndexOrThrow5), query2.getText(columnIndexOrThrow6), query2.getText(columnIndexOrThrow7), query2.getLong(columnIndexOrThrow8), query2.getLong(columnIndexOrThrow9)) : null;
                    } finally {
                        query2.close();
                    }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw is never reached and only satisfies
            // the compiler.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
