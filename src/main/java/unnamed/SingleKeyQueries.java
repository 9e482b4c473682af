/*
 * Runs one SQLite statement on the SQLiteConnection passed to invoke, choosing it by kind and
 * binding the stored text to every placeholder. Each branch prepares, binds, steps and then closes
 * the statement in a finally block. Reading branches map rows to download, channel, playlist, meta
 * cache or search history entities. Writes return Unit, counts an int, MAX queries an Integer or
 * null, single-row lookups an entity or null, and list queries an ArrayList. A kind without a
 * branch throws, and every throwable leaves through sneakyThrow unchecked.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norteren.doevstream.core.database.entity.MetaCacheEntity;
import com.norteren.doevstream.core.database.entity.SearchHistoryEntity;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import com.norteren.doevstream.feature.iptv.data.ChannelEntity;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The statements of the three databases that take one text key (a profile id, playlist id, channel
 * key, meta id or search owner), moved out of DatabaseTask with the same kinds; kind picks the
 * statement and obj is the SQLiteConnection Room passes in.
 */
public final class SingleKeyQueries implements Function1 {
    /**
     * Chooses the branch in invoke. The kinds with a case are 0, 5, 8 to 18, 21, 22, 24 and 25;
     * any other byte reaches the default and throws.
     */
    public final byte kind;
    /**
     * The one value bound to every placeholder. It is a profile id for kinds 0, 5 and 22, a
     * playlist id for 8 to 13 and 15 to 18, a channel key for 14, a meta_cache id for 21, and a
     * search owner prefix or exact owner for 24 and 25.
     */
    public final String text;

    /**
     * The key comes first and the kind second. The kind is not checked here, so an unsupported
     * kind only fails when invoke runs.
     */
    public SingleKeyQueries(String str, byte kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole dispatch sits inside one try. Failures from the casts, prepare, bind, step or
        // the default branch all pass through the catch below.
        try {
            // The shared result of the write branches (deletes and the epgRef update), which
            // produce no data.
            Unit unit = Unit.INSTANCE;
            String str = this.text;
            switch (this.kind) {
                case 0: {
                    // An argument of another type fails here with ClassCastException before any
                    // SQL is prepared.
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // getClass() is used as a null check: a null connection throws
                    // NullPointerException here rather than inside prepare. Every branch starts
                    // with the same two steps.
                    connection.getClass();
                    // The finally block closes the statement even when binding or stepping throws.
                    // A single step is enough to run a DELETE.
                    SQLiteStatement statement = connection.prepare("DELETE FROM addons WHERE profile_id = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    // Returns Unit whether no rows or many matched; this branch does not report
                    // how many rows were deleted.
                    return unit;
                }
                case 5: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Newest downloads come first. An empty result yields an empty list, never
                    // null.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM downloads WHERE profileId = ? ORDER BY createdAt DESC");
                    // Declared before the try so that it can still be returned after the finally
                    // block has closed the statement.
                    ArrayList list;
                    try {
                        statement.bindText(1, str);
                        // Columns are looked up by name once before the loop, so the order of
                        // columns in the table does not matter for SELECT *.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int profileIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profileId");
                        int contentIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contentId");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int seasonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "season");
                        int episodeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episode");
                        int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int episodeTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodeTitle");
                        int posterUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "posterUrl");
                        int backdropUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdropUrl");
                        int posterPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "posterPath");
                        int backdropPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdropPath");
                        int sourceUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sourceUrl");
                        int filePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filePath");
                        int sizeBytesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sizeBytes");
                        int downloadedBytesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadedBytes");
                        int stateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
                        int failReasonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "failReason");
                        int systemIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "systemId");
                        int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                        int descriptionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                        int thumbUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbUrl");
                        int thumbPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbPath");
                        // The list is created only after every column name has resolved. A missing
                        // column throws from getColumnIndexOrThrow before any row is read.
                        list = new ArrayList();
                        while (statement.step()) {
                            // Nullable columns are checked with isNull before reading. systemId
                            // becomes a boxed Long or null, and season and episode are narrowed to
                            // int.
                            list.add(new DownloadEntity(statement.getLong(idColumn), statement.getText(profileIdColumn), statement.getText(contentIdColumn), statement.getText(typeColumn), (int) statement.getLong(seasonColumn), (int) statement.getLong(episodeColumn), statement.getText(titleColumn), statement.isNull(episodeTitleColumn) ? null : statement.getText(episodeTitleColumn), statement.isNull(posterUrlColumn) ? null : statement.getText(posterUrlColumn), statement.isNull(backdropUrlColumn) ? null : statement.getText(backdropUrlColumn), statement.isNull(posterPathColumn) ? null : statement.getText(posterPathColumn), statement.isNull(backdropPathColumn) ? null : statement.getText(backdropPathColumn), statement.getText(sourceUrlColumn), statement.isNull(filePathColumn) ? null : statement.getText(filePathColumn), statement.getLong(sizeBytesColumn), statement.getLong(downloadedBytesColumn), statement.getText(stateColumn), statement.getText(failReasonColumn), statement.isNull(systemIdColumn) ? null : Long.valueOf(statement.getLong(systemIdColumn)), statement.getLong(createdAtColumn), statement.isNull(yearColumn) ? null : statement.getText(yearColumn), statement.isNull(descriptionColumn) ? null : statement.getText(descriptionColumn), statement.isNull(thumbUrlColumn) ? null : statement.getText(thumbUrlColumn), statement.isNull(thumbPathColumn) ? null : statement.getText(thumbPathColumn)));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                // Deletes the playlist's programmes of every gen value, because no generation
                // filter is applied. This differs from kinds 11 and 12, which count only the
                // current generation.
                case 8: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("DELETE FROM programmes WHERE playlistId = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                // For example, a channel with no tvgId and epgName "News" skips the WHEN branch.
                // Its first COALESCE lookup is excluded by tvgId IS NOT NULL, so its epgRef
                // becomes the channelRef of the epg_names row named "News", or NULL if there is
                // none.
                case 9: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // The same playlist id fills all four placeholders. A channel whose lowercased
                    // tvgId appears as a programme channelRef in this playlist uses that value.
                    // Otherwise the epg_names row named '#id:' plus the lowercased tvgId wins,
                    // then the row whose name equals epgName. When nothing matches, epgRef becomes
                    // NULL. For example, tvgId "Abc.X" first tries channelRef "abc.x", then the
                    // name "#id:abc.x".
                    SQLiteStatement statement = connection.prepare("UPDATE channels SET epgRef = CASE\n        WHEN tvgId IS NOT NULL AND EXISTS (SELECT 1 FROM programmes pr WHERE pr.playlistId = ? AND pr.channelRef = lower(channels.tvgId)) THEN lower(tvgId)\n        ELSE COALESCE(\n            (SELECT n.channelRef FROM epg_names n WHERE n.playlistId = ? AND tvgId IS NOT NULL AND n.name = '#id:' || lower(channels.tvgId) LIMIT 1),\n            (SELECT n.channelRef FROM epg_names n WHERE n.playlistId = ? AND n.name = channels.epgName LIMIT 1)) END\n        WHERE playlistId = ?");
                    try {
                        // The binds follow the order of the placeholders in the text: the
                        // programmes EXISTS, the '#id:' lookup, the epgName lookup, then the outer
                        // WHERE.
                        statement.bindText(1, str);
                        statement.bindText(2, str);
                        statement.bindText(3, str);
                        statement.bindText(4, str);
                        // One step runs the whole UPDATE over every channel of the playlist. The
                        // CASE is worked out for each row using that row's own tvgId and epgName.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                // Returns the highest programme generation stored for the playlist. The (int) cast
                // keeps only the low 32 bits of the 64-bit value SQLite returns.
                case 10: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // MAX over no rows still returns one row holding NULL, so the isNull check
                    // makes this return null rather than 0 when the playlist has no programmes.
                    SQLiteStatement statement = connection.prepare("SELECT MAX(gen) FROM programmes WHERE playlistId = ?");
                    try {
                        statement.bindText(1, str);
                        // Returning inside try still runs the finally block, which closes the
                        // statement.
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }
                // The correlated subquery looks up the gen of each channel's own playlist. If no
                // playlists row has that id, the subquery yields NULL, gen = NULL is never true,
                // and that channel is not counted.
                case 11: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Only channels from the playlist's current generation are counted, and rows
                    // left over from other generations are ignored. COUNT always yields a row, so
                    // the 0 fallback covers only a failed step.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM channels WHERE playlistId = ? AND gen = (SELECT p.gen FROM playlists p WHERE p.id = channels.playlistId)");
                    int count;
                    try {
                        statement.bindText(1, str);
                        // The 64-bit COUNT is narrowed to int, and the result is returned boxed as
                        // Integer because invoke returns Object.
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                // Compared with kind 11, this shows how many current channels got an EPG match.
                // For example, 100 current channels of which 80 have an epgRef give 100 for kind
                // 11 and 80 here.
                case 12: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Same count as kind 11, restricted to channels that have an epgRef.
                    SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM channels WHERE playlistId = ? AND gen = (SELECT p.gen FROM playlists p WHERE p.id = channels.playlistId) AND epgRef IS NOT NULL");
                    int count;
                    try {
                        statement.bindText(1, str);
                        count = statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return count;
                }
                // No playlists subquery is applied here, so rows of every generation count. For
                // example, leftover channels at gen 3 while the playlist's gen is 2 give 3.
                case 13: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Same as kind 10 but over channels, giving null when the playlist has none.
                    SQLiteStatement statement = connection.prepare("SELECT MAX(gen) FROM channels WHERE playlistId = ?");
                    try {
                        statement.bindText(1, str);
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int) statement.getLong(0)) : null;
                    } finally {
                        statement.close();
                    }
                }
                // The key is matched exactly and not scoped to a playlist, so a channel from any
                // playlist can be returned.
                case 14: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Searches every playlist's current generation for the key. With no ORDER BY,
                    // it is not fixed which row LIMIT 1 keeps when the key occurs in several
                    // playlists. No row gives null.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM channels WHERE gen = (SELECT p.gen FROM playlists p WHERE p.id = channels.playlistId) AND `key` = ? LIMIT 1");
                    ChannelEntity entity;
                    try {
                        statement.bindText(1, str);
                        // The WHERE clause wraps key in backticks because KEY is an SQLite
                        // keyword. getColumnIndexOrThrow takes the plain column name.
                        int rowIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rowId");
                        int playlistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "playlistId");
                        int genColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gen");
                        int keyColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "key");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int logoColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "logo");
                        int countryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "country");
                        int groupNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "groupName");
                        int adultColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adult");
                        int tvgIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tvgId");
                        int epgNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epgName");
                        int epgRefColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epgRef");
                        int streamColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stream");
                        int positionColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
                        // Only one step is taken. LIMIT 1 allows at most one row, and a false step
                        // means the key was not found.
                        if (statement.step()) {
                            // adult is stored as an integer and any nonzero value reads as true.
                            entity = new ChannelEntity(statement.getLong(rowIdColumn), statement.getText(playlistIdColumn), (int) statement.getLong(genColumn), statement.getText(keyColumn), statement.getText(nameColumn), statement.isNull(logoColumn) ? null : statement.getText(logoColumn), statement.getText(countryColumn), statement.getText(groupNameColumn), ((int) statement.getLong(adultColumn)) != 0, statement.isNull(tvgIdColumn) ? null : statement.getText(tvgIdColumn), statement.getText(epgNameColumn), statement.isNull(epgRefColumn) ? null : statement.getText(epgRefColumn), statement.getText(streamColumn), (int) statement.getLong(positionColumn));
                        } else {
                            entity = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return entity;
                }
                case 15: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // This statement touches only the playlists table. Channels, programmes and
                    // epg_names rows are removed by kinds 18, 8 and 17.
                    SQLiteStatement statement = connection.prepare("DELETE FROM playlists WHERE id = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    // Returns Unit even when no playlist had that id.
                    return unit;
                }
                // Reads a playlist's stored row, including its gen, epgGen and cached counts, as
                // the table holds them.
                case 16: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM playlists WHERE id = ?");
                    PlaylistEntity entity;
                    try {
                        statement.bindText(1, str);
                        // Every column index is resolved before stepping. A missing column
                        // therefore throws even when the id itself would have found no row.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                        int kindColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kind");
                        int hasEpgColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasEpg");
                        int genColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gen");
                        int epgGenColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epgGen");
                        int channelCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channelCount");
                        int programmeCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "programmeCount");
                        int refreshedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "refreshedAt");
                        int epgRefreshedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epgRefreshedAt");
                        int lastErrorColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastError");
                        int addedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addedAt");
                        if (statement.step()) {
                            // hasEpg is stored as an integer and nonzero reads as true. No
                            // matching id gives null.
                            entity = new PlaylistEntity(statement.getText(idColumn), statement.getText(nameColumn), statement.getText(kindColumn), ((int) statement.getLong(hasEpgColumn)) != 0, (int) statement.getLong(genColumn), (int) statement.getLong(epgGenColumn), (int) statement.getLong(channelCountColumn), (int) statement.getLong(programmeCountColumn), statement.getLong(refreshedAtColumn), statement.getLong(epgRefreshedAtColumn), statement.isNull(lastErrorColumn) ? null : statement.getText(lastErrorColumn), statement.getLong(addedAtColumn));
                        } else {
                            entity = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return entity;
                }
                // Removes the name-to-channelRef rows that kind 9 reads in its COALESCE lookups.
                // After this, kind 9 can resolve a channel for this playlist only through its
                // programmes EXISTS check.
                case 17: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("DELETE FROM epg_names WHERE playlistId = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                // Removes the playlist's channels of every generation. Afterwards kinds 11 and 12
                // count 0 for it, kind 13 returns null, and kind 14 cannot return one of its
                // channels.
                case 18: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("DELETE FROM channels WHERE playlistId = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 21: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Returns the raw row including cached_at and ttl, and no expiry check happens
                    // here. A missing id gives null.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM meta_cache WHERE id = ?");
                    MetaCacheEntity entity;
                    try {
                        statement.bindText(1, str);
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int jsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "json");
                        int cachedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cached_at");
                        int ttlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ttl");
                        if (statement.step()) {
                            // cached_at and ttl are returned as raw longs, with no change of
                            // units.
                            entity = new MetaCacheEntity(statement.getText(idColumn), statement.getText(typeColumn), statement.getText(jsonColumn), statement.getLong(cachedAtColumn), statement.getLong(ttlColumn));
                        } else {
                            entity = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return entity;
                }
                // Deletes every my_list row of the profile. Like kind 0, it returns Unit whatever
                // number of rows matched.
                case 22: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("DELETE FROM my_list WHERE profile_id = ?");
                    try {
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 24: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Removes every owner that starts with str followed by a colon. For example,
                    // "p1" matches "p1:movies". A '%' or '_' inside str acts as a wildcard in the
                    // pattern.
                    SQLiteStatement statement = connection.prepare("DELETE FROM search_history WHERE owner LIKE ? || ':%'");
                    try {
                        // Only the prefix is bound, and the colon is added in SQL, so "p1" does
                        // not match owner "p10:movies". SQLite's default LIKE ignores case for
                        // ASCII letters, so "P1:movies" is removed too.
                        statement.bindText(1, str);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                }
                case 25: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    connection.getClass();
                    // Exact owner match, newest 20 entries first.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM search_history WHERE owner = ? ORDER BY searched_at DESC LIMIT 20");
                    ArrayList list;
                    try {
                        statement.bindText(1, str);
                        // The table's other rows stay in place; the limit of 20 applies only to
                        // what is read.
                        int ownerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "owner");
                        int queryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "query");
                        int searchedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "searched_at");
                        list = new ArrayList();
                        // Each row becomes an entity built from owner, query and searched_at, in
                        // that order. The DESC order puts the newest search at index 0.
                        while (statement.step()) {
                            list.add(new SearchHistoryEntity(statement.getText(ownerColumn), statement.getText(queryColumn), statement.getLong(searchedAtColumn)));
                        }
                    } finally {
                        statement.close();
                    }
                    return list;
                }
                // Kinds with no branch, for example 1 to 4, end here. The exception is caught
                // below and passes through sneakyThrow unchanged.
                default:
                    throw new IllegalArgumentException("kind " + this.kind);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only lets the compiler see
            // that this path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, leaves
        // invoke unchanged.
        throw (T) thrown;
    }
}
