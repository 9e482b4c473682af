/*
 * Each emission is dispatched on caseIndex to one handler, which casts owner and the emitted value
 * to the types that case expects, so a wrong owner or value type fails with a ClassCastException
 * at emit time. Cases 0, 5 and the else branch write through a preference store, a mutex-guarded
 * profile repository or the settings backend. Case 4 prunes the addon filter and the addon map,
 * and case 6 caches profiles on disk and downloads avatars. The remaining cases hand off to a view
 * model, player, toast or callback, and any state lives in the owner.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.media3.exoplayer.ExoPlayer
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.Request

// A flow collector whose handler is chosen by caseIndex; owner is the object the handler acts on
// (case 1, the library's stylus handwriting hand-off, moved to ProfileFlowCollectorLibraryCases).
class ProfileFlowCollector(
    val owner: Any,
    val caseIndex: Byte
) : FlowCollector<Any?> {

    /**
     * Fixes caseIndex at 6, the offline profile snapshot handler; the scope argument is not
     * stored.
     */
    constructor(store: OfflineProfileStore, scope: CoroutineScope) : this(store, 6.toByte())

    override suspend fun emit(value: Any?) {
        // Any index without its own branch, 1 included, reaches the else branch and is handled as
        // a settings push.
        when (caseIndex.toInt()) {
            0 -> {
                val userIds = value as String
                val repository = owner as PreferencesHolder

                // Suspends until the FetchTask block finishes, with the store's dataStore passed
                // as the coroutine context.
                withContext(
                    repository.preferences.dataStore,
                    FetchTask(repository.preferences, userIds, null, 4.toByte())
                )
            }

            2 -> {
                (owner as DevicePairingViewModel).requestRefresh()
            }

            3 -> {
                val manager = owner as IptvSync

                // With no stored key this emission does nothing.
                if (manager.loadStoredKey() != null) {
                    manager.runExclusive()
                }
            }

            4 -> {
                val res = value as List<AddonEntity>?
                val viewModel = owner as LiveTvViewModel
                // The cast throws if the filter value is not a String, null included.
                val str = viewModel.addonFilter.value as String

                // An addon selection whose addon is gone falls back to "free".
                if (str.startsWith("addon:", false)) {
                    // Example: filter "addon:7" with addons whose ids are 3 and 7 matches on the
                    // second; a null or empty list never matches, so the filter resets to "free".
                    var match = false
                    if (res != null && res.isNotEmpty()) {
                        val iter = res!!.iterator()

                        while (iter.hasNext()) {
                            val addon = iter.next()

                            if (("addon:" + addon.id).equals(str)) {
                                match = true
                                break
                            }
                        }
                    }

                    if (!match) {
                        viewModel.select("free", null)
                    }
                }

                // Keep only the entries whose key is the id of a listed addon.
                var oldVal: Any?
                var newVal: LinkedHashMap<Any?, Any?>

                // Rebuilds the map from the current value and commits only if addonsByKey still
                // holds that value, so a concurrent update triggers a rebuild instead of being
                // overwritten.
                do {
                    oldVal = viewModel.addonsByKey.value
                    val oldMap = oldVal as Map<*, *>
                    newVal = LinkedHashMap<Any?, Any?>()

                    for (entry in oldMap.entries) {
                        val entryKey = entry.key as String

                        // With a null or empty addon list every entry is skipped and the result is
                        // an empty map.
                        if (res == null || res.isEmpty()) {
                            continue
                        }

                        val iter2 = res!!.iterator()

                        while (iter2.hasNext()) {
                            if (iter2.next().id == entryKey) {
                                newVal.put(entry.key, entry.value)
                                break
                            }
                        }
                    }
                } while (!viewModel.addonsByKey.compareAndSet(oldVal, newVal))
            }

            5 -> {
                loadProfileLists(value as String)
            }

            6 -> {
                // The first profile's name is stored with the list; an empty list gives a null
                // name.
                val profiles: List<Profile> = value as List<Profile>
                val name: String?
                val snapshot = owner as OfflineProfileStore

                name = (profiles.firstOrNull() as Profile?)?.name

                val snap = OfflineProfiles(name, profiles)

                // The in-memory cache is set before the file write, so it holds the new list even
                // when writing fails.
                snapshot.cachedProfiles = snap

                try {
                    // Overwrites offline_profiles.json in the app's files directory with the
                    // serialized snapshot.
                    File(snapshot.context.filesDir, "offline_profiles.json").writeText(
                        snapshot.json.encodeToString(OfflineProfiles.Companion.serializer(), snap)
                    )
                } catch (t: Throwable) {
                    LogRedactor.logFailure("save failed: ", t.message, "OfflineProfiles")
                }

                // Download each http(s) avatar once; download errors are ignored.
                for (profile in profiles) {
                    val url = profile.avatarImageUrl ?: continue

                    if (!url.startsWith("http", false)) {
                        continue
                    }

                    val dir = File(snapshot.context.filesDir, "offline_avatars")

                    dir.mkdirs()

                    // The file name is the SHA-256 hex of the URL, so a URL always maps to the
                    // same file and a non-empty file counts as already downloaded.
                    val hash = OfflineProfileStore.sha256Hex(url)
                    val cached = File(dir, hash)

                    if (cached.exists() && cached.length() > 0L) {
                        continue
                    }

                    try {
                        val call = Request.Builder().url(url).build()
                        // Synchronous OkHttp call; use closes the response whether or not it
                        // succeeded.
                        val response = snapshot.client.value.newCall(call).execute()

                        response.use { resp ->
                            if (resp.isSuccessful) {
                                // An unsuccessful response writes no file, so that avatar is tried
                                // again on a later emission.
                                val fos = FileOutputStream(cached)

                                fos.use { output ->
                                    val input = resp.body!!.byteStream()

                                    input.copyTo(output)
                                }
                            }
                        }
                    } catch (t: Throwable) {
                        // Removes any partial file so the size check above will not treat it as
                        // cached.
                        cached.delete()
                        continue
                    }
                }
            }

            7 -> {
                val msg = value as String
                Toast.makeText(owner as Context, msg, Toast.LENGTH_SHORT).show()
            }

            8 -> {
                // Only AudioFocusState values pause the player; any other value is ignored.
                if (value is AudioFocusState) {
                    (owner as ExoPlayer).pause()
                }
            }

            9 -> {
                // Only the stream's payload is passed to the callback held in owner.
                val decision = value as CandidateStream
                (owner as (Any?) -> Any?).invoke(decision.payload)
            }

            10 -> {
                if (value as Boolean) {
                    (owner as ProfileSelectorViewModel).loadProfiles()
                }
            }

            else -> {
                pushSettingsSync(value as Pair<*, *>)
            }
        }
    }

    /**
     * Pushes the settings to the sync backend. Skipped when the sync value is not loaded, there is
     * no token, the token differs from the sync state's, the state's ready flag is set, or less than
     * 1.5 s have passed since the state's timestamp. A failed push is only logged.
     */
    suspend fun pushSettingsSync(value: Pair<*, *>): Any? {
        // The pair carries the settings row first and a token, possibly null, second.
        val settings = value.first as PlaybackPreferencesRow
        val token = value.second as String?
        val repo = owner as BackfillDependencies

        if (repo.sync.value == null || token == null) {
            return Unit
        }

        val state = repo.syncState

        if (!token.equals(state.token)) {
            return Unit
        }

        if (state.ready) {
            return Unit
        }

        // Example: timestamp 10000 and now 11200 give 1200, below 1500, so nothing is pushed.
        if (System.currentTimeMillis() - state.timestamp < 1500L) {
            return Unit
        }

        val result = repo.settings.saveSettings(token, settings)

        // saveSettings reports through a Result, so a failure arrives here as a value and is not
        // thrown.
        val failure = result.exceptionOrNull()

        if (failure != null) {
            LogRedactor.logFailure("Push failed: ", failure.message, "SettingsSync")
        }

        return Unit
    }

    /** Switches to the given profile and reloads its favourite and recent lists under the lock. */
    suspend fun loadProfileLists(value: String): Any? {
        val repo = owner as ProfileRepositoryHolder

        val lock = repo.mutex

        // Locks with no owner; the finally block unlocks on both the return and any exception from
        // readMarks.
        lock.lock(null)

        try {
            // The id and both lists are written while the lock is held, so other code taking this
            // mutex sees them change together; both lists are read for the new id.
            repo.currentUserId = value

            repo.favorites.value = repo.readMarks(value, "fav")
            repo.recents.value = repo.readMarks(value, "rec")

            return Unit
        } finally {
            lock.unlock(null)
        }
    }
}
