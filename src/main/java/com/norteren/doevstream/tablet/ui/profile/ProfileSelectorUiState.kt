package com.norteren.doevstream.tablet.ui.profile

import com.norteren.doevstream.core.network.model.TmdbPerson
import unnamed.Profile

/**
 * What the profile screens show: the account's profiles, the avatar choices, the selector's
 * backdrop images (with the title of each, by URL, once known), loading and the last error.
 */
data class ProfileSelectorUiState(
    val profiles: List<Profile> = emptyList(),
    val popularPeople: List<TmdbPerson> = emptyList(),
    val backdrops: List<String> = emptyList(),
    val backdropTitles: Map<String, String> = emptyMap(),
    val kidsBackdrops: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)
