/*
 * Reads a profile's my_list entries, watch history and addons from local stores, then pushes each
 * item to its remote repository in that order, and finally marks the profile migrated through
 * AppPreferences. Each local read takes only the first emission of its flow. A failed read is
 * logged, replaced by an empty list and sets a shared flag that blocks the final mark. Push
 * failures are logged per item and never stop a loop, and all log text passes through LogRedactor.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Pushes the data stored locally for a profile to the cloud.
 *
 * Items migrated:
 *   - my_list (library entries)
 *   - progress (watch history)
 *   - addons (user-installed manifests)
 */
class CloudMigration(
    val database: AppPreferences,
    private val prefs: AuthRepository2,
    private val localStore: MyListRepository,
    private val myListRemote: MyListSyncRepository,
    private val watchHistoryStore: WatchHistoryRepository,
    private val progressRemote: ProgressRepository,
    private val addonSource: AddonStore,
    private val addonRemote: AddonRepository2
) {
    val scope = CoroutineScope(
        (
            SupervisorJob() +
            Dispatchers.IO
        )
    )

    suspend fun migrateProfile(profileId: String) {
        Log.i("Migration", LogRedactor.redact("Starting local→cloud migration for profile=$profileId"))

        // Shared by all three read fallbacks; any one failed read is enough to skip
        // markCloudMigrated below.
        var readFailed = false
        val myListItems = runCatching {
            // first() takes the current snapshot of the flow and stops collecting, so the
            // migration does not wait for later updates.
            localStore.observeAll().first()
        }.getOrElse {
            readFailed = true
            Log.w("Migration", LogRedactor.redact("my_list read failed: ${it.message}"))
            emptyList()
        }

        val watchHistoryItems = runCatching {
            watchHistoryStore.getWatchHistory().first()
        }.getOrElse {
            readFailed = true
            Log.w("Migration", LogRedactor.redact("progress read failed: ${it.message}"))
            emptyList()
        }

        val addons = runCatching {
            addonSource.addonsFor(profileId).first()
        }.getOrElse {
            readFailed = true
            Log.w("Migration", LogRedactor.redact("addons read failed: ${it.message}"))
            emptyList()
        }

        var migratedMyList = 0
        for (entry in myListItems) {
            // A blank or whitespace-only name is sent as a null title; the push result is only
            // inspected for failure.
            myListRemote.push(
                profileId = profileId,
                contentId = entry.id,
                contentType = entry.type,
                title = entry.name.takeIf { !it.isBlank() },
                posterPath = entry.poster
            ).onFailure {
                Log.w("Migration", LogRedactor.redact("my_list push failed for ${entry.id}: ${it.message}"))
            }
            // Counted whether or not the push succeeded, so the totals in the final log are
            // attempts, not confirmed uploads.
            migratedMyList++
        }

        var migratedProgress = 0
        for (entry in watchHistoryItems) {
            // Skip rows that have no resume-able progress.
            if (entry.progressMs <= 0L) continue

            // Keeps the text before the first colon, so an id of "abc:2:5" becomes "abc"; an id
            // with no colon is sent unchanged.
            val compositeId = entry.id.substringBefore(":")
            // A season or episode of 0 or less is sent as null, and every row is sent with
            // finished set to false.
            progressRemote.saveProgress(
                profileId = profileId,
                contentId = compositeId,
                contentType = entry.type,
                season = entry.season.takeIf { it > 0 },
                episode = entry.episode.takeIf { it > 0 },
                positionMs = entry.progressMs,
                durationMs = entry.durationMs,
                finished = false
            ).onFailure {
                Log.w("Migration", LogRedactor.redact("progress push failed for ${entry.id}: ${it.message}"))
            }
            migratedProgress++
        }

        var migratedAddons = 0
        for (addon in addons) {
            // version is always null here, and enabled is true only when isEnabled is exactly 1,
            // so any other value disables the addon remotely.
            addonRemote.upsertAddon(
                profileId = profileId,
                manifestUrl = addon.manifestUrl,
                name = addon.name,
                version = null,
                enabled = addon.isEnabled == 1,
                sortOrder = addon.sortOrder
            ).onFailure {
                Log.w("Migration", LogRedactor.redact("addon push failed for ${addon.name}: ${it.message}"))
            }
            migratedAddons++
        }

        // Runs after all three loops, whether or not any push failed, so the profile is marked
        // migrated even when some items never reached the cloud. It is skipped if a local read failed.
        if (!readFailed) {
            withContext(Dispatchers.IO) { database.markCloudMigrated() }
        }

        // Counts include rows whose push failed, but exclude progress rows skipped for having no
        // position.
        Log.i("Migration", LogRedactor.redact("Migration complete: my_list=$migratedMyList progress=$migratedProgress addons=$migratedAddons profile=$profileId"))
    }
}
