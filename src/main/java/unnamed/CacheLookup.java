package unnamed;

import com.norteren.doevstream.core.database.entity.CatalogCacheEntity;
import com.norteren.doevstream.core.database.entity.MetaCacheEntity;

/**
 * Single-row cache read run against a database: variant 0 reads catalog_cache by key, and any
 * other variant reads meta_cache by id.
 */
public final class CacheLookup implements Lambda1 {

    public final byte variant;

    public final String key;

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
            SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
            switch (i) {
                case 0:
                    supportSQLiteDatabase.getClass();
                    // Expiry is filtered in SQL: a row matches only while cached_at + ttl is
                    // strictly greater than now. For example, cached_at 1000 with ttl 500 matches
                    // now 1499 but not 1500.
                    SupportCursor query = supportSQLiteDatabase.query("SELECT * FROM catalog_cache WHERE key = ? AND (cached_at + ttl) > ?");
                    try {
                        query.bindString(1, str);
                        query.bindLong(2, j);
                        // Columns are looked up by name, so column order does not matter; a
                        // missing column throws.
                        int columnIndexOrThrow = StateUtils.getColumnIndexOrThrow(query, "key");
                        int columnIndexOrThrow2 = StateUtils.getColumnIndexOrThrow(query, "json");
                        int columnIndexOrThrow3 = StateUtils.getColumnIndexOrThrow(query, "cached_at");
                        int columnIndexOrThrow4 = StateUtils.getColumnIndexOrThrow(query, "ttl");
                        // Only the first matching row is read; no match returns null.
                        return query.moveToNext() ? new CatalogCacheEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4)) : null;
                    } finally {
                        // The cursor is closed on both the return path and the exception path.
                        query.close();
                    }
                default:
                    supportSQLiteDatabase.getClass();
                    SupportCursor query2 = supportSQLiteDatabase.query("SELECT * FROM meta_cache WHERE id = ? AND (cached_at + ttl) > ?");
                    try {
                        query2.bindString(1, str);
                        query2.bindLong(2, j);
                        int columnIndexOrThrow5 = StateUtils.getColumnIndexOrThrow(query2, "id");
                        int columnIndexOrThrow6 = StateUtils.getColumnIndexOrThrow(query2, "type");
                        int columnIndexOrThrow7 = StateUtils.getColumnIndexOrThrow(query2, "json");
                        int columnIndexOrThrow8 = StateUtils.getColumnIndexOrThrow(query2, "cached_at");
                        int columnIndexOrThrow9 = StateUtils.getColumnIndexOrThrow(query2, "ttl");
                        return query2.moveToNext() ? new MetaCacheEntity(query2.getString(columnIndexOrThrow5), query2.getString(columnIndexOrThrow6), query2.getString(columnIndexOrThrow7), query2.getLong(columnIndexOrThrow8), query2.getLong(columnIndexOrThrow9)) : null;
                    } finally {
                        query2.close();
                    }
            }
        } catch (Throwable thrown) {
            // Every failure, checked ones included, reaches the caller unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions from the cursor without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
