/*
 * Runs an AddonSyncWork built from the stored profile, flags and request inside the given
 * coroutine context, and returns its result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class AddonSyncAction(
    private val scope: CoroutineContext,
    private val profile: DbTransactor,
    private val includeSystem: Boolean,
    private val overwrite: Boolean,
    private val request: Function1<*, *>
) {
    suspend fun run(): Any? = withContext(scope, AddonSyncWork(null, request, profile, includeSystem, overwrite))
}
