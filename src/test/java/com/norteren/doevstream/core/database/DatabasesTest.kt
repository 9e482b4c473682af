/*
 * Exercises the app's three Room databases through AppModule's providers on Robolectric with a
 * plain Application. Each test starts and ends with the three database files deleted, so every
 * open either creates a database or migrates one from scratch. One test compares the identity hash
 * Room stored with the one the generated open delegate reports, one builds a version-1 schema by
 * hand and lets Room migrate it to version 9, and one round-trips an entity through a DAO in each
 * database.
 */
package com.norteren.doevstream.core.database

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomOpenDelegate
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.di.AppModule
import com.norteren.doevstream.feature.downloads.data.DownloadEntity
import com.norteren.doevstream.feature.iptv.data.PlaylistEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.DatabaseOpenCallback

/**
 * The three Room databases as files in the app's database folder, built by the app's own providers
 * (AppModule, the singleton component's Room builders). The databases need no app object, so a
 * plain Application stands in for DoevStreamApp until the whole graph compiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabasesTest {
    private lateinit var context: Context
    /**
     * Deleting these names in setUp and tearDown isolates the tests only as far as they are the
     * names the providers open.
     */
    private val names = listOf("doevstream.db", "downloads.db", "iptv.db")

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // deleteDatabase also removes the file's journal companions, so a leftover from another
        // run cannot skip creation or migration.
        names.forEach { context.deleteDatabase(it) }
    }

    @After
    fun tearDown() {
        names.forEach { context.deleteDatabase(it) }
    }

    private fun doevDatabase(): DoevDatabase = AppModule.provideDoevDatabase(context)

    /**
     * Room keeps its schema hash in room_master_table under the fixed row id 42; the cursor is
     * moved to that row, column 0 is read, and use closes it.
     */
    private fun storedIdentityHash(db: DoevDatabase): String =
        db.openHelper.readableDatabase.query("SELECT identity_hash FROM room_master_table WHERE id = 42").use {
            it.moveToFirst()
            it.getString(0)
        }

    @Test
    fun doevDatabaseOpensWithTheIdentityHashItsDelegateChecks() {
        // The first open creates the file and writes the hash; closing it makes the next open read
        // the hash back from disk.
        doevDatabase().apply { openHelper.writableDatabase }.close()
        // Reopening the file makes Room compare the stored hash with the delegate's.
        val db = doevDatabase()
        // The delegate is built on the generated DoevDatabase_Impl of the reopened database, so
        // both hashes come from the same build.
        val delegate: RoomOpenDelegate = DatabaseOpenCallback(db as DoevDatabase_Impl)
        assertEquals(delegate.identityHash, storedIdentityHash(db))
        db.close()
    }

    @Test
    fun version1DatabaseMigratesTo9() = runBlocking {
        // The version-1 tables the migrations start from (no profiles, no watch positions yet).
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("doevstream.db").apply { parentFile?.mkdirs() }, null).use { v1 ->
            v1.execSQL("CREATE TABLE watch_history (id TEXT NOT NULL PRIMARY KEY, type TEXT NOT NULL, name TEXT NOT NULL, poster TEXT, background TEXT, progress_ms INTEGER NOT NULL, duration_ms INTEGER NOT NULL, season INTEGER NOT NULL, episode INTEGER NOT NULL, last_watched INTEGER NOT NULL, trakt_synced INTEGER NOT NULL)")
            v1.execSQL("CREATE TABLE my_list (id TEXT NOT NULL PRIMARY KEY, type TEXT NOT NULL, name TEXT NOT NULL, poster TEXT, background TEXT, genres TEXT, year INTEGER, added_at INTEGER NOT NULL, trakt_synced INTEGER NOT NULL)")
            v1.execSQL("CREATE TABLE addons (id TEXT NOT NULL PRIMARY KEY, name TEXT NOT NULL, description TEXT, logo TEXT, manifest_url TEXT NOT NULL, manifest_json TEXT NOT NULL, is_enabled INTEGER NOT NULL, sort_order INTEGER NOT NULL, installed_at INTEGER NOT NULL)")
            v1.execSQL("CREATE TABLE `catalog_cache` (`key` TEXT NOT NULL, `json` TEXT NOT NULL, `cached_at` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, PRIMARY KEY(`key`))")
            v1.execSQL("CREATE TABLE `meta_cache` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `json` TEXT NOT NULL, `cached_at` INTEGER NOT NULL, `ttl` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE search_history (query TEXT NOT NULL PRIMARY KEY, searched_at INTEGER NOT NULL)")
            // One meta_cache row (id movie:tt1, json {}, cached_at 5, ttl 10) is the data the
            // migrated database must still return.
            v1.execSQL("INSERT INTO meta_cache VALUES ('movie:tt1', 'movie', '{}', 5, 10)")
            // Setting the file's user_version to 1 is what makes Room treat it as version 1 and
            // run its migrations on the next open.
            v1.version = 1
        }
        val db = doevDatabase()
        // Reading the version forces the open, so the migrations run before the number is
        // returned.
        assertEquals(9, db.openHelper.readableDatabase.version)
        // meta_cache is left alone by every step, so its row survives.
        assertEquals("{}", db.metaCacheDao().getStaleAny("movie:tt1")?.json)
        db.close()
    }

    @Test
    fun daoStoresAndReadsBackAnEntityInEachDatabase() = runBlocking {
        val doev = doevDatabase()
        // The last field, p1, is the profile id that findAddon takes alongside the add-on id
        // below.
        val addon = AddonEntity("org.example", "Example", null, null, "https://example.org/manifest.json", "{}", 1, 0, 1000L, "p1")
        doev.addonDao().insert(addon)
        assertEquals(addon, doev.addonDao().findAddon("p1", "org.example"))
        doev.close()

        val downloads = AppModule.provideDownloadsDatabase(context)
        val download = DownloadEntity(
            0L, "p1", "tt1", "movie", 0, 0, "Title", null, null, null, null, null, "https://example.org/a.mp4",
            null, 100L, 0L, "QUEUED", "NONE", null, 1000L, "2020", null, null, null,
        )
        // upsert returns the row id; the entity was built with id 0, so copy puts the assigned id
        // in and the equality check then compares every other field.
        val id = downloads.downloadDao().upsert(download)
        assertEquals(download.copy(id = id), downloads.downloadDao().get(id))
        downloads.close()

        val iptv = AppModule.provideIptvDatabase(context)
        val playlist = PlaylistEntity("pl1", "List", "m3u", false, 0, 0, 0, 0, 0L, 0L, null, 1000L)
        iptv.iptvDao().insert(playlist)
        assertEquals(playlist, iptv.iptvDao().get("pl1"))
        iptv.close()
    }
}
