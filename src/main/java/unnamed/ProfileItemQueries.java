/*
 * Runs one SQL statement against a Room SQLiteConnection for a single row keyed by a profile and
 * an item id, with mode choosing the statement. Delete modes return Unit; select modes turn the
 * first matching row into an entity, or give null when none matches. Every statement is prepared,
 * bound with profileId then id, stepped and closed inside one invoke call, and any throwable is
 * rethrown unchanged. The class implements Function1, so the connection arrives as its single
 * argument. The three fields are final and set once, so one instance always runs the same
 * statement with the same keys.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norteren.doevstream.core.database.entity.MyListEntity;
import com.norteren.doevstream.core.database.entity.PreferredStreamSourceEntity;
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity;
import com.norteren.doevstream.core.database.entity.WatchPositionEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The per-profile row statements of DoevDatabase keyed by profileId and id (moved out of AuthRequest,
 * same modes); mode picks the statement and db is the SQLiteConnection Room passes in.
 */
public final class ProfileItemQueries implements Function1 {

    /**
     * Chooses the statement: 0, 4, 6, 8 and 10 delete, while 5, 7 and 9 select. Every other value,
     * 1 to 3 included, runs the watch_positions select in default.
     */
    public final byte mode;
    /**
     * Always bound to placeholder 1, so each statement matches only rows owned by this profile.
     */
    public final String profileId;
    /**
     * Always bound to placeholder 2. It is compared with the id column of addons, my_list and
     * watch_history, and with content_id of preferred_stream_source and watch_positions.
     */
    public final String id;

    /**
     * The argument order differs from the field order: mode comes last. No value is checked here.
     */
    public ProfileItemQueries(String profileId, String id, byte mode) {
        this.mode = mode;
        this.profileId = profileId;
        this.id = id;
    }

    /**
     * The result type depends on mode: Unit for deletes, or MyListEntity (5),
     * PreferredStreamSourceEntity (7), WatchHistoryEntity (9) or WatchPositionEntity (default),
     * each possibly null. db must be a SQLiteConnection; anything else fails the cast with a
     * ClassCastException, which the catch rethrows.
     */
    @Override
    public final Object invoke(Object db) {
        // One try covers every case, so failures from prepare, binding, column lookup, step or
        // close all leave through sneakyThrow.
        try {
            // Modes 0 and 4 to 10 are listed below; 11 and any other value fall to the watch_positions
            // lookup in default.
            byte mode = this.mode;
            // This is the shared result of every delete case, because Function1 must return an
            // object.
            Unit unit = Unit.INSTANCE;
            String id = this.id;
            String profileId = this.profileId;
            // For example, mode 5 reads my_list, while mode 2 has no case and so reads
            // watch_positions.
            switch (mode) {
                case 0: {
                    // The getClass() call dereferences connection, so a null db throws
                    // NullPointerException here, before any statement is prepared.
                    SQLiteConnection connection = (SQLiteConnection) db;
                    // The SQL text is fixed for each case. Only the two key values vary, and they
                    // go in through binding, never into the SQL string.
                    connection.getClass();
                    // Placeholders are bound in order: 1 is the profile, 2 the id.
                    SQLiteStatement stmt = connection.prepare("DELETE FROM addons WHERE profile_id = ? AND id = ?");
                    try {
                        stmt.bindText(1, profileId);
                        stmt.bindText(2, id);
                        // Deleting no rows is not an error; unit is still returned.
                        stmt.step();
                    } finally {
                        // The statement is closed in finally, even when binding or stepping
                        // throws.
                        stmt.close();
                    }
                    // This is returned whether or not a row was deleted, because the result of
                    // step is ignored and the caller cannot tell how many rows went.
                    return unit;
                }
                // Cases 1 and 2 do the same thing: profileId goes first and id second.
                case 4: {
                    // Deletes from my_list with the same bind, step and close sequence as case 0.
                    SQLiteConnection connection = (SQLiteConnection) db;
                    connection.getClass();
                    SQLiteStatement stmt = connection.prepare("DELETE FROM my_list WHERE profile_id = ? AND id = ?");
                    try {
                        stmt.bindText(1, profileId);
                        stmt.bindText(2, id);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return unit;
                }
                // Looks up one my_list row and builds a MyListEntity from all ten of its columns,
                // or gives null.
                case 5: {
                    SQLiteConnection connection = (SQLiteConnection) db;
                    connection.getClass();
                    SQLiteStatement stmt = connection.prepare("SELECT * FROM my_list WHERE profile_id = ? AND id = ?");
                    // It is declared outside the try so its value survives the finally block that
                    // closes the statement.
                    MyListEntity entity;
                    try {
                        stmt.bindText(1, profileId);
                        stmt.bindText(2, id);
                        // Column indexes are found by name, so the column order of SELECT * does
                        // not matter.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                        // getColumnIndexOrThrow throws if the result lacks the named column. All
                        // indexes are resolved before step, so a missing column fails even when no
                        // row matches.
                        int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
                        int posterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "poster");
                        int backgroundIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "background");
                        int genresIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "genres");
                        int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "year");
                        int addedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "added_at");
                        int traktSyncedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "trakt_synced");
                        int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profile_id");
                        // Only the first row is read; when there is no row, null is returned.
                        if (stmt.step()) {
                            // id, type and name are read with getText without an isNull check, so
                            // these columns are taken as always holding a value.
                            String rowId = stmt.getText(idIndex);
                            String type = stmt.getText(typeIndex);
                            String name = stmt.getText(nameIndex);
                            // Nullable columns are checked with isNull first; the others are read
                            // directly.
                            String poster = stmt.isNull(posterIndex) ? null : stmt.getText(posterIndex);
                            String background = stmt.isNull(backgroundIndex) ? null : stmt.getText(backgroundIndex);
                            String genres = stmt.isNull(genresIndex) ? null : stmt.getText(genresIndex);
                            // year is read as a long and narrowed to int.
                            Integer year = stmt.isNull(yearIndex) ? null : Integer.valueOf((int) stmt.getLong(yearIndex));
                            // added_at and trakt_synced also have no isNull check.
                            long addedAt = stmt.getLong(addedAtIndex);
                            // trakt_synced is read as a long and narrowed to int.
                            int traktSynced = (int) stmt.getLong(traktSyncedIndex);
                            String rowProfileId = stmt.getText(profileIdIndex);
                            // rowProfileId is read from the row, but the WHERE clause has already
                            // fixed it to equal profileId.
                            entity = new MyListEntity(rowId, type, name, poster, background, genres, year, addedAt, traktSynced, rowProfileId);
                        } else {
                            entity = null;
                        }
                    } finally {
                        stmt.close();
                    }
                    // Null here means no row matched. To the caller, an unmatched id and an
                    // unknown profile look the same.
                    return entity;
                }
                // Deletes this profile's preferred stream source for the content id.
                case 6: {
                    SQLiteConnection connection = (SQLiteConnection) db;
                    connection.getClass();
                    // preferred_stream_source and watch_positions match id against content_id, not
                    // an id column.
                    SQLiteStatement stmt = connection.prepare("DELETE FROM preferred_stream_source WHERE profile_id = ? AND content_id = ?");
                    try {
                        stmt.bindText(1, profileId);
                        stmt.bindText(2, id);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return unit;
                }
                case 7: {
                    SQLiteConnection connection = (SQLiteConnection) db;
                    connection.getClass();
                    // Looks up the preferred source of one content id. None of its five columns is
                    // checked with isNull.
                    SQLiteStatement stmt = connection.prepare("SELECT * FROM preferred_stream_source WHERE profile_id = ? AND content_id = ?");
                    PreferredStreamSourceEntity entity;
                    try {
                        stmt.bindText(1, profileId);
                        stmt.bindText(2, id);
                        // As in case 5, indexes are resolved before stepping, so a missing column
                        // throws even for an empty result.
                        int contentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "content_id");
                        int addonIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "addon_id");
                        int addonNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "addon_name");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updated_at");
                        int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profile_id");
                        // A single step reads at most the first row.
                        if (stmt.step()) {
                            String contentId = stmt.getText(contentIdIndex);
                            String addonId = stmt.getText(addonIdIndex);
                            String addonName = stmt.getText(addonNameIndex);
                            long updatedAt = stmt.getLong(updatedAtIndex);
                            String rowProfileId = stmt.getText(profileIdIndex);
                            entity = new PreferredStreamSourceEntity(contentId, addonId, addonName, updatedAt, rowProfileId);
                        } else {
                            entity = null;
                        }
                    } finally {
                        stmt.close();
                    }
                    // Returns null when the profile has no preferred source for this content.
                    return entity;
                }
                // Deletes one watch_history row of this profile, matched by its id column.
                case 8: {
                    SQLiteConnection connection = (SQLiteConnection) db;
                    connection.getClass();
                    SQLiteStatement stmt = connection.prepare("DELETE FROM watch_history WHERE profile_id = ? AND id = ?");
                    try {
                        stmt.bindText(1, profileId);
                        stmt.bindText(2, id);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return unit;
                }
                // Looks up one watch_history row. Sixteen column indexes are resolved before
                // stepping, and any one that is missing throws.
                case 9: {
                    SQLiteConnection connection = (SQLiteConnection) db;
                    connection.getClass();
                    SQLiteStatement stmt = connection.prepare("SELECT * FROM watch_history WHERE profile_id = ? AND id = ?");
                    WatchHistoryEntity entity;
                    try {
                        stmt.bindText(1, profileId);
                        stmt.bindText(2, id);
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
                        int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
                        int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "name");
                        int posterIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "poster");
                        int backgroundIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "background");
                        int progressIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "progress_ms");
                        int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "duration_ms");
                        int seasonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "season");
                        int episodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "episode");
                        int lastWatchedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "last_watched");
                        int traktSyncedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "trakt_synced");
                        int streamUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "stream_url");
                        int infoHashIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "info_hash");
                        int thumbnailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "episode_thumbnail_url");
                        int sourceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "source");
                        int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profile_id");
                        if (stmt.step()) {
                            String rowId = stmt.getText(idIndex);
                            String type = stmt.getText(typeIndex);
                            String name = stmt.getText(nameIndex);
                            String poster = stmt.isNull(posterIndex) ? null : stmt.getText(posterIndex);
                            String background = stmt.isNull(backgroundIndex) ? null : stmt.getText(backgroundIndex);
                            // progress_ms and duration_ms are kept as longs without narrowing,
                            // unlike season and episode.
                            long progress = stmt.getLong(progressIndex);
                            long duration = stmt.getLong(durationIndex);
                            // season and episode are read as longs and narrowed to int.
                            int season = (int) stmt.getLong(seasonIndex);
                            int episode = (int) stmt.getLong(episodeIndex);
                            long lastWatched = stmt.getLong(lastWatchedIndex);
                            int traktSynced = (int) stmt.getLong(traktSyncedIndex);
                            // stream_url, info_hash and episode_thumbnail_url may be null, while
                            // source, read below, is read without that check.
                            String streamUrl = stmt.isNull(streamUrlIndex) ? null : stmt.getText(streamUrlIndex);
                            String infoHash = stmt.isNull(infoHashIndex) ? null : stmt.getText(infoHashIndex);
                            String thumbnail = stmt.isNull(thumbnailIndex) ? null : stmt.getText(thumbnailIndex);
                            String source = stmt.getText(sourceIndex);
                            String rowProfileId = stmt.getText(profileIdIndex);
                            entity = new WatchHistoryEntity(rowId, type, name, poster, background, progress, duration, season, episode, lastWatched, traktSynced, streamUrl, infoHash,
                                    thumbnail, source, rowProfileId);
                        } else {
                            entity = null;
                        }
                    } finally {
                        stmt.close();
                    }
                    // Returns null when this profile has no history row with the id.
                    return entity;
                }
                case 10: {
                    SQLiteConnection connection = (SQLiteConnection) db;
                    connection.getClass();
                    // Uses the same watch_positions table and content_id key as default, so
                    // default reads the row this case deletes.
                    SQLiteStatement stmt = connection.prepare("DELETE FROM watch_positions WHERE profile_id = ? AND content_id = ?");
                    try {
                        stmt.bindText(1, profileId);
                        stmt.bindText(2, id);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return unit;
                }
                // Any mode without its own case reaches this lookup, whose result is null when no
                // row matches.
                default: {
                    SQLiteConnection connection = (SQLiteConnection) db;
                    connection.getClass();
                    // Reads one watch_positions row. position_ms, duration_ms and updated_at are
                    // read as longs without isNull checks.
                    SQLiteStatement stmt = connection.prepare("SELECT * FROM watch_positions WHERE profile_id = ? AND content_id = ?");
                    WatchPositionEntity entity;
                    try {
                        stmt.bindText(1, profileId);
                        stmt.bindText(2, id);
                        int contentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "content_id");
                        int positionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "position_ms");
                        int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "duration_ms");
                        int updatedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "updated_at");
                        int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "profile_id");
                        // If step returns false, the table has no position for this profile and
                        // content, and null is returned.
                        if (stmt.step()) {
                            String contentId = stmt.getText(contentIdIndex);
                            long position = stmt.getLong(positionIndex);
                            long duration = stmt.getLong(durationIndex);
                            long updatedAt = stmt.getLong(updatedAtIndex);
                            String rowProfileId = stmt.getText(profileIdIndex);
                            entity = new WatchPositionEntity(contentId, position, duration, updatedAt, rowProfileId);
                        } else {
                            entity = null;
                        }
                    } finally {
                        stmt.close();
                    }
                    // This is also the result for every mode without its own case, so those modes
                    // yield a WatchPositionEntity or null.
                    return entity;
                }
            }
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is rethrown unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type is never produced; it lets callers write throw
        // sneakyThrow(...) so Java's flow analysis sees the branch end.
        throw (T) thrown;
    }

}
