package unnamed;

import com.norteren.doevstream.feature.downloads.data.DownloadsDatabase_Impl;
import com.norteren.doevstream.feature.iptv.data.IptvDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

// Schema delegate shared by the downloads database (variant 0) and the IPTV database (variant 1).
public final class SchemaDelegate
extends gs6 {
    /**
     * variant picks the branch in every switch below: 0 takes the downloads path, any other value
     * the IPTV path. Each constructor pairs its variant with the matching database type, and the
     * casts in d() rely on that pairing.
     */
    public final byte variant;
    public final cs6 database;

    public SchemaDelegate(DownloadsDatabase_Impl downloadsDatabase_Impl) {
        // The first hash string must equal the identity_hash written in a() for the downloads
        // branch, so change both together.
        super(2, "33b212f60fff007302c79d3c1e4ca2f8", "872251caa41ac524cffafaa6558de3ec");
        this.variant = 0;
        this.database = downloadsDatabase_Impl;
    }

    public SchemaDelegate(IptvDatabase_Impl iptvDatabase_Impl) {
        // The first hash string must equal the identity_hash written in a() for the IPTV branch,
        // so change both together.
        super(1, "c70b13cc2badc9acf3ebab3e2c3fc2d6", "980a50da1e5e27142489a56dffdc1ea4");
        this.variant = 1;
        this.database = iptvDatabase_Impl;
    }

    @Override
    public final void a(qt6 supportSQLiteDatabase) {
        // case 0 has no body and falls out of the switch to the downloads statements after it.
        // Every other variant returns from default. The same shape repeats in each method below.
        switch (this.variant) {
            default: {
                // Each table is created before its indices, since CREATE INDEX fails on a missing
                // table. IF NOT EXISTS lets a rerun over existing tables succeed instead of
                // failing.
                bn2.t(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `playlists` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `kind` TEXT NOT NULL, `hasEpg` INTEGER NOT NULL, `gen` INTEGER NOT NULL, `epgGen` INTEGER NOT NULL, `channelCount` INTEGER NOT NULL, `programmeCount` INTEGER NOT NULL, `refreshedAt` INTEGER NOT NULL, `epgRefreshedAt` INTEGER NOT NULL, `lastError` TEXT, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT on the INTEGER PRIMARY KEY means SQLite never hands out the id of
                // a deleted row again.
                bn2.t(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `channels` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `gen` INTEGER NOT NULL, `key` TEXT NOT NULL, `name` TEXT NOT NULL, `logo` TEXT, `country` TEXT NOT NULL, `groupName` TEXT NOT NULL, `adult` INTEGER NOT NULL, `tvgId` TEXT, `epgName` TEXT NOT NULL, `epgRef` TEXT, `stream` TEXT NOT NULL, `position` INTEGER NOT NULL)");
                bn2.t(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_channels_playlistId_gen` ON `channels` (`playlistId`, `gen`)");
                bn2.t(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_channels_country_groupName_position` ON `channels` (`country`, `groupName`, `position`)");
                bn2.t(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_channels_key` ON `channels` (`key`)");
                bn2.t(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_channels_playlistId_epgName` ON `channels` (`playlistId`, `epgName`)");
                bn2.t(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `programmes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` TEXT NOT NULL, `gen` INTEGER NOT NULL, `channelRef` TEXT NOT NULL, `startMs` INTEGER NOT NULL, `stopMs` INTEGER NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `description` TEXT, `episode` TEXT, `rating` TEXT, `icon` TEXT)");
                bn2.t(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_programmes_playlistId_channelRef_startMs` ON `programmes` (`playlistId`, `channelRef`, `startMs`)");
                bn2.t(supportSQLiteDatabase, "CREATE INDEX IF NOT EXISTS `index_programmes_stopMs` ON `programmes` (`stopMs`)");
                // The composite key allows one row per (playlistId, name) pair, so a second insert
                // of the same pair conflicts.
                bn2.t(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `epg_names` (`playlistId` TEXT NOT NULL, `name` TEXT NOT NULL, `channelRef` TEXT NOT NULL, PRIMARY KEY(`playlistId`, `name`))");
                bn2.t(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row, so a rerun overwrites the
                // stored hash instead of adding another. The literal must match the hash passed by
                // the IPTV constructor.
                bn2.t(supportSQLiteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c70b13cc2badc9acf3ebab3e2c3fc2d6')");
                return;
            }
            case 0: 
        }
        bn2.t(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS `downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` TEXT NOT NULL, `contentId` TEXT NOT NULL, `type` TEXT NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `title` TEXT NOT NULL, `episodeTitle` TEXT, `posterUrl` TEXT, `backdropUrl` TEXT, `posterPath` TEXT, `backdropPath` TEXT, `sourceUrl` TEXT NOT NULL, `filePath` TEXT, `sizeBytes` INTEGER NOT NULL, `downloadedBytes` INTEGER NOT NULL, `state` TEXT NOT NULL, `failReason` TEXT NOT NULL, `systemId` INTEGER, `createdAt` INTEGER NOT NULL, `year` TEXT, `description` TEXT, `thumbUrl` TEXT, `thumbPath` TEXT)");
        // UNIQUE allows at most one row per profileId, contentId, season and episode, so a second
        // insert with the same four values conflicts.
        bn2.t(supportSQLiteDatabase, "CREATE UNIQUE INDEX IF NOT EXISTS `index_downloads_profileId_contentId_season_episode` ON `downloads` (`profileId`, `contentId`, `season`, `episode`)");
        bn2.t(supportSQLiteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The literal must match the hash passed by the downloads constructor. The fixed id keeps
        // exactly one row.
        bn2.t(supportSQLiteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '33b212f60fff007302c79d3c1e4ca2f8')");
    }

    @Override
    public final void b(qt6 supportSQLiteDatabase) {
        switch (this.variant) {
            default: {
                // Indices are dropped along with their tables, so only tables are listed.
                // room_master_table is left in place.
                bn2.t(supportSQLiteDatabase, "DROP TABLE IF EXISTS `playlists`");
                bn2.t(supportSQLiteDatabase, "DROP TABLE IF EXISTS `channels`");
                bn2.t(supportSQLiteDatabase, "DROP TABLE IF EXISTS `programmes`");
                bn2.t(supportSQLiteDatabase, "DROP TABLE IF EXISTS `epg_names`");
                return;
            }
            case 0: 
        }
        bn2.t(supportSQLiteDatabase, "DROP TABLE IF EXISTS `downloads`");
    }

    @Override
    public final void c(qt6 supportSQLiteDatabase) {
    }

    @Override
    public final void d(qt6 supportSQLiteDatabase) {
        switch (this.variant) {
            default: {
                ((IptvDatabase_Impl)this.database).r(supportSQLiteDatabase);
                return;
            }
            case 0: 
        }
        ((DownloadsDatabase_Impl)this.database).r(supportSQLiteDatabase);
    }

    @Override
    public final void e(qt6 supportSQLiteDatabase) {
    }

    @Override
    public final void f(qt6 supportSQLiteDatabase) {
        switch (this.variant) {
            default: {
                q35.r(supportSQLiteDatabase);
                return;
            }
            case 0: 
        }
        q35.r(supportSQLiteDatabase);
    }

    @Override
    public final fs6 g(qt6 supportSQLiteDatabase) {
        switch (this.variant) {
            default: {
                // Each expected table is compared with what the open database reports. The first
                // mismatch returns at once with both descriptions, and later tables go unchecked.
                LinkedHashMap<String, ds7> linkedHashMap = new LinkedHashMap<String, ds7>();
                // Entries must mirror the CREATE statement in a(). The boolean is true exactly for
                // the NOT NULL columns, and the leading 1 appears only on the primary key column.
                linkedHashMap.put("id", new ds7(1, "id", "TEXT", null, true, 1));
                linkedHashMap.put("name", new ds7(0, "name", "TEXT", null, true, 1));
                linkedHashMap.put("kind", new ds7(0, "kind", "TEXT", null, true, 1));
                linkedHashMap.put("hasEpg", new ds7(0, "hasEpg", "INTEGER", null, true, 1));
                linkedHashMap.put("gen", new ds7(0, "gen", "INTEGER", null, true, 1));
                linkedHashMap.put("epgGen", new ds7(0, "epgGen", "INTEGER", null, true, 1));
                linkedHashMap.put("channelCount", new ds7(0, "channelCount", "INTEGER", null, true, 1));
                linkedHashMap.put("programmeCount", new ds7(0, "programmeCount", "INTEGER", null, true, 1));
                linkedHashMap.put("refreshedAt", new ds7(0, "refreshedAt", "INTEGER", null, true, 1));
                linkedHashMap.put("epgRefreshedAt", new ds7(0, "epgRefreshedAt", "INTEGER", null, true, 1));
                linkedHashMap.put("lastError", new ds7(0, "lastError", "TEXT", null, false, 1));
                linkedHashMap.put("addedAt", new ds7(0, "addedAt", "INTEGER", null, true, 1));
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                LinkedHashSet<fs7> linkedHashSet2 = new LinkedHashSet<fs7>();
                gs7 tableInfo = new gs7("playlists", linkedHashMap, linkedHashSet, linkedHashSet2);
                gs7 tableInfo2 = u16.P(supportSQLiteDatabase, "playlists");
                if (!tableInfo.equals(tableInfo2)) {
                    return new fs6(false, gt3.f("playlists(com.norteren.doevstream.feature.iptv.data.PlaylistEntity).\n Expected:\n", tableInfo, "\n Found:\n", tableInfo2));
                }
                LinkedHashMap<String, ds7> linkedHashMap2 = new LinkedHashMap<String, ds7>();
                linkedHashMap2.put("rowId", new ds7(1, "rowId", "INTEGER", null, true, 1));
                linkedHashMap2.put("playlistId", new ds7(0, "playlistId", "TEXT", null, true, 1));
                linkedHashMap2.put("gen", new ds7(0, "gen", "INTEGER", null, true, 1));
                linkedHashMap2.put("key", new ds7(0, "key", "TEXT", null, true, 1));
                linkedHashMap2.put("name", new ds7(0, "name", "TEXT", null, true, 1));
                linkedHashMap2.put("logo", new ds7(0, "logo", "TEXT", null, false, 1));
                linkedHashMap2.put("country", new ds7(0, "country", "TEXT", null, true, 1));
                linkedHashMap2.put("groupName", new ds7(0, "groupName", "TEXT", null, true, 1));
                linkedHashMap2.put("adult", new ds7(0, "adult", "INTEGER", null, true, 1));
                linkedHashMap2.put("tvgId", new ds7(0, "tvgId", "TEXT", null, false, 1));
                linkedHashMap2.put("epgName", new ds7(0, "epgName", "TEXT", null, true, 1));
                linkedHashMap2.put("epgRef", new ds7(0, "epgRef", "TEXT", null, false, 1));
                linkedHashMap2.put("stream", new ds7(0, "stream", "TEXT", null, true, 1));
                linkedHashMap2.put("position", new ds7(0, "position", "INTEGER", null, true, 1));
                LinkedHashSet linkedHashSet3 = new LinkedHashSet();
                LinkedHashSet<fs7> linkedHashSet4 = new LinkedHashSet<fs7>();
                // Index names, column order and the false flag must match the CREATE INDEX
                // statements in a(). None of these indices is unique.
                linkedHashSet4.add(new fs7("index_channels_playlistId_gen", false, es6.x0(new String[]{"playlistId", "gen"}), es6.x0(new String[]{"ASC", "ASC"})));
                linkedHashSet4.add(new fs7("index_channels_country_groupName_position", false, es6.x0(new String[]{"country", "groupName", "position"}), es6.x0(new String[]{"ASC", "ASC", "ASC"})));
                linkedHashSet4.add(new fs7("index_channels_key", false, es6.w0("key"), es6.w0("ASC")));
                linkedHashSet4.add(new fs7("index_channels_playlistId_epgName", false, es6.x0(new String[]{"playlistId", "epgName"}), es6.x0(new String[]{"ASC", "ASC"})));
                gs7 tableInfo3 = new gs7("channels", linkedHashMap2, linkedHashSet3, linkedHashSet4);
                gs7 tableInfo4 = u16.P(supportSQLiteDatabase, "channels");
                if (!tableInfo3.equals(tableInfo4)) {
                    return new fs6(false, gt3.f("channels(com.norteren.doevstream.feature.iptv.data.ChannelEntity).\n Expected:\n", tableInfo3, "\n Found:\n", tableInfo4));
                }
                LinkedHashMap<String, ds7> linkedHashMap3 = new LinkedHashMap<String, ds7>();
                linkedHashMap3.put("id", new ds7(1, "id", "INTEGER", null, true, 1));
                linkedHashMap3.put("playlistId", new ds7(0, "playlistId", "TEXT", null, true, 1));
                linkedHashMap3.put("gen", new ds7(0, "gen", "INTEGER", null, true, 1));
                linkedHashMap3.put("channelRef", new ds7(0, "channelRef", "TEXT", null, true, 1));
                linkedHashMap3.put("startMs", new ds7(0, "startMs", "INTEGER", null, true, 1));
                linkedHashMap3.put("stopMs", new ds7(0, "stopMs", "INTEGER", null, true, 1));
                linkedHashMap3.put("title", new ds7(0, "title", "TEXT", null, true, 1));
                linkedHashMap3.put("subTitle", new ds7(0, "subTitle", "TEXT", null, false, 1));
                linkedHashMap3.put("description", new ds7(0, "description", "TEXT", null, false, 1));
                linkedHashMap3.put("episode", new ds7(0, "episode", "TEXT", null, false, 1));
                linkedHashMap3.put("rating", new ds7(0, "rating", "TEXT", null, false, 1));
                linkedHashMap3.put("icon", new ds7(0, "icon", "TEXT", null, false, 1));
                LinkedHashSet linkedHashSet5 = new LinkedHashSet();
                LinkedHashSet<fs7> linkedHashSet6 = new LinkedHashSet<fs7>();
                linkedHashSet6.add(new fs7("index_programmes_playlistId_channelRef_startMs", false, es6.x0(new String[]{"playlistId", "channelRef", "startMs"}), es6.x0(new String[]{"ASC", "ASC", "ASC"})));
                linkedHashSet6.add(new fs7("index_programmes_stopMs", false, es6.w0("stopMs"), es6.w0("ASC")));
                gs7 tableInfo5 = new gs7("programmes", linkedHashMap3, linkedHashSet5, linkedHashSet6);
                gs7 tableInfo6 = u16.P(supportSQLiteDatabase, "programmes");
                if (!tableInfo5.equals(tableInfo6)) {
                    return new fs6(false, gt3.f("programmes(com.norteren.doevstream.feature.iptv.data.ProgrammeEntity).\n Expected:\n", tableInfo5, "\n Found:\n", tableInfo6));
                }
                LinkedHashMap<String, ds7> linkedHashMap4 = new LinkedHashMap<String, ds7>();
                // The 1 and 2 follow the order in PRIMARY KEY(`playlistId`, `name`). channelRef
                // lies outside the key and gets 0.
                linkedHashMap4.put("playlistId", new ds7(1, "playlistId", "TEXT", null, true, 1));
                linkedHashMap4.put("name", new ds7(2, "name", "TEXT", null, true, 1));
                linkedHashMap4.put("channelRef", new ds7(0, "channelRef", "TEXT", null, true, 1));
                LinkedHashSet linkedHashSet7 = new LinkedHashSet();
                LinkedHashSet<fs7> linkedHashSet8 = new LinkedHashSet<fs7>();
                gs7 tableInfo7 = new gs7("epg_names", linkedHashMap4, linkedHashSet7, linkedHashSet8);
                gs7 tableInfo8 = u16.P(supportSQLiteDatabase, "epg_names");
                if (!tableInfo7.equals(tableInfo8)) {
                    return new fs6(false, gt3.f("epg_names(com.norteren.doevstream.feature.iptv.data.EpgNameEntity).\n Expected:\n", tableInfo7, "\n Found:\n", tableInfo8));
                }
                // This is reached only when all four tables matched.
                return new fs6(true, null);
            }
            case 0: 
        }
        LinkedHashMap<String, ds7> linkedHashMap5 = new LinkedHashMap<String, ds7>();
        linkedHashMap5.put("id", new ds7(1, "id", "INTEGER", null, true, 1));
        linkedHashMap5.put("profileId", new ds7(0, "profileId", "TEXT", null, true, 1));
        linkedHashMap5.put("contentId", new ds7(0, "contentId", "TEXT", null, true, 1));
        linkedHashMap5.put("type", new ds7(0, "type", "TEXT", null, true, 1));
        linkedHashMap5.put("season", new ds7(0, "season", "INTEGER", null, true, 1));
        linkedHashMap5.put("episode", new ds7(0, "episode", "INTEGER", null, true, 1));
        linkedHashMap5.put("title", new ds7(0, "title", "TEXT", null, true, 1));
        linkedHashMap5.put("episodeTitle", new ds7(0, "episodeTitle", "TEXT", null, false, 1));
        linkedHashMap5.put("posterUrl", new ds7(0, "posterUrl", "TEXT", null, false, 1));
        linkedHashMap5.put("backdropUrl", new ds7(0, "backdropUrl", "TEXT", null, false, 1));
        linkedHashMap5.put("posterPath", new ds7(0, "posterPath", "TEXT", null, false, 1));
        linkedHashMap5.put("backdropPath", new ds7(0, "backdropPath", "TEXT", null, false, 1));
        linkedHashMap5.put("sourceUrl", new ds7(0, "sourceUrl", "TEXT", null, true, 1));
        linkedHashMap5.put("filePath", new ds7(0, "filePath", "TEXT", null, false, 1));
        linkedHashMap5.put("sizeBytes", new ds7(0, "sizeBytes", "INTEGER", null, true, 1));
        linkedHashMap5.put("downloadedBytes", new ds7(0, "downloadedBytes", "INTEGER", null, true, 1));
        linkedHashMap5.put("state", new ds7(0, "state", "TEXT", null, true, 1));
        linkedHashMap5.put("failReason", new ds7(0, "failReason", "TEXT", null, true, 1));
        linkedHashMap5.put("systemId", new ds7(0, "systemId", "INTEGER", null, false, 1));
        linkedHashMap5.put("createdAt", new ds7(0, "createdAt", "INTEGER", null, true, 1));
        linkedHashMap5.put("year", new ds7(0, "year", "TEXT", null, false, 1));
        linkedHashMap5.put("description", new ds7(0, "description", "TEXT", null, false, 1));
        linkedHashMap5.put("thumbUrl", new ds7(0, "thumbUrl", "TEXT", null, false, 1));
        linkedHashMap5.put("thumbPath", new ds7(0, "thumbPath", "TEXT", null, false, 1));
        LinkedHashSet linkedHashSet9 = new LinkedHashSet();
        LinkedHashSet<fs7> linkedHashSet10 = new LinkedHashSet<fs7>();
        // true matches CREATE UNIQUE INDEX in a(), so making the index non-unique means changing
        // both places.
        linkedHashSet10.add(new fs7("index_downloads_profileId_contentId_season_episode", true, es6.x0(new String[]{"profileId", "contentId", "season", "episode"}), es6.x0(new String[]{"ASC", "ASC", "ASC", "ASC"})));
        gs7 tableInfo9 = new gs7("downloads", linkedHashMap5, linkedHashSet9, linkedHashSet10);
        gs7 tableInfo10 = u16.P(supportSQLiteDatabase, "downloads");
        if (!tableInfo9.equals(tableInfo10)) {
            return new fs6(false, gt3.f("downloads(com.norteren.doevstream.feature.downloads.data.DownloadEntity).\n Expected:\n", tableInfo9, "\n Found:\n", tableInfo10));
        }
        // The downloads database checks this single table only.
        return new fs6(true, null);
    }
}
