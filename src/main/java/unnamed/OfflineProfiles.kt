package unnamed

import kotlinx.serialization.Serializable

/**
 * The profiles saved to offline_profiles.json for an offline start: the first profile's [name]
 * and the profile list.
 */
@Serializable
data class OfflineProfiles(val name: String?, val profiles: List<Profile>)
