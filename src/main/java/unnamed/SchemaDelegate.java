/*
 * Tells Room how to create, drop, open and check the SQLite schema of one of two databases,
 * picking the branch by the variant byte that each constructor fixes. Room compares the identity
 * hash passed to the superclass with the one that createAllTables writes into room_master_table,
 * so the two literals in each branch must stay identical. onValidateSchema rebuilds the expected
 * layout of every table and compares it with what the live connection reports, so each column, key
 * position and index in the CREATE statements must be mirrored there. In every switch, variant 0
 * leaves the switch to run the downloads code, and any other value runs the IPTV code in default.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.norteren.doevstream.feature.downloads.data.DownloadsDatabase_Impl;
import com.norteren.doevstream.feature.iptv.data.IptvDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

// Schema delegate shared by the downloads database (variant 0) and the IPTV database (variant 1).
public final class SchemaDelegate
extends RoomOpenDelegate {
    /**
     * Only the constructors set this, so it always matches the concrete type of database; 0 runs
     * the code after each switch and any other value runs the default block.
     */
    public final byte variant;
    /**
     * onOpen casts this back to the concrete type implied by variant, so the two fields must
     * always be set together, as both constructors do.
     */
    public final RoomDatabase database;

    /**
     * Downloads schema at version 2; the first hash must equal the one that createAllTables
     * inserts into room_master_table, and the second is handed to the superclass as its legacy
     * hash.
     */
    public SchemaDelegate(DownloadsDatabase_Impl downloadsDatabase_Impl) {
        super(2, "33b212f60fff007302c79d3c1e4ca2f8", "87088f18f1cc746ce12e76cb8eac251e");
        this.variant = 0;
        this.database = downloadsDatabase_Impl;
    }

    /**
     * IPTV schema at version 1; as with downloads, the first hash is the value that
     * createAllTables stores for this variant.
     */
    public SchemaDelegate(IptvDatabase_Impl iptvDatabase_Impl) {
        super(1, "c70b13cc2badc9acf3ebab3e2c3fc2d6", "9861b70c903f94645973b92cd702fa04");
        this.variant = 1;
        this.database = iptvDatabase_Impl;
    }

    /**
     * Every statement uses IF NOT EXISTS, so running it against a database that already has some
     * of these tables or indexes skips them instead of failing.
     */
    @Override
    public final void createAllTables(SQLiteConnection supportSQLiteDatabase) {
        // Case 0 is empty and falls out of the switch, so the downloads statements below run only
        // for variant 0; the default block returns before it reaches them.
        switch (this.variant) {
            default: {
                // playlists is keyed by its text id, and lastError is its only nullable column,
                // which onValidateSchema mirrors with notNull false.
                SQLite.execSQL(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `playlists` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kind` TEXT NOT NULL, `hasEpg` INTEGER NOT NULL, `gen` INTEGER NOT NULL, `epgGen` INTEGER NOT NULL, `channelCount` INTEGER NOT NULL, `programmeCount` INTEGER NOT NULL, `refreshedAt` INTEGER NOT NULL, `epgRefreshedAt` INTEGER NOT NULL, `lastError` TEXT, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // channels takes an autoincrement rowId as its key, so one playlistId can appear
                // on many rows; the four indexes that follow must each appear again, with the same
                // columns, in onValidateSchema.
                SQLite.execSQL(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `channels` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `gen` INTEGER NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `logo` TEXT, `country` TEXT NOT NULL, `groupName` TEXT NOT NULL, `adult` INTEGER NOT NULL, `tvgId` TEXT, `epgName` TEXT NOT NULL, `epgRef` TEXT, `stream` TEXT NOT NULL, `position` INTEGER NOT NULL)");
                SQLite.execSQL(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_channels_playlistId_gen` ON `channels` (`playlistId`, `gen`)");
                SQLite.execSQL(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_channels_country_groupName_position` ON `channels` (`country`, `groupName`, `position`)");
                SQLite.execSQL(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_channels_key` ON `channels` (`key`)");
                SQLite.execSQL(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_channels_playlistId_epgName` ON `channels` (`playlistId`, `epgName`)");
                // programmes gets a composite index on playlistId, channelRef and startMs plus a
                // separate index on stopMs alone, and both are listed again during validation.
                SQLite.execSQL(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `programmes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `gen` INTEGER NOT NULL, `channelRef` TEXT NOT NULL, `startMs` INTEGER NOT NULL, `stopMs` INTEGER NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `description` TEXT, `episode` TEXT, `rating` TEXT, `icon` TEXT)");
                SQLite.execSQL(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_programmes_playlistId_channelRef_startMs` ON `programmes` (`playlistId`, `channelRef`, `startMs`)");
                SQLite.execSQL(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_programmes_stopMs` ON `programmes` (`stopMs`)");
                // The two-column primary key is described in onValidateSchema as key positions 1
                // for playlistId and 2 for name.
                SQLite.execSQL(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `epg_names` (`playlistId` TEXT NOT NULL, `name` TEXT NOT NULL, `channelRef` TEXT NOT NULL, PRIMARY KEY(`playlistId`, `name`))");
                // Room's bookkeeping table; INSERT OR REPLACE on the fixed row id keeps a single
                // row whose hash later opens compare with the constructor's first hash.
                SQLite.execSQL(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(supportSQLiteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c70b13cc2badc9acf3ebab3e2c3fc2d6')");
                return;
            }
            case 0: 
        }
        // The unique index on profileId, contentId, season and episode means a plain INSERT of a
        // second row with the same four values fails under SQLite's default conflict handling.
        SQLite.execSQL(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` TEXT NOT NULL, `contentId` TEXT NOT NULL, `type` TEXT NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `title` TEXT NOT NULL, `episodeTitle` TEXT, `posterUrl` TEXT, `backdropUrl` TEXT, `posterPath` TEXT, `backdropPath` TEXT, `sourceUrl` TEXT NOT NULL, `filePath` TEXT, `sizeBytes` INTEGER NOT NULL, `downloadedBytes` INTEGER NOT NULL, `state` TEXT NOT NULL, `failReason` TEXT NOT NULL, `systemId` INTEGER, `createdAt` INTEGER NOT NULL, `year` TEXT, `description` TEXT, `thumbUrl` TEXT, `thumbPath` TEXT)");
        SQLite.execSQL(supportSQLiteDatabase, "CREATE UNIQUE INDEX IF NOT EXISTS `index_downloads_profileId_contentId_season_episode` ON `downloads` (`profileId`, `contentId`, `season`, `episode`)");
        SQLite.execSQL(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Same bookkeeping row as the IPTV branch, but holding the downloads hash that the first
        // constructor passes to the superclass.
        SQLite.execSQL(supportSQLiteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33b212f60fff007302c79d3c1e4ca2f8')");
    }

    /**
     * Drops only the entity tables of the chosen variant and leaves room_master_table in place; IF
     * EXISTS lets it run on a partly created database.
     */
    @Override
    public final void dropAllTables(SQLiteConnection supportSQLiteDatabase) {
        switch (this.variant) {
            default: {
                SQLite.execSQL(supportSQLiteDatabase, "DROP TABLE IF EXISTS `playlists`");
                SQLite.execSQL(supportSQLiteDatabase, "DROP TABLE IF EXISTS `channels`");
                SQLite.execSQL(supportSQLiteDatabase, "DROP TABLE IF EXISTS `programmes`");
                SQLite.execSQL(supportSQLiteDatabase, "DROP TABLE IF EXISTS `epg_names`");
                return;
            }
            case 0: 
        }
        SQLite.execSQL(supportSQLiteDatabase, "DROP TABLE IF EXISTS `downloads`");
    }

    @Override
    public final void onCreate(SQLiteConnection supportSQLiteDatabase) {
    }

    /**
     * Hands the opened connection to the concrete database; the cast holds only because variant
     * and database come from the same constructor, and a mismatch would throw ClassCastException.
     */
    @Override
    public final void onOpen(SQLiteConnection supportSQLiteDatabase) {
        switch (this.variant) {
            default: {
                ((IptvDatabase_Impl)this.database).attachConnection(supportSQLiteDatabase);
                return;
            }
            case 0: 
        }
        ((DownloadsDatabase_Impl)this.database).attachConnection(supportSQLiteDatabase);
    }

    @Override
    public final void onPostMigrate(SQLiteConnection supportSQLiteDatabase) {
    }

    /**
     * Both branches make the same call, which removes Room's FTS content-sync triggers before any
     * migration steps run.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection supportSQLiteDatabase) {
        switch (this.variant) {
            default: {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
                return;
            }
            case 0: 
        }
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    /**
     * Returns a failed result for the first table whose expected layout differs from the one read
     * off the connection, checking playlists, channels, programmes and then epg_names for IPTV;
     * success, with a null message, comes only after every table matches.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection supportSQLiteDatabase) {
        switch (this.variant) {
            default: {
                // The first four Column arguments are name, SQL type, the not-null flag and the
                // primary-key position, which is 0 for columns outside the key; each must agree
                // with the CREATE TABLE text.
                LinkedHashMap<String, TableInfo.Column> linkedHashMap = new LinkedHashMap<String, TableInfo.Column>();
                // id TEXT NOT NULL together with PRIMARY KEY(id) becomes notNull true and key
                // position 1.
                linkedHashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                linkedHashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                linkedHashMap.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
                linkedHashMap.put("hasEpg", new TableInfo.Column("hasEpg", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("gen", new TableInfo.Column("gen", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("epgGen", new TableInfo.Column("epgGen", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("channelCount", new TableInfo.Column("channelCount", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("programmeCount", new TableInfo.Column("programmeCount", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("refreshedAt", new TableInfo.Column("refreshedAt", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("epgRefreshedAt", new TableInfo.Column("epgRefreshedAt", "INTEGER", true, 0, null, 1));
                linkedHashMap.put("lastError", new TableInfo.Column("lastError", "TEXT", false, 0, null, 1));
                linkedHashMap.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, 1));
                // The first set holds foreign keys and stays empty because no table declares any;
                // the second holds indexes, which playlists has none of.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                LinkedHashSet<TableInfo.Index> linkedHashSet2 = new LinkedHashSet<TableInfo.Index>();
                TableInfo tableInfo = new TableInfo("playlists", linkedHashMap, linkedHashSet, linkedHashSet2);
                // Reads the live table's columns, keys and indexes from the connection, so one
                // equals call compares the whole structure.
                TableInfo tableInfo2 = TableInfo.read(supportSQLiteDatabase, "playlists");
                // A mismatch returns at once with both descriptions, so the tables after this one
                // are not checked and the message names only the first table that differs.
                if (!tableInfo.equals(tableInfo2)) {
                    return new RoomOpenDelegate.ValidationResult(false, "playlists(com.norteren.doevstream.feature.iptv.data.PlaylistEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
                }
                LinkedHashMap<String, TableInfo.Column> linkedHashMap2 = new LinkedHashMap<String, TableInfo.Column>();
                // rowId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL maps to type INTEGER, notNull
                // true and position 1; AUTOINCREMENT has no field in the column description.
                linkedHashMap2.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
                linkedHashMap2.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 0, null, 1));
                linkedHashMap2.put("gen", new TableInfo.Column("gen", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
                linkedHashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                linkedHashMap2.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                linkedHashMap2.put("groupName", new TableInfo.Column("groupName", "TEXT", true, 0, null, 1));
                linkedHashMap2.put("adult", new TableInfo.Column("adult", "INTEGER", true, 0, null, 1));
                linkedHashMap2.put("tvgId", new TableInfo.Column("tvgId", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("epgName", new TableInfo.Column("epgName", "TEXT", true, 0, null, 1));
                linkedHashMap2.put("epgRef", new TableInfo.Column("epgRef", "TEXT", false, 0, null, 1));
                linkedHashMap2.put("stream", new TableInfo.Column("stream", "TEXT", true, 0, null, 1));
                linkedHashMap2.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                LinkedHashSet<TableInfo.Index> linkedHashSet4 = new LinkedHashSet<TableInfo.Index>();
                // Index arguments are name, unique flag, columns in order and one sort order per
                // column; ASC matches the CREATE INDEX statements, which give no order and so sort
                // ascending.
                linkedHashSet4.add(new TableInfo.Index("index_channels_playlistId_gen", false, CollectionsKt.listOf(new String[]{"playlistId", "gen"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
                linkedHashSet4.add(new TableInfo.Index("index_channels_country_groupName_position", false, CollectionsKt.listOf(new String[]{"country", "groupName", "position"}), CollectionsKt.listOf(new String[]{"ASC", "ASC", "ASC"})));
                linkedHashSet4.add(new TableInfo.Index("index_channels_key", false, CollectionsKt.listOf("key"), CollectionsKt.listOf("ASC")));
                linkedHashSet4.add(new TableInfo.Index("index_channels_playlistId_epgName", false, CollectionsKt.listOf(new String[]{"playlistId", "epgName"}), CollectionsKt.listOf(new String[]{"ASC", "ASC"})));
                TableInfo tableInfo3 = new TableInfo("channels", linkedHashMap2, linkedHashSet3, linkedHashSet4);
                TableInfo tableInfo4 = TableInfo.read(supportSQLiteDatabase, "channels");
                if (!tableInfo3.equals(tableInfo4)) {
                    return new RoomOpenDelegate.ValidationResult(false, "channels(com.norteren.doevstream.feature.iptv.data.ChannelEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
                }
                LinkedHashMap<String, TableInfo.Column> linkedHashMap3 = new LinkedHashMap<String, TableInfo.Column>();
                linkedHashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                linkedHashMap3.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 0, null, 1));
                linkedHashMap3.put("gen", new TableInfo.Column("gen", "INTEGER", true, 0, null, 1));
                linkedHashMap3.put("channelRef", new TableInfo.Column("channelRef", "TEXT", true, 0, null, 1));
                linkedHashMap3.put("startMs", new TableInfo.Column("startMs", "INTEGER", true, 0, null, 1));
                linkedHashMap3.put("stopMs", new TableInfo.Column("stopMs", "INTEGER", true, 0, null, 1));
                linkedHashMap3.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                linkedHashMap3.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("episode", new TableInfo.Column("episode", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
                linkedHashMap3.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
                LinkedHashSet linkedHashSet5 = new LinkedHashSet();
                LinkedHashSet<TableInfo.Index> linkedHashSet6 = new LinkedHashSet<TableInfo.Index>();
                linkedHashSet6.add(new TableInfo.Index("index_programmes_playlistId_channelRef_startMs", false, CollectionsKt.listOf(new String[]{"playlistId", "channelRef", "startMs"}), CollectionsKt.listOf(new String[]{"ASC", "ASC", "ASC"})));
                linkedHashSet6.add(new TableInfo.Index("index_programmes_stopMs", false, CollectionsKt.listOf("stopMs"), CollectionsKt.listOf("ASC")));
                TableInfo tableInfo5 = new TableInfo("programmes", linkedHashMap3, linkedHashSet5, linkedHashSet6);
                TableInfo tableInfo6 = TableInfo.read(supportSQLiteDatabase, "programmes");
                if (!tableInfo5.equals(tableInfo6)) {
                    return new RoomOpenDelegate.ValidationResult(false, "programmes(com.norteren.doevstream.feature.iptv.data.ProgrammeEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo6);
                }
                LinkedHashMap<String, TableInfo.Column> linkedHashMap4 = new LinkedHashMap<String, TableInfo.Column>();
                // Positions 1 and 2 follow the order of PRIMARY KEY(playlistId, name); swapping
                // them would fail validation even though the same two columns form the key.
                linkedHashMap4.put("playlistId", new TableInfo.Column("playlistId", "TEXT", true, 1, null, 1));
                linkedHashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 2, null, 1));
                // channelRef is outside the key, so its position is 0 even though it is NOT NULL.
                linkedHashMap4.put("channelRef", new TableInfo.Column("channelRef", "TEXT", true, 0, null, 1));
                LinkedHashSet linkedHashSet7 = new LinkedHashSet();
                LinkedHashSet<TableInfo.Index> linkedHashSet8 = new LinkedHashSet<TableInfo.Index>();
                TableInfo tableInfo7 = new TableInfo("epg_names", linkedHashMap4, linkedHashSet7, linkedHashSet8);
                TableInfo tableInfo8 = TableInfo.read(supportSQLiteDatabase, "epg_names");
                if (!tableInfo7.equals(tableInfo8)) {
                    return new RoomOpenDelegate.ValidationResult(false, "epg_names(com.norteren.doevstream.feature.iptv.data.EpgNameEntity).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfo8);
                }
                // Reached only when all four IPTV tables matched.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
            case 0: 
        }
        // The downloads variant has a single table, so its result depends only on this one
        // comparison.
        LinkedHashMap<String, TableInfo.Column> linkedHashMap5 = new LinkedHashMap<String, TableInfo.Column>();
        linkedHashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        linkedHashMap5.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("season", new TableInfo.Column("season", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("episode", new TableInfo.Column("episode", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("episodeTitle", new TableInfo.Column("episodeTitle", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("posterUrl", new TableInfo.Column("posterUrl", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("backdropUrl", new TableInfo.Column("backdropUrl", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("posterPath", new TableInfo.Column("posterPath", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("backdropPath", new TableInfo.Column("backdropPath", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("sourceUrl", new TableInfo.Column("sourceUrl", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("sizeBytes", new TableInfo.Column("sizeBytes", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("downloadedBytes", new TableInfo.Column("downloadedBytes", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("failReason", new TableInfo.Column("failReason", "TEXT", true, 0, null, 1));
        linkedHashMap5.put("systemId", new TableInfo.Column("systemId", "INTEGER", false, 0, null, 1));
        linkedHashMap5.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        linkedHashMap5.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
        linkedHashMap5.put("thumbPath", new TableInfo.Column("thumbPath", "TEXT", false, 0, null, 1));
        LinkedHashSet linkedHashSet9 = new LinkedHashSet();
        LinkedHashSet<TableInfo.Index> linkedHashSet10 = new LinkedHashSet<TableInfo.Index>();
        // The unique flag true mirrors CREATE UNIQUE INDEX; with false here, the existing
        // downloads table would fail validation.
        linkedHashSet10.add(new TableInfo.Index("index_downloads_profileId_contentId_season_episode", true, CollectionsKt.listOf(new String[]{"profileId", "contentId", "season", "episode"}), CollectionsKt.listOf(new String[]{"ASC", "ASC", "ASC", "ASC"})));
        TableInfo tableInfo9 = new TableInfo("downloads", linkedHashMap5, linkedHashSet9, linkedHashSet10);
        TableInfo tableInfo10 = TableInfo.read(supportSQLiteDatabase, "downloads");
        if (!tableInfo9.equals(tableInfo10)) {
            return new RoomOpenDelegate.ValidationResult(false, "downloads(com.norteren.doevstream.feature.downloads.data.DownloadEntity).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfo10);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
