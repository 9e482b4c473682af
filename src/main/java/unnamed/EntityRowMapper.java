package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norteren.doevstream.core.ui.model.ContentItem;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity;

import java.net.InetAddress;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import okhttp3.Dns;

/**
 * Single-argument callback whose behaviour is selected by {@link #kind}.
 */
public final class EntityRowMapper implements Function1 {
   /**
    * Selects the branch in invoke. Values 0 to 28 have their own case; every other byte value,
    * negatives included, falls to the playlist read.
    */
   public final byte kind;

   /**
    * The marker argument is not read; this instance always uses kind 28, which returns
    * Boolean.TRUE.
    */
   public EntityRowMapper(DefaultMarker marker) {
      this.kind = 28;
   }

   public EntityRowMapper(byte kind) {
      this.kind = kind;
   }

   /**
    * The argument is cast to the type its branch expects, so passing the wrong type throws
    * ClassCastException.
    */
   @Override
   public Object invoke(Object o) {
      // Any Throwable, checked ones included, is rethrown unchanged rather than wrapped, so
      // callers see the original exception type.
      try {
         return switch (this.kind) {
            case 0 -> Dns.Record.ServiceMetadata.a((InetAddress) o);
            case 1 -> readDownloads((SQLiteConnection) o, "SELECT * FROM downloads WHERE systemId IS NOT NULL");
            case 2 -> readDownloads((SQLiteConnection) o, "SELECT * FROM downloads");
            case 3 -> ((DownloadEntity) o).getSeason();
            case 4 -> ((DownloadEntity) o).getEpisode();
            case 5 -> {
               long span = Packing.pack(SpanDefaults.DEFAULT_SPAN);
               yield new PackedSpan(span);
            }
            case 6 -> ((KeyedItem) o).key;
            case 7 -> ((DownloadEntity) o).getId();
            case 8 -> ((KeyedItem) o).key;
            case 9 -> UnitValue.INSTANCE;
            case 10 -> Boolean.TRUE;
            case 11 -> UnitValue.INSTANCE;
            case 12 -> {
               ((NodeBasedDependenciesProducer) o).request(1);
               yield UnitValue.INSTANCE;
            }
            case 13 -> {
               DrawTarget target = (DrawTarget) o;
               ((ContentDrawTarget) target).drawContent();
               // Vertical mask: transparent at both edges, black in the middle.
               EpisodeKey[] stops = new EpisodeKey[4];
               stops[0] = new EpisodeKey(0.0F, new Color2(Color2.TRANSPARENT));
               stops[1] = new EpisodeKey(0.28F, new Color2(Color2.BLACK));
               stops[2] = new EpisodeKey(0.5F, new Color2(Color2.BLACK));
               stops[3] = new EpisodeKey(1.0F, new Color2(Color2.TRANSPARENT));
               // Stop positions must rise from 0 to 1. The black band spans 0.28 to 0.5, so the
               // fade is shorter at the top than at the bottom.
               DrawOps.drawRect(target, EmptyMarker.verticalGradient(stops, 0.0F, 0.0F, 14), 0L, 0L, 0.0F, null, null, 6, 62);
               yield UnitValue.INSTANCE;
            }
            case 14 -> ValueWrapper.wrap(o);
            case 15 -> UnitValue.INSTANCE;
            case 16 -> UnitValue.INSTANCE;
            case 17 -> UnitValue.INSTANCE;
            case 18 -> UnitValue.INSTANCE;
            case 19 -> UnitValue.INSTANCE;
            case 20 -> {
               SemanticsTarget semantics = (SemanticsTarget) o;
               SemanticsTarget.configure(semantics, 9, null, ResourceResolver.DEFAULT, 14);
               yield UnitValue.INSTANCE;
            }
            case 21 -> ((ContentItem) o).getId();
            case 22 -> {
               PropertyStore store = (PropertyStore) o;
               StoreUpdates.reset(store, 0);
               yield UnitValue.INSTANCE;
            }
            case 23 -> {
               PropertyStore store = (PropertyStore) o;
               store.put(StoreKeys.DEFAULT_KEY, UnitValue.INSTANCE);
               yield UnitValue.INSTANCE;
            }
            case 24 -> {
               PropertyStore store = (PropertyStore) o;
               store.put(StoreKeys.DEFAULT_KEY, UnitValue.INSTANCE);
               yield UnitValue.INSTANCE;
            }
            case 25 -> {
               ContentRow row = (ContentRow) o;
               yield TextUtil.appendAndBuild(
                  new StringBuilder().append(row.id).append("|").append(row.kind).append("|").append(row.source), "|", row.label
               );
            }
            case 26 -> {
               ContentRow row = (ContentRow) o;
               // Produces the row id and its item count, for example "news=12".
               yield row.id + "=" + row.items.size();
            }
            case 27 -> {
               EpisodeKey pair = (EpisodeKey) o;
               ContentRow first = (ContentRow) pair.first;
               ContentRow second = (ContentRow) pair.second;
               // Uses the first row's id, then the second row's item count over the first's. For
               // example, "news=3/12" means the second row holds 3 items and the first holds 12.
               yield first.id + "=" + second.items.size() + "/" + first.items.size();
            }
            case 28 -> Boolean.TRUE;
            // Reached for any kind not listed above, so an unexpected kind is read as a playlist
            // query on the argument.
            default -> readPlaylists((SQLiteConnection) o);
         };
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally. The throw here only tells the compiler the switch
         // cannot complete.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Every column index is resolved before the first step, so a missing column throws before any
    * row is read. No matching rows gives an empty list.
    */
   private static ArrayList<DownloadEntity> readDownloads(SQLiteConnection connection, String sql) {
      SQLiteStatement statement = connection.prepare(sql);
      ArrayList<DownloadEntity> list;
      try {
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
         while (statement.step()) {
            long id = statement.getLong(idIndex);
            String profileId = statement.getText(profileIdIndex);
            String contentId = statement.getText(contentIdIndex);
            String type = statement.getText(typeIndex);
            // Stored as 64-bit integers and narrowed to int, so only values within int range
            // survive unchanged.
            int season = (int) statement.getLong(seasonIndex);
            int episode = (int) statement.getLong(episodeIndex);
            String title = statement.getText(titleIndex);
            // Only columns guarded by isNull can yield null here. The others are read directly and
            // treated as always present.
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
            // Kept boxed so a NULL systemId stays null and is not turned into 0. Kind 1 filters
            // these rows out in SQL.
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
         // Closed in finally, so the statement is released even if a column lookup or row mapping
         // throws.
         statement.close();
      }
      return list;
   }

   private static ArrayList<PlaylistEntity> readPlaylists(SQLiteConnection connection) {
      // With no direction given, rows come back in ascending addedAt order, so the earliest-added
      // playlist is first.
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
            // Any nonzero value after narrowing to int counts as true. For example, 1 or 2 reads
            // true and 0 reads false.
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
         statement.close();
      }
      return list;
   }

   /**
    * The cast to T is erased and unchecked at runtime, so a checked exception passes through
    * without being declared.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
