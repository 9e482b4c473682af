/*
 * Gives Room's insert adapter an SQL insert and a parameter binder for one of nine entity tables,
 * picked by a byte fixed at construction. The adapter prepares the statement from createQuery,
 * then calls bind for each entity. bind fills the 1-based ? placeholders from the entity's
 * getters, in column order.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.norteren.doevstream.core.database.entity.AddonEntity;
import com.norteren.doevstream.core.database.entity.CatalogCacheEntity;
import com.norteren.doevstream.core.database.entity.ContentRatingCacheEntity;
import com.norteren.doevstream.core.database.entity.HomeRowCacheEntity;
import com.norteren.doevstream.core.database.entity.MetaCacheEntity;
import com.norteren.doevstream.core.database.entity.MyListEntity;
import com.norteren.doevstream.core.database.entity.PendingSyncOpEntity;
import com.norteren.doevstream.core.database.entity.SearchHistoryEntity;
import com.norteren.doevstream.core.database.entity.WatchHistoryEntity;

/**
 * kind picks the table: 0 addons, 1 catalog_cache, 2 content_rating_cache, 3 home_rows_cache, 4
 * meta_cache, 5 my_list, 6 pending_sync_ops, 7 search_history, and any other value watch_history.
 * createQuery and bind must use the same kind, and every column list must match the bind order
 * exactly.
 */
public final class EntityInsertionBinder extends EntityInsertAdapter<Object> {
    /**
     * Fixed at construction and read by both switches. An out-of-range byte falls into the
     * watch_history branch of each.
     */
    public final byte kind;

    public EntityInsertionBinder(byte b) {
        this.kind = b;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // With INSERT OR REPLACE, a row that clashes with an existing key or unique
                // constraint replaces the old row instead of failing. The ten placeholders are
                // filled as indexes 1 to 10 in case 0 of bind.
                return "INSERT OR REPLACE INTO `addons` (`id`,`name`,`description`,`logo`,`manifest_url`,`manifest_json`,`is_enabled`,`sort_order`,`installed_at`,`profile_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `catalog_cache` (`key`,`json`,`cached_at`,`ttl`) VALUES (?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `content_rating_cache` (`imdb_id`,`tmdb_id`,`media_type`,`cert`,`cached_at`,`version`) VALUES (?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `home_rows_cache` (`row_key`,`items_json`,`saved_at`) VALUES (?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `meta_cache` (`id`,`type`,`json`,`cached_at`,`ttl`) VALUES (?,?,?,?,?)";
            case 5:
                return "INSERT OR REPLACE INTO `my_list` (`id`,`type`,`name`,`poster`,`background`,`genres`,`year`,`added_at`,`trakt_synced`,`profile_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 6:
                // This is the only insert that uses OR ABORT, so a conflicting row makes the
                // statement fail instead of replacing. nullif(?, 0) sends NULL when the bound id
                // is 0: an op built with id 0 goes in with a NULL id, left to the table's rules,
                // while id 7 goes in as 7.
                return "INSERT OR ABORT INTO `pending_sync_ops` (`id`,`op_type`,`table_name`,`payload_json`,`row_key_json`,`created_at`,`attempts`,`last_error`,`next_attempt_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `search_history` (`owner`,`query`,`searched_at`) VALUES (?,?,?)";
            default:
                // Sixteen placeholders, the longest list here. The default branch of bind fills
                // indexes 1 to 16 in this column order, so adding a column means changing both
                // places together.
                return "INSERT OR REPLACE INTO `watch_history` (`id`,`type`,`name`,`poster`,`background`,`progress_ms`,`duration_ms`,`season`,`episode`,`last_watched`,`trakt_synced`,`stream_url`,`info_hash`,`episode_thumbnail_url`,`source`,`profile_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SQLiteStatement supportCursor, Object obj) {
        // The entity's runtime class must match kind, because each branch casts obj directly. A
        // mismatch throws ClassCastException before anything is bound.
        switch (this.kind) {
            case 0:
                AddonEntity addonEntity = (AddonEntity) obj;
                // getClass on the statement and on the entity acts as a null check, throwing
                // NullPointerException before any parameter is bound.
                supportCursor.getClass();
                addonEntity.getClass();
                // Indexes start at 1 and follow the createQuery column order exactly, from id at 1
                // to profile_id at 10.
                supportCursor.bindText(1, addonEntity.getId());
                supportCursor.bindText(2, addonEntity.getName());
                String description = addonEntity.getDescription();
                // Nullable columns need an explicit bindNull, because bindText takes only a
                // non-null value.
                if (description == null) {
                    supportCursor.bindNull(3);
                } else {
                    supportCursor.bindText(3, description);
                }
                String logo = addonEntity.getLogo();
                if (logo == null) {
                    supportCursor.bindNull(4);
                } else {
                    supportCursor.bindText(4, logo);
                }
                supportCursor.bindText(5, addonEntity.getManifestUrl());
                supportCursor.bindText(6, addonEntity.getManifestJson());
                // isEnabled is passed to bindLong, so the is_enabled column receives a number.
                supportCursor.bindLong(7, addonEntity.isEnabled());
                supportCursor.bindLong(8, addonEntity.getSortOrder());
                supportCursor.bindLong(9, addonEntity.getInstalledAt());
                supportCursor.bindText(10, addonEntity.getProfileId());
                return;
            case 1:
                CatalogCacheEntity catalogCacheEntity = (CatalogCacheEntity) obj;
                supportCursor.getClass();
                catalogCacheEntity.getClass();
                supportCursor.bindText(1, catalogCacheEntity.getKey());
                supportCursor.bindText(2, catalogCacheEntity.getJson());
                supportCursor.bindLong(3, catalogCacheEntity.getCachedAt());
                supportCursor.bindLong(4, catalogCacheEntity.getTtl());
                return;
            case 2:
                ContentRatingCacheEntity contentRatingCacheEntity = (ContentRatingCacheEntity) obj;
                supportCursor.getClass();
                contentRatingCacheEntity.getClass();
                supportCursor.bindText(1, contentRatingCacheEntity.getImdbId());
                // tmdb_id is an Integer that may be null. Null binds NULL; otherwise intValue is
                // widened to long for bindLong, e.g. 550 is stored as the integer 550.
                Integer tmdbId = contentRatingCacheEntity.getTmdbId();
                if (tmdbId == null) {
                    supportCursor.bindNull(2);
                } else {
                    supportCursor.bindLong(2, tmdbId.intValue());
                }
                String mediaType = contentRatingCacheEntity.getMediaType();
                if (mediaType == null) {
                    supportCursor.bindNull(3);
                } else {
                    supportCursor.bindText(3, mediaType);
                }
                // cert is bound with bindText and has no null branch, unlike media_type just
                // above.
                supportCursor.bindText(4, contentRatingCacheEntity.getCert());
                supportCursor.bindLong(5, contentRatingCacheEntity.getCachedAt());
                supportCursor.bindLong(6, contentRatingCacheEntity.getVersion());
                return;
            case 3:
                HomeRowCacheEntity homeRowCacheEntity = (HomeRowCacheEntity) obj;
                supportCursor.getClass();
                homeRowCacheEntity.getClass();
                // None of the three home_rows_cache columns has a null branch.
                supportCursor.bindText(1, homeRowCacheEntity.getRowKey());
                supportCursor.bindText(2, homeRowCacheEntity.getItemsJson());
                supportCursor.bindLong(3, homeRowCacheEntity.getSavedAt());
                return;
            case 4:
                MetaCacheEntity metaCacheEntity = (MetaCacheEntity) obj;
                supportCursor.getClass();
                metaCacheEntity.getClass();
                supportCursor.bindText(1, metaCacheEntity.getId());
                supportCursor.bindText(2, metaCacheEntity.getType());
                supportCursor.bindText(3, metaCacheEntity.getJson());
                supportCursor.bindLong(4, metaCacheEntity.getCachedAt());
                supportCursor.bindLong(5, metaCacheEntity.getTtl());
                return;
            case 5:
                MyListEntity myListEntity = (MyListEntity) obj;
                supportCursor.getClass();
                myListEntity.getClass();
                supportCursor.bindText(1, myListEntity.getId());
                supportCursor.bindText(2, myListEntity.getType());
                supportCursor.bindText(3, myListEntity.getName());
                // my_list has four optional columns: poster, background, genres and year. Each is
                // bound as NULL when absent, so all ten placeholders still get a value.
                String poster2 = myListEntity.getPoster();
                if (poster2 == null) {
                    supportCursor.bindNull(4);
                } else {
                    supportCursor.bindText(4, poster2);
                }
                String background2 = myListEntity.getBackground();
                if (background2 == null) {
                    supportCursor.bindNull(5);
                } else {
                    supportCursor.bindText(5, background2);
                }
                String genres = myListEntity.getGenres();
                if (genres == null) {
                    supportCursor.bindNull(6);
                } else {
                    supportCursor.bindText(6, genres);
                }
                // year uses the same nullable Integer handling as tmdb_id: a missing year binds
                // NULL at index 7, not 0.
                Integer year = myListEntity.getYear();
                if (year == null) {
                    supportCursor.bindNull(7);
                } else {
                    supportCursor.bindLong(7, year.intValue());
                }
                supportCursor.bindLong(8, myListEntity.getAddedAt());
                supportCursor.bindLong(9, myListEntity.getTraktSynced());
                supportCursor.bindText(10, myListEntity.getProfileId());
                return;
            case 6:
                PendingSyncOpEntity pendingSyncOpEntity = (PendingSyncOpEntity) obj;
                supportCursor.getClass();
                pendingSyncOpEntity.getClass();
                // Pairs with nullif(?, 0) in createQuery, so a 0 bound here reaches the table as
                // NULL.
                supportCursor.bindLong(1, pendingSyncOpEntity.getId());
                supportCursor.bindText(2, pendingSyncOpEntity.getOpType());
                supportCursor.bindText(3, pendingSyncOpEntity.getTableName());
                supportCursor.bindText(4, pendingSyncOpEntity.getPayloadJson());
                String rowKeyJson = pendingSyncOpEntity.getRowKeyJson();
                if (rowKeyJson == null) {
                    supportCursor.bindNull(5);
                } else {
                    supportCursor.bindText(5, rowKeyJson);
                }
                supportCursor.bindLong(6, pendingSyncOpEntity.getCreatedAt());
                supportCursor.bindLong(7, pendingSyncOpEntity.getAttempts());
                String lastError = pendingSyncOpEntity.getLastError();
                if (lastError == null) {
                    supportCursor.bindNull(8);
                } else {
                    supportCursor.bindText(8, lastError);
                }
                supportCursor.bindLong(9, pendingSyncOpEntity.getNextAttemptAt());
                return;
            case 7:
                SearchHistoryEntity searchHistoryEntity = (SearchHistoryEntity) obj;
                supportCursor.getClass();
                searchHistoryEntity.getClass();
                // Bound as owner, query, searched_at, matching the three placeholders of case 7 in
                // createQuery.
                supportCursor.bindText(1, searchHistoryEntity.getOwner());
                supportCursor.bindText(2, searchHistoryEntity.getQuery());
                supportCursor.bindLong(3, searchHistoryEntity.getSearchedAt());
                return;
            default:
                WatchHistoryEntity watchHistoryEntity = (WatchHistoryEntity) obj;
                supportCursor.getClass();
                watchHistoryEntity.getClass();
                supportCursor.bindText(1, watchHistoryEntity.getId());
                supportCursor.bindText(2, watchHistoryEntity.getType());
                supportCursor.bindText(3, watchHistoryEntity.getName());
                String poster = watchHistoryEntity.getPoster();
                if (poster == null) {
                    supportCursor.bindNull(4);
                } else {
                    supportCursor.bindText(4, poster);
                }
                String background = watchHistoryEntity.getBackground();
                if (background == null) {
                    supportCursor.bindNull(5);
                } else {
                    supportCursor.bindText(5, background);
                }
                // Indexes 6 to 11 are all bound with bindLong and have no null branch.
                supportCursor.bindLong(6, watchHistoryEntity.getProgressMs());
                supportCursor.bindLong(7, watchHistoryEntity.getDurationMs());
                supportCursor.bindLong(8, watchHistoryEntity.getSeason());
                supportCursor.bindLong(9, watchHistoryEntity.getEpisode());
                supportCursor.bindLong(10, watchHistoryEntity.getLastWatched());
                supportCursor.bindLong(11, watchHistoryEntity.getTraktSynced());
                String streamUrl = watchHistoryEntity.getStreamUrl();
                if (streamUrl == null) {
                    supportCursor.bindNull(12);
                } else {
                    supportCursor.bindText(12, streamUrl);
                }
                String infoHash = watchHistoryEntity.getInfoHash();
                if (infoHash == null) {
                    supportCursor.bindNull(13);
                } else {
                    supportCursor.bindText(13, infoHash);
                }
                String episodeThumbnailUrl = watchHistoryEntity.getEpisodeThumbnailUrl();
                if (episodeThumbnailUrl == null) {
                    supportCursor.bindNull(14);
                } else {
                    supportCursor.bindText(14, episodeThumbnailUrl);
                }
                // source and profileId are bound with bindText and have no null branch.
                supportCursor.bindText(15, watchHistoryEntity.getSource());
                supportCursor.bindText(16, watchHistoryEntity.getProfileId());
                return;
        }
    }
}
