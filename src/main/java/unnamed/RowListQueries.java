/*
 * Reads whole tables through the SQLiteConnection passed in and returns them as an ArrayList of
 * DownloadEntity or PlaylistEntity rows. invoke picks the query by kind. Each reader prepares one
 * statement, looks up every column index by name once, and maps row after row until step reports
 * no more. It closes the statement in a finally block. Any Throwable, checked ones included, is
 * rethrown unchanged rather than wrapped.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The whole-table reads of the downloads and IPTV databases, moved out of EntityRowMapper with the
 * same kinds; the argument is the SQLiteConnection Room passes in.
 */
public final class RowListQueries implements Function1 {
   /**
    * Selects the read: 1 the downloads handed to the system, 2 every download; every other byte
    * value, negatives included, reads the playlists.
    */
   public final byte kind;

   /**
    * The instance holds no connection; the same reader can run against any connection it is given.
    */
   public RowListQueries(byte kind) {
      this.kind = kind;
   }

   @Override
   public Object invoke(Object o) {
      try {
         return switch (this.kind) {
            // Both download reads share one mapper because each uses SELECT * on the same table;
            // they differ only in the WHERE filter.
            case 1 -> readDownloads((SQLiteConnection) o, "SELECT * FROM downloads WHERE systemId IS NOT NULL");
            case 2 -> readDownloads((SQLiteConnection) o, "SELECT * FROM downloads");
            default -> readPlaylists((SQLiteConnection) o);
         };
      } catch (Throwable thrown) {
         // sneakyThrow throws the original Throwable itself; the throw here only tells the
         // compiler that this path ends.
         throw sneakyThrow(thrown);
      }
   }

   private static ArrayList<DownloadEntity> readDownloads(SQLiteConnection connection, String sql) {
      // prepare runs before the try, so if it fails there is no statement to close.
      SQLiteStatement statement = connection.prepare(sql);
      ArrayList<DownloadEntity> list;
      try {
         // Every index is looked up once before the loop. A column missing from the result makes
         // getColumnIndexOrThrow throw before any row is read.
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int profileIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profileId");
         int contentIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "contentId");
         int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
         int seasonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "season");
         int episodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episode");
         int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
         int episodeTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodeTitle");
         int posterUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "posterUrl");
         int backdropUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdropUrl");
         int posterPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "posterPath");
         int backdropPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdropPath");
         int sourceUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sourceUrl");
         int filePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filePath");
         int sizeBytesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sizeBytes");
         int downloadedBytesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadedBytes");
         int stateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "state");
         int failReasonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "failReason");
         int systemIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "systemId");
         int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "createdAt");
         int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
         int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
         int thumbUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbUrl");
         int thumbPathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbPath");
         list = new ArrayList<>();
         // An empty table gives an empty list, never null.
         while (statement.step()) {
            long id = statement.getLong(idIndex);
            String profileId = statement.getText(profileIdIndex);
            String contentId = statement.getText(contentIdIndex);
            String type = statement.getText(typeIndex);
            // Season and episode are read as 64-bit integers and narrowed to int, which keeps only
            // the low 32 bits.
            int season = (int) statement.getLong(seasonIndex);
            int episode = (int) statement.getLong(episodeIndex);
            String title = statement.getText(titleIndex);
            // Only the columns checked with isNull come out as null; the others are read as
            // present.
            String episodeTitle = statement.isNull(episodeTitleIndex) ? null : statement.getText(episodeTitleIndex);
            String posterUrl = statement.isNull(posterUrlIndex) ? null : statement.getText(posterUrlIndex);
            String backdropUrl = statement.isNull(backdropUrlIndex) ? null : statement.getText(backdropUrlIndex);
            String posterPath = statement.isNull(posterPathIndex) ? null : statement.getText(posterPathIndex);
            String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.getText(backdropPathIndex);
            String sourceUrl = statement.getText(sourceUrlIndex);
            String filePath = statement.isNull(filePathIndex) ? null : statement.getText(filePathIndex);
            long sizeBytes = statement.getLong(sizeBytesIndex);
            long downloadedBytes = statement.getLong(downloadedBytesIndex);
            String state = statement.getText(stateIndex);
            String failReason = statement.getText(failReasonIndex);
            // systemId is boxed so a NULL column becomes a null Long. Query kind 1 only returns
            // rows where it is set.
            Long systemId = statement.isNull(systemIdIndex) ? null : Long.valueOf(statement.getLong(systemIdIndex));
            long createdAt = statement.getLong(createdAtIndex);
            String year = statement.isNull(yearIndex) ? null : statement.getText(yearIndex);
            String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
            String thumbUrl = statement.isNull(thumbUrlIndex) ? null : statement.getText(thumbUrlIndex);
            String thumbPath = statement.isNull(thumbPathIndex) ? null : statement.getText(thumbPathIndex);
            list.add(new DownloadEntity(id, profileId, contentId, type, season, episode, title, episodeTitle, posterUrl, backdropUrl,
                  posterPath, backdropPath, sourceUrl, filePath, sizeBytes, downloadedBytes, state, failReason, systemId, createdAt,
                  year, description, thumbUrl, thumbPath));
         }
      } finally {
         // Closing in finally releases the statement even when mapping a row throws.
         statement.close();
      }
      return list;
   }

   private static ArrayList<PlaylistEntity> readPlaylists(SQLiteConnection connection) {
      // Rows come back oldest first, in ascending addedAt order.
      SQLiteStatement statement = connection.prepare("SELECT * FROM playlists ORDER BY addedAt");
      ArrayList<PlaylistEntity> list;
      try {
         int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
         int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int kindIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "kind");
         int hasEpgIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasEpg");
         int genIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "gen");
         int epgGenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epgGen");
         int channelCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "channelCount");
         int programmeCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "programmeCount");
         int refreshedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "refreshedAt");
         int epgRefreshedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "epgRefreshedAt");
         int lastErrorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastError");
         int addedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "addedAt");
         list = new ArrayList<>();
         while (statement.step()) {
            String id = statement.getText(idIndex);
            String name = statement.getText(nameIndex);
            String kind = statement.getText(kindIndex);
            // hasEpg is stored as an integer; any non-zero value reads as true, so 1 gives true
            // and 0 gives false.
            boolean hasEpg = (int) statement.getLong(hasEpgIndex) != 0;
            int gen = (int) statement.getLong(genIndex);
            int epgGen = (int) statement.getLong(epgGenIndex);
            int channelCount = (int) statement.getLong(channelCountIndex);
            int programmeCount = (int) statement.getLong(programmeCountIndex);
            long refreshedAt = statement.getLong(refreshedAtIndex);
            long epgRefreshedAt = statement.getLong(epgRefreshedAtIndex);
            String lastError = statement.isNull(lastErrorIndex) ? null : statement.getText(lastErrorIndex);
            long addedAt = statement.getLong(addedAtIndex);
            list.add(new PlaylistEntity(id, name, kind, hasEpg, gen, epgGen, channelCount, programmeCount, refreshedAt,
                  epgRefreshedAt, lastError, addedAt));
         }
      } finally {
         // Closing in finally releases the statement even if a row fails to map.
         statement.close();
      }
      return list;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
