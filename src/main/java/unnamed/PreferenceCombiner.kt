package unnamed

import kotlin.coroutines.Continuation

/**
 * Combines the app language, the watch profiles and the active profile id. Variant 1 gives the
 * language for TMDB requests (the active profile's own language first, then the app language,
 * then "en-US"); variant 2 gives the age band of the active profile when it is a kids profile,
 * otherwise null.
 */
class PreferenceCombiner<R>(
    private val arity: Int,
    private val completion: Continuation<Any?>?,
    private val variant: Int,
) : suspend (String?, List<Profile>, String?) -> R {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(appLanguage: String?, profiles: List<Profile>, activeProfileId: String?): R {
        val profile = profiles.firstOrNull { it.id == activeProfileId }
        return when (variant) {
            1 -> (profile?.languageCode?.takeIf { it.isNotBlank() }
                ?: appLanguage?.takeIf { it.isNotBlank() }
                ?: "en-US") as R
            else -> (if (profile?.isKids == true) profile.kidsBand else null) as R
        }
    }
}
