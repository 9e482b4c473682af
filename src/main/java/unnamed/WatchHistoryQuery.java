/*
 * Reads up to limit watch-history rows for one profile, newest first, from an open SQLite
 * connection and maps each row to a WatchHistoryEntity. invoke prepares the query, binds the
 * profile id and the limit, looks up each column index by name once, then steps through the rows.
 * The statement is closed in finally even if mapping throws, and any throwable is rethrown as is,
 * without being declared.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norteren.doevstream.core.database.entity.WatchHistoryEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class WatchHistoryQuery implements Function1 {
    public final String profileId;
    public final byte limit;

    public WatchHistoryQuery(String profileId, int limit) {
        this.profileId = profileId;
        // The limit is narrowed to a byte, so only values from -128 to 127 bind unchanged; in
        // SQLite a negative LIMIT means no upper bound.
        this.limit = (byte) limit;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String profileId = this.profileId;
            byte limit = this.limit;
            SQLiteConnection connection = (SQLiteConnection) obj;
            SQLiteStatement _stmt = connection.prepare("SELECT * FROM watch_history WHERE profile_id = ? ORDER BY last_watched DESC LIMIT ?");
            ArrayList listBuilder;
            try {
                _stmt.bindText(1, profileId);
                _stmt.bindLong(2, limit);
                // Looking indexes up by name once, before the loop, means the column order
                // returned by SELECT * does not matter.
                int idIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id");
                int typeIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "type");
                int nameIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "name");
                int posterIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "poster");
                int backgroundIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "background");
                int progressIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "progress_ms");
                int durationIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "duration_ms");
                int seasonIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "season");
                int episodeIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "episode");
                int lastWatchedIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "last_watched");
                int traktSyncedIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "trakt_synced");
                int streamUrlIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "stream_url");
                int infoHashIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "info_hash");
                int thumbnailIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "episode_thumbnail_url");
                int sourceIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "source");
                int profileIdIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "profile_id");
                listBuilder = new ArrayList();
                while (_stmt.step()) {
                    // The poster, background, stream URL, info hash and thumbnail columns are
                    // checked with isNull and become null; season, episode and the synced flag are
                    // narrowed from long to int.
                    listBuilder.add(new WatchHistoryEntity(_stmt.getText(idIndex), _stmt.getText(typeIndex), _stmt.getText(nameIndex), _stmt.isNull(posterIndex) ? null : _stmt.getText(posterIndex), _stmt.isNull(backgroundIndex) ? null : _stmt.getText(backgroundIndex), _stmt.getLong(progressIndex), _stmt.getLong(durationIndex), (int) _stmt.getLong(seasonIndex), (int) _stmt.getLong(episodeIndex), _stmt.getLong(lastWatchedIndex), (int) _stmt.getLong(traktSyncedIndex), _stmt.isNull(streamUrlIndex) ? null : _stmt.getText(streamUrlIndex), _stmt.isNull(infoHashIndex) ? null : _stmt.getText(infoHashIndex), _stmt.isNull(thumbnailIndex) ? null : _stmt.getText(thumbnailIndex), _stmt.getText(sourceIndex), _stmt.getText(profileIdIndex)));
                }
            } finally {
                // The statement is closed whether stepping or mapping succeeded or threw.
                _stmt.close();
            }
            // A profile with no rows gives an empty list, not null.
            return listBuilder;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }
}
