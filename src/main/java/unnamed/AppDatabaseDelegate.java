/*
 * Describes the app's SQLite schema to Room and checks it against a live database. createAllTables
 * builds each table with one statement and then records an identity hash in room_master_table.
 * dropAllTables removes the same tables. onValidateSchema rebuilds the expected shape of every
 * table as a TableInfo and compares it with what TableInfo.read finds on the open connection. The
 * create, open and pre-migration hooks do nothing, post-migration only clears FTS sync triggers,
 * and downgrade throws. Five tables are scoped per profile through a profile_id column, while the
 * caches, search history and sync queue carry no profile column.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Schema delegate for eleven app tables. A table added or changed here must be changed in
 * createAllTables, dropAllTables and onValidateSchema together, and the identity hash literal must
 * be changed with it.
 */
public abstract class AppDatabaseDelegate extends RoomOpenDelegate {
    /**
     * Copies of the constructor arguments, which are also handed to the superclass; each is set
     * once in the constructor and never reassigned here.
     */
    public final String identityHash;
    public final String legacyIdentityHash;
    public final int version;

    /**
     * Forwards all three values to RoomOpenDelegate unchanged, then stores them in the public
     * fields so they can be read straight from this class.
     */
    public AppDatabaseDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    /**
     * Every statement uses IF NOT EXISTS, so a table that already exists keeps its old shape;
     * onValidateSchema is what catches such a mismatch.
     */
    public void createAllTables(SQLiteConnection db) {
        // The composite key puts profile_id first, so the same addon id can exist once per
        // profile. For example, ('p1','a') and ('p2','a') are two rows, but a second ('p1','a')
        // violates the key. profile_id defaults to an empty string when an insert omits it.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `addons` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `logo` TEXT, `manifest_url` TEXT NOT NULL, `manifest_json` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `installed_at` INTEGER NOT NULL, `profile_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`profile_id`, `id`))");
        // Uses the same per-profile keying as addons. Both source and profile_id are NOT NULL with
        // a default, so an insert that names neither column still succeeds.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `watch_history` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `poster` TEXT, `background` TEXT, `progress_ms` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `last_watched` INTEGER NOT NULL, `trakt_synced` INTEGER NOT NULL, `stream_url` TEXT, `info_hash` TEXT, `episode_thumbnail_url` TEXT, `source` TEXT NOT NULL DEFAULT '', `profile_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`profile_id`, `id`))");
        // Holds one position row per content_id per profile; writing the same pair again conflicts
        // with the key rather than adding a second row.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `watch_positions` (`content_id` TEXT NOT NULL, `position_ms` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `profile_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`profile_id`, `content_id`))");
        // genres and year are the nullable extras. The key is again (profile_id, id), so one
        // profile's list never collides with another's.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `my_list` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `poster` TEXT, `background` TEXT, `genres` TEXT, `year` INTEGER, `added_at` INTEGER NOT NULL, `trakt_synced` INTEGER NOT NULL, `profile_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`profile_id`, `id`))");
        // This table has no profile column, so one key maps to one cached entry for every profile.
        // cached_at and ttl are stored side by side, and the schema itself enforces no expiry.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `catalog_cache` (`key` TEXT NOT NULL, `json` TEXT NOT NULL, `cached_at` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // Keyed by id alone, so two entries with the same id but different type cannot coexist.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `meta_cache` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `json` TEXT NOT NULL, `cached_at` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key (owner, query) makes a repeated query for the same owner a single row; inserting
        // it again conflicts unless the insert chooses a conflict strategy.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `search_history` (`owner` TEXT NOT NULL, `query` TEXT NOT NULL, `searched_at` INTEGER NOT NULL, PRIMARY KEY(`owner`, `query`))");
        // Holds one row per row_key, with the items stored as a JSON text blob.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `home_rows_cache` (`row_key` TEXT NOT NULL, `items_json` TEXT NOT NULL, `saved_at` INTEGER NOT NULL, PRIMARY KEY(`row_key`))");
        // AUTOINCREMENT makes SQLite hand out ids that only grow and are never reused after
        // deletes, so ordering by id follows insertion order. row_key_json and last_error are the
        // only nullable columns.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `pending_sync_ops` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `op_type` TEXT NOT NULL, `table_name` TEXT NOT NULL, `payload_json` TEXT NOT NULL, `row_key_json` TEXT, `created_at` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `last_error` TEXT, `next_attempt_at` INTEGER NOT NULL)");
        // Stores one chosen addon per content item per profile, keyed the same way as
        // watch_positions.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `preferred_stream_source` (`content_id` TEXT NOT NULL, `addon_id` TEXT NOT NULL, `addon_name` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, `profile_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`profile_id`, `content_id`))");
        // Only imdb_id forms the key. tmdb_id and media_type may be null, while cert, cached_at
        // and version are required.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `content_rating_cache` (`imdb_id` TEXT NOT NULL, `tmdb_id` INTEGER, `media_type` TEXT, `cert` TEXT NOT NULL, `cached_at` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`imdb_id`))");
        // Stores the schema identity hash used to detect schema changes
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed primary key means INSERT OR REPLACE overwrites the same single row on every
        // run instead of adding rows. The hash written here is a literal, not the identityHash
        // field.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69ea658bcf5f118613369eb79597be73')");
    }

    /**
     * Drops only the app tables and leaves room_master_table in place. IF EXISTS lets a missing
     * table pass without error, and since no table declares a foreign key, the drop order does not
     * matter.
     */
    public void dropAllTables(SQLiteConnection db) {
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `addons`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `watch_history`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `watch_positions`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `my_list`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `catalog_cache`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `meta_cache`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `search_history`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `home_rows_cache`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `pending_sync_ops`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `preferred_stream_source`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `content_rating_cache`");
    }

    /**
     * Left empty, so no seed rows or extra statements run after the tables are created.
     */
    public void onCreate(SQLiteConnection db) {
    }

    /**
     * Left empty, so nothing is prepared before a migration runs.
     */
    public void onPreMigrate(SQLiteConnection db) {
    }

    /**
     * Throws on every call, so no downgrade can complete through this delegate.
     */
    public void onDowngrade(SQLiteConnection db) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Left empty, so opening the database runs no extra statements.
     */
    public void onOpen(SQLiteConnection db) {
    }

    public void onPostMigrate(SQLiteConnection db) {
        // Removes any FTS content-sync triggers after a migration; none of the tables created
        // above is an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    /**
     * Checks the tables in a fixed order and returns at the first mismatch, so a failure report
     * names only one table even when several differ. It passes only after every table matches. The
     * message gives the table, the entity class in parentheses, then the expected and found
     * TableInfo.
     */
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        // Maps column name to expected Column, with entries added in the same order as the CREATE
        // statement.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The Column arguments are name, declared type, NOT NULL flag, 1-based position in the
        // primary key (0 when outside it), default value as SQL text, and a created-from flag that
        // is 1 on every column here. id gets 2 and profile_id gets 1 because the key is
        // (profile_id, id).
        linkedHashMap.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        linkedHashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // Nullable columns pass false here to match the missing NOT NULL in the CREATE statement.
        linkedHashMap.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        linkedHashMap.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        linkedHashMap.put("manifest_url", new TableInfo.Column("manifest_url", "TEXT", true, 0, null, 1));
        linkedHashMap.put("manifest_json", new TableInfo.Column("manifest_json", "TEXT", true, 0, null, 1));
        linkedHashMap.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("installed_at", new TableInfo.Column("installed_at", "INTEGER", true, 0, null, 1));
        // The default is spelled with its quotes, "''", because it must match the SQL text DEFAULT
        // '' in createAllTables.
        linkedHashMap.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 1, "''", 1));
        // These two empty sets are the expected foreign keys and indices, so the table is expected
        // to have neither.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        LinkedHashSet linkedHashSet2 = new LinkedHashSet();
        TableInfo tableInfo = new TableInfo("addons", linkedHashMap, linkedHashSet, linkedHashSet2);
        // Reads the table as it actually exists on this connection, including a table left over
        // with an older shape by CREATE TABLE IF NOT EXISTS.
        TableInfo foundTableInfo = TableInfo.read(db, "addons");
        // Any difference between the expected and found TableInfo ends validation at this table.
        if (!tableInfo.equals(foundTableInfo)) {
            return new RoomOpenDelegate.ValidationResult(false, "addons(com.norteren.doevstream.core.database.entity.AddonEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + foundTableInfo);
        }
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        linkedHashMap2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        linkedHashMap2.put("poster", new TableInfo.Column("poster", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("progress_ms", new TableInfo.Column("progress_ms", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("duration_ms", new TableInfo.Column("duration_ms", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("last_watched", new TableInfo.Column("last_watched", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("trakt_synced", new TableInfo.Column("trakt_synced", "INTEGER", true, 0, null, 1));
        linkedHashMap2.put("stream_url", new TableInfo.Column("stream_url", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("info_hash", new TableInfo.Column("info_hash", "TEXT", false, 0, null, 1));
        linkedHashMap2.put("episode_thumbnail_url", new TableInfo.Column("episode_thumbnail_url", "TEXT", false, 0, null, 1));
        // source carries the same quoted empty-string default as profile_id, matching its DEFAULT
        // clause.
        linkedHashMap2.put("source", new TableInfo.Column("source", "TEXT", true, 0, "''", 1));
        linkedHashMap2.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 1, "''", 1));
        LinkedHashSet linkedHashSet3 = new LinkedHashSet();
        LinkedHashSet linkedHashSet4 = new LinkedHashSet();
        TableInfo tableInfo2 = new TableInfo("watch_history", linkedHashMap2, linkedHashSet3, linkedHashSet4);
        TableInfo foundTableInfo2 = TableInfo.read(db, "watch_history");
        if (!tableInfo2.equals(foundTableInfo2)) {
            return new RoomOpenDelegate.ValidationResult(false, "watch_history(com.norteren.doevstream.core.database.entity.WatchHistoryEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + foundTableInfo2);
        }
        LinkedHashMap linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 2, null, 1));
        linkedHashMap3.put("position_ms", new TableInfo.Column("position_ms", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("duration_ms", new TableInfo.Column("duration_ms", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        linkedHashMap3.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 1, "''", 1));
        LinkedHashSet linkedHashSet5 = new LinkedHashSet();
        LinkedHashSet linkedHashSet6 = new LinkedHashSet();
        TableInfo tableInfo3 = new TableInfo("watch_positions", linkedHashMap3, linkedHashSet5, linkedHashSet6);
        TableInfo foundTableInfo3 = TableInfo.read(db, "watch_positions");
        if (!tableInfo3.equals(foundTableInfo3)) {
            return new RoomOpenDelegate.ValidationResult(false, "watch_positions(com.norteren.doevstream.core.database.entity.WatchPositionEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + foundTableInfo3);
        }
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        linkedHashMap4.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        linkedHashMap4.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        linkedHashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        linkedHashMap4.put("poster", new TableInfo.Column("poster", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        linkedHashMap4.put("genres", new TableInfo.Column("genres", "TEXT", false, 0, null, 1));
        // year is an INTEGER that may be null, so its NOT NULL flag is false.
        linkedHashMap4.put("year", new TableInfo.Column("year", "INTEGER", false, 0, null, 1));
        linkedHashMap4.put("added_at", new TableInfo.Column("added_at", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("trakt_synced", new TableInfo.Column("trakt_synced", "INTEGER", true, 0, null, 1));
        linkedHashMap4.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 1, "''", 1));
        LinkedHashSet linkedHashSet7 = new LinkedHashSet();
        LinkedHashSet linkedHashSet8 = new LinkedHashSet();
        TableInfo tableInfo4 = new TableInfo("my_list", linkedHashMap4, linkedHashSet7, linkedHashSet8);
        TableInfo foundTableInfo4 = TableInfo.read(db, "my_list");
        if (!tableInfo4.equals(foundTableInfo4)) {
            return new RoomOpenDelegate.ValidationResult(false, "my_list(com.norteren.doevstream.core.database.entity.MyListEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + foundTableInfo4);
        }
        LinkedHashMap linkedHashMap5 = new LinkedHashMap();
        // A single-column key puts key at position 1.
        linkedHashMap5.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        linkedHashMap5.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("cached_at", new TableInfo.Column("cached_at", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("ttl", new TableInfo.Column("ttl", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet9 = new LinkedHashSet();
        LinkedHashSet linkedHashSet10 = new LinkedHashSet();
        TableInfo tableInfo5 = new TableInfo("catalog_cache", linkedHashMap5, linkedHashSet9, linkedHashSet10);
        TableInfo foundTableInfo5 = TableInfo.read(db, "catalog_cache");
        if (!tableInfo5.equals(foundTableInfo5)) {
            return new RoomOpenDelegate.ValidationResult(false, "catalog_cache(com.norteren.doevstream.core.database.entity.CatalogCacheEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + foundTableInfo5);
        }
        LinkedHashMap linkedHashMap6 = new LinkedHashMap();
        linkedHashMap6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        linkedHashMap6.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        linkedHashMap6.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
        linkedHashMap6.put("cached_at", new TableInfo.Column("cached_at", "INTEGER", true, 0, null, 1));
        linkedHashMap6.put("ttl", new TableInfo.Column("ttl", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet11 = new LinkedHashSet();
        LinkedHashSet linkedHashSet12 = new LinkedHashSet();
        TableInfo tableInfo6 = new TableInfo("meta_cache", linkedHashMap6, linkedHashSet11, linkedHashSet12);
        TableInfo foundTableInfo6 = TableInfo.read(db, "meta_cache");
        if (!tableInfo6.equals(foundTableInfo6)) {
            return new RoomOpenDelegate.ValidationResult(false, "meta_cache(com.norteren.doevstream.core.database.entity.MetaCacheEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + foundTableInfo6);
        }
        LinkedHashMap linkedHashMap7 = new LinkedHashMap();
        // owner is 1 and query is 2, following the order in PRIMARY KEY(owner, query).
        linkedHashMap7.put("owner", new TableInfo.Column("owner", "TEXT", true, 1, null, 1));
        linkedHashMap7.put("query", new TableInfo.Column("query", "TEXT", true, 2, null, 1));
        linkedHashMap7.put("searched_at", new TableInfo.Column("searched_at", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet13 = new LinkedHashSet();
        LinkedHashSet linkedHashSet14 = new LinkedHashSet();
        TableInfo tableInfo7 = new TableInfo("search_history", linkedHashMap7, linkedHashSet13, linkedHashSet14);
        TableInfo foundTableInfo7 = TableInfo.read(db, "search_history");
        if (!tableInfo7.equals(foundTableInfo7)) {
            return new RoomOpenDelegate.ValidationResult(false, "search_history(com.norteren.doevstream.core.database.entity.SearchHistoryEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + foundTableInfo7);
        }
        LinkedHashMap linkedHashMap8 = new LinkedHashMap();
        linkedHashMap8.put("row_key", new TableInfo.Column("row_key", "TEXT", true, 1, null, 1));
        linkedHashMap8.put("items_json", new TableInfo.Column("items_json", "TEXT", true, 0, null, 1));
        linkedHashMap8.put("saved_at", new TableInfo.Column("saved_at", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet15 = new LinkedHashSet();
        LinkedHashSet linkedHashSet16 = new LinkedHashSet();
        TableInfo tableInfo8 = new TableInfo("home_rows_cache", linkedHashMap8, linkedHashSet15, linkedHashSet16);
        TableInfo foundTableInfo8 = TableInfo.read(db, "home_rows_cache");
        if (!tableInfo8.equals(foundTableInfo8)) {
            return new RoomOpenDelegate.ValidationResult(false, "home_rows_cache(com.norteren.doevstream.core.database.entity.HomeRowCacheEntity).\n Expected:\n" + tableInfo8 + "\n Found:\n" + foundTableInfo8);
        }
        LinkedHashMap linkedHashMap9 = new LinkedHashMap();
        // The id is expected as INTEGER at key position 1. AUTOINCREMENT is not described by any
        // Column argument.
        linkedHashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap9.put("op_type", new TableInfo.Column("op_type", "TEXT", true, 0, null, 1));
        linkedHashMap9.put("table_name", new TableInfo.Column("table_name", "TEXT", true, 0, null, 1));
        linkedHashMap9.put("payload_json", new TableInfo.Column("payload_json", "TEXT", true, 0, null, 1));
        linkedHashMap9.put("row_key_json", new TableInfo.Column("row_key_json", "TEXT", false, 0, null, 1));
        linkedHashMap9.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        linkedHashMap9.put("attempts", new TableInfo.Column("attempts", "INTEGER", true, 0, null, 1));
        linkedHashMap9.put("last_error", new TableInfo.Column("last_error", "TEXT", false, 0, null, 1));
        linkedHashMap9.put("next_attempt_at", new TableInfo.Column("next_attempt_at", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet17 = new LinkedHashSet();
        LinkedHashSet linkedHashSet18 = new LinkedHashSet();
        TableInfo tableInfo9 = new TableInfo("pending_sync_ops", linkedHashMap9, linkedHashSet17, linkedHashSet18);
        TableInfo foundTableInfo9 = TableInfo.read(db, "pending_sync_ops");
        if (!tableInfo9.equals(foundTableInfo9)) {
            return new RoomOpenDelegate.ValidationResult(false, "pending_sync_ops(com.norteren.doevstream.core.database.entity.PendingSyncOpEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + foundTableInfo9);
        }
        LinkedHashMap linkedHashMap10 = new LinkedHashMap();
        // content_id is 2 and profile_id is 1, mirroring PRIMARY KEY(profile_id, content_id).
        linkedHashMap10.put("content_id", new TableInfo.Column("content_id", "TEXT", true, 2, null, 1));
        linkedHashMap10.put("addon_id", new TableInfo.Column("addon_id", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("addon_name", new TableInfo.Column("addon_name", "TEXT", true, 0, null, 1));
        linkedHashMap10.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, 1));
        linkedHashMap10.put("profile_id", new TableInfo.Column("profile_id", "TEXT", true, 1, "''", 1));
        LinkedHashSet linkedHashSet19 = new LinkedHashSet();
        LinkedHashSet linkedHashSet20 = new LinkedHashSet();
        TableInfo tableInfo10 = new TableInfo("preferred_stream_source", linkedHashMap10, linkedHashSet19, linkedHashSet20);
        TableInfo foundTableInfo10 = TableInfo.read(db, "preferred_stream_source");
        if (!tableInfo10.equals(foundTableInfo10)) {
            return new RoomOpenDelegate.ValidationResult(false, "preferred_stream_source(com.norteren.doevstream.core.database.entity.PreferredStreamSourceEntity).\n Expected:\n" + tableInfo10 + "\n Found:\n" + foundTableInfo10);
        }
        LinkedHashMap linkedHashMap11 = new LinkedHashMap();
        linkedHashMap11.put("imdb_id", new TableInfo.Column("imdb_id", "TEXT", true, 1, null, 1));
        // tmdb_id and media_type pass false because both may be null in content_rating_cache.
        linkedHashMap11.put("tmdb_id", new TableInfo.Column("tmdb_id", "INTEGER", false, 0, null, 1));
        linkedHashMap11.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, 1));
        linkedHashMap11.put("cert", new TableInfo.Column("cert", "TEXT", true, 0, null, 1));
        linkedHashMap11.put("cached_at", new TableInfo.Column("cached_at", "INTEGER", true, 0, null, 1));
        linkedHashMap11.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        LinkedHashSet linkedHashSet21 = new LinkedHashSet();
        LinkedHashSet linkedHashSet22 = new LinkedHashSet();
        TableInfo tableInfo11 = new TableInfo("content_rating_cache", linkedHashMap11, linkedHashSet21, linkedHashSet22);
        TableInfo foundTableInfo11 = TableInfo.read(db, "content_rating_cache");
        if (!tableInfo11.equals(foundTableInfo11)) {
            return new RoomOpenDelegate.ValidationResult(false, "content_rating_cache(com.norteren.doevstream.core.database.entity.ContentRatingCacheEntity).\n Expected:\n" + tableInfo11 + "\n Found:\n" + foundTableInfo11);
        }
        // Reached only when every table matched, so the success result carries no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

}
