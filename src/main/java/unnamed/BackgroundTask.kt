package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * The app start's background bodies; kind picks the body and target is the object it works on.
 * Kind 8 registers this device (DeviceRegistrar); kind 10 moves the local data of the active
 * profile to the cloud once (CloudMigration).
 */
class BackgroundTask(
    val kind: Int,
    completion: Continuation<*>?,
    val target: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> (target as DeviceRegistrar).start()
            10 -> {
                val cloud = target as CloudMigration
                // Runs for the active profile while the local data is not yet marked migrated;
                // migrateProfile marks it, so it runs once.
                combine(cloud.database.activeProfileIdFlow, cloud.database.localDataMigratedFlow, ::Pair)
                    .collect { (profileId, migrated) ->
                        if (profileId != null && !migrated) cloud.migrateProfile(profileId)
                    }
            }
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
