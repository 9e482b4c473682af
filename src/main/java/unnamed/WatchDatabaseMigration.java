/*
 * Room migrations for the watch database, one step per kind. migrate switches on kind and runs
 * that step's SQL against the database Room supplies. Some steps only create tables or add a
 * column. Kind 0 first checks which watch_history columns exist before adding any, while kind 4
 * and the default drop and rebuild tables, discarding their rows.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

/**
 * Each kind is one schema step; the two ints passed to Migration are its version numbers.
 */
public final class WatchDatabaseMigration extends Migration {
    /**
     * Values 0 to 6 select specific steps; any other value runs the search_history rebuild.
     */
    public final byte kind;

    public WatchDatabaseMigration(byte b, int i, int i2) {
        super(i, i2);
        this.kind = b;
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // A null database fails here with NullPointerException before any SQL runs.
        supportSQLiteDatabase.getClass();
        switch (this.kind) {
            case 0:
                // IF NOT EXISTS lets this step run on a database that already has the table
                // without raising an error.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS watch_positions (\n    content_id TEXT NOT NULL PRIMARY KEY,\n    position_ms INTEGER NOT NULL,\n    duration_ms INTEGER NOT NULL,\n    updated_at INTEGER NOT NULL\n)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS home_rows_cache (\n    row_key TEXT NOT NULL PRIMARY KEY,\n    items_json TEXT NOT NULL,\n    saved_at INTEGER NOT NULL\n)");
                // table_info returns one row per watch_history column. The names are collected so
                // the ALTERs below add only the missing columns, because SQLite rejects adding a
                // column that already exists.
                Cursor query = supportSQLiteDatabase.query("PRAGMA table_info(watch_history)");
                ArrayList arrayList = new ArrayList();
                while (query.moveToNext()) {
                    int columnIndex = query.getColumnIndex("name");
                    // getColumnIndex returns -1 when the result has no name column, and such rows
                    // are skipped.
                    if (columnIndex >= 0) {
                        String string = query.getString(columnIndex);
                        string.getClass();
                        arrayList.add(string);
                    }
                }
                query.close();
                if (!arrayList.contains("stream_url")) {
                    supportSQLiteDatabase.execSQL("ALTER TABLE watch_history ADD COLUMN stream_url TEXT");
                }
                if (!arrayList.contains("info_hash")) {
                    supportSQLiteDatabase.execSQL("ALTER TABLE watch_history ADD COLUMN info_hash TEXT");
                    return;
                }
                return;
            case 1:
                // Unlike kind 0 there is no existence check, so running this on a table that
                // already has the column throws.
                supportSQLiteDatabase.execSQL("ALTER TABLE watch_history ADD COLUMN episode_thumbnail_url TEXT");
                return;
            case 2:
                // created_at, attempts and next_attempt_at are NOT NULL with no default, so every
                // insert must supply them.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS pending_sync_ops (\n    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n    op_type TEXT NOT NULL,\n    table_name TEXT NOT NULL,\n    payload_json TEXT NOT NULL,\n    row_key_json TEXT,\n    created_at INTEGER NOT NULL,\n    attempts INTEGER NOT NULL,\n    last_error TEXT,\n    next_attempt_at INTEGER NOT NULL\n)");
                return;
            case 3:
                // SQLite accepts an added NOT NULL column only with a default; existing rows
                // receive the empty string.
                supportSQLiteDatabase.execSQL("ALTER TABLE watch_history ADD COLUMN source TEXT NOT NULL DEFAULT ''");
                return;
            case 4:
                // Each table is dropped before it is recreated, so all rows in watch_history,
                // watch_positions, my_list and addons are lost. The new primary keys pair
                // profile_id with the item id, allowing one row per id per profile.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `watch_history`");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watch_history` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `poster` TEXT, `background` TEXT, `progress_ms` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `last_watched` INTEGER NOT NULL, `trakt_synced` INTEGER NOT NULL, `stream_url` TEXT, `info_hash` TEXT, `episode_thumbnail_url` TEXT, `source` TEXT NOT NULL DEFAULT '', `profile_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`profile_id`, `id`))");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `watch_positions`");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watch_positions` (`content_id` TEXT NOT NULL, `position_ms` INTEGER NOT NULL, `duration_ms` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `profile_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`profile_id`, `content_id`))");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `my_list`");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `my_list` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `poster` TEXT, `background` TEXT, `genres` TEXT, `year` INTEGER, `added_at` INTEGER NOT NULL, `trakt_synced` INTEGER NOT NULL, `profile_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`profile_id`, `id`))");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `addons`");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `addons` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `logo` TEXT, `manifest_url` TEXT NOT NULL, `manifest_json` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `installed_at` INTEGER NOT NULL, `profile_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`profile_id`, `id`))");
                return;
            case 5:
                // Keyed per profile and content, so each profile holds at most one preferred
                // source per content_id.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `preferred_stream_source` (\n    `content_id` TEXT NOT NULL,\n    `addon_id` TEXT NOT NULL,\n    `addon_name` TEXT NOT NULL,\n    `updated_at` INTEGER NOT NULL,\n    `profile_id` TEXT NOT NULL DEFAULT '',\n    PRIMARY KEY(`profile_id`, `content_id`)\n)");
                return;
            case 6:
                // Keyed by imdb_id alone rather than per profile; tmdb_id and media_type may be
                // null.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `content_rating_cache` (\n    `imdb_id` TEXT NOT NULL,\n    `tmdb_id` INTEGER,\n    `media_type` TEXT,\n    `cert` TEXT NOT NULL,\n    `cached_at` INTEGER NOT NULL,\n    `version` INTEGER NOT NULL,\n    PRIMARY KEY(`imdb_id`)\n)");
                return;
            default:
                // Dropping first discards any existing search_history rows whatever their shape.
                // With owner and query as the key, repeating a query for the same owner targets
                // the same row.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `search_history`");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (\n    `owner` TEXT NOT NULL,\n    `query` TEXT NOT NULL,\n    `searched_at` INTEGER NOT NULL,\n    PRIMARY KEY(`owner`, `query`)\n)");
                return;
        }
    }
}
