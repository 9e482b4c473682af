package com.norteren.doevstream.tablet.ui.profile

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.model.TmdbPerson
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.auth.status.SessionStatus
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AddonRepository
import unnamed.AppPreferences
import unnamed.AuthRepository2
import unnamed.AvatarCatalog
import unnamed.Profile
import unnamed.MyListRepository
import unnamed.WatchHistoryRepository
import unnamed.WatchPositionStore
import unnamed.WatchProfileRepository

// Timeout and retry schedule for loading profiles
/**
 * Equals the number of entries in LOAD_RETRY_DELAYS_MS.
 */
private const val MAX_LOAD_RETRIES = 4
/**
 * Waits grow from 2 s to 60 s; all four add up to 82 s.
 */
private val LOAD_RETRY_DELAYS_MS = longArrayOf(2_000L, 5_000L, 15_000L, 60_000L)

private val cartoonMovieTitles = listOf(
    "Frozen", "Moana", "Encanto", "Tangled", "Brave", "Coco",
    "Toy Story", "The Incredibles", "Finding Nemo", "Finding Dory",
    "Up", "Inside Out", "The Lion King", "Beauty and the Beast",
    "The Little Mermaid", "Aladdin", "Mulan", "Lilo & Stitch",
    "Soul", "Turning Red", "Luca", "Zootopia",
    "Wreck-It Ralph", "Big Hero 6", "Despicable Me", "Minions",
    "Shrek", "Kung Fu Panda", "How to Train Your Dragon",
    "Spider-Man: Into the Spider-Verse", "Ratatouille", "WALL-E",
    "Bolt", "Klaus"
)

class ProfileSelectorViewModel(
    @ApplicationContext private val appContext: Context,
    private val watchProfileRepo: WatchProfileRepository,
    private val appPreferences: AppPreferences,
    private val authRepo: AuthRepository2,
    private val tmdbService: TmdbService,
    private val activeProfileLanguage: ActiveProfileLanguage,
    private val watchHistoryRepo: WatchHistoryRepository,
    private val myListRepo: MyListRepository,
    private val watchPositionRepo: WatchPositionStore,
    private val addonRepo: AddonRepository
) : ViewModel() {

    private val _state = MutableStateFlow(ProfileSelectorUiState())
    val state: StateFlow<ProfileSelectorUiState> = _state.asStateFlow()

    val activeProfileId = appPreferences.activeProfileIdFlow

    // Single-flight guard: only the newest loadProfiles() call
    // survives.
    private var loadJob: Job? = null

    init {
        // Show the cached profile list instantly, with no spinner. The
        // account collector below triggers loadProfiles() to swap in the
        // fresh set.
        watchProfileRepo.getCachedProfiles()
            .takeIf { it.isNotEmpty() }
            ?.let { cached -> _state.update { it.copy(profiles = cached) } }

        // Without the remote flag, show the bundled avatars instantly (no network).
        if (!AvatarCatalog.ENABLE_EXPERIMENTAL_NETWORK_LOGICS) {
            // Bundled avatars get ids counting down from -1000 (index 0 → -1000 "Avatar 1", index
            // 2 → -1002 "Avatar 3").
            _state.update { state ->
                state.copy(
                    popularPeople = AvatarCatalog.avatarPaths.mapIndexed { i, path ->
                        TmdbPerson(-1000 - i, "Avatar ${i + 1}", path)
                    }
                )
            }
        } else {
            viewModelScope.launch {
                // The two prefetches run one after the other, so an exception in prefetchAvatars
                // skips prefetchBackdropDetails. Any failure leaves the state untouched.
                try { coroutineScope { prefetchAvatars(tmdbService = tmdbService); prefetchBackdropDetails(tmdbService = tmdbService, activeProfileLanguage = activeProfileLanguage) } } catch (e: Exception) { }
            }
        }

        // ── Dynamic backdrops from TMDB trending movies ──
        viewModelScope.launch {
            try {
                // The language is read once here, so a later language change does not refetch
                // these backdrops.
                val movies = tmdbService.getTrendingMovies(activeProfileLanguage.currentTmdbLanguage.value).results
                // Keeps the first 10 movies that have a backdrop. The path is appended directly,
                // e.g. "/x.jpg" → ".../w1280/x.jpg".
                val backdrops = movies
                    .filter { !it.backdropPath.isNullOrBlank() }
                    .take(10)
                    .map { "https://image.tmdb.org/t/p/w1280${it.backdropPath}" }
                // An empty result keeps the current backdrops and skips enrichment.
                if (backdrops.isNotEmpty()) {
                    _state.update { it.copy(backdrops = backdrops) }
                    launch { enrichBackdropMetadata(tmdbService = tmdbService, activeProfileLanguage = activeProfileLanguage) }
                }
            } catch (_: Exception) { /* silent fail — backdrops just skipped */ }
        }

        // Re-fetch the profile list whenever the signed-in account changes.
        // We wait for a non-null authId so the post-logout null emission never
        // re-launches a fetch.
        viewModelScope.launch {
            // distinctUntilChanged stops a repeated emission for the same account from reloading.
            // A different authId after re-login does trigger a reload.
            authRepo.sessionFlow
                .filter { it?.authId != null }
                .map { it?.authId }
                .distinctUntilChanged()
                .collect { loadProfiles() }
        }
    }

    suspend fun clearActiveProfileId() {
        appPreferences.clearSession()
    }

    /**
     * Each call cancels the previous load and restarts the attempt count at zero.
     */
    fun loadProfiles() {
        // Cancel any in-flight load; without this both would run and the
        // slower one could overwrite the newer result.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Up to 5 attempts, each capped at 8 s. Attempt n waits LOAD_RETRY_DELAYS_MS[n] before
            // the next one, so that array needs at least LOAD_MAX_ATTEMPTS - 1 entries.
            repeat(LOAD_MAX_ATTEMPTS) { attempt ->
                _state.update { it.copy(isLoading = true, error = null) }
                // Bound a single attempt so a HANGING call can't freeze the rail.
                val result: Result<List<Profile>> =
                    withTimeoutOrNull(LOAD_ATTEMPT_TIMEOUT_MS) { loadProfilesResult(profileRepo = watchProfileRepo) }
                        ?: Result.failure(TimeoutException("profile list: no answer in 8 s"))


                if (result.isSuccess) {
                    _state.update { it.copy(profiles = result.getOrThrow(), isLoading = false) }
                    return@launch   // Success — done.
                }

                // Failed this attempt. Surface the error (harmless if a retry then
                // succeeds — it clears below), then decide whether to retry.
                _state.update { it.copy(isLoading = false, error = result.exceptionOrNull()?.message) }
                // No wait after the final attempt, so the last failure's message stays in the
                // state as the error.
                if (attempt < LOAD_MAX_ATTEMPTS - 1) {
                    delay(LOAD_RETRY_DELAYS_MS[attempt])
                }
            }
        }
    }

    fun createProfile(
        name: String,
        color: String,
        emoji: String?,
        isKids: Boolean,
        kidsAge: Int? = null,
        avatarUrl: String? = null,
        languageCode: String = "en",
        onDone: () -> Unit
    ) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            // On success, onDone runs as soon as the reload is launched, before the refreshed list
            // arrives. Failures are mapped by message text, so any other wording gets the generic
            // create error.
            watchProfileRepo.createProfile(name, color, emoji, isKids, kidsAge, avatarUrl, languageCode).fold(
                onSuccess = { loadProfiles(); onDone() },
                onFailure = { e ->
                    val msg = if (e.message?.contains("Profile limit reached") == true)
                        appContext.getString(R.string.profile_err_limit)
                    else appContext.getString(R.string.profile_err_create)
                    _state.update { it.copy(isLoading = false, error = msg) }
                }
            )
        }
    }

    fun updateProfile(
        id: String,
        name: String,
        color: String,
        emoji: String?,
        isKids: Boolean,
        kidsAge: Int? = null,
        avatarUrl: String? = null,
        languageCode: String = "en",
        onDone: () -> Unit
    ) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            watchProfileRepo.updateProfile(id, name, color, emoji, isKids, kidsAge, avatarUrl, languageCode).fold(
                onSuccess = { loadProfiles(); onDone() },
                onFailure = {
                    _state.update { s -> s.copy(isLoading = false, error = appContext.getString(R.string.profile_err_save)) }
                }
            )
        }
    }

    fun selectProfile(profile: Profile, onSelected: () -> Unit) {
        viewModelScope.launch {
            // A failed switch is ignored: there is no error and no callback.
            if (runCatching { appPreferences.setActiveProfileId(profile.id) }.isSuccess) onSelected()
        }
    }

    fun deleteProfile(id: String, onDone: (Boolean) -> Unit) {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true, error = null) }
            // Only a failure message containing "Cannot delete last profile" gets the specific
            // string.
            watchProfileRepo.deleteProfile(id).fold(
                onSuccess = {
                    // Wipe the deleted profile's locally-stored user data (preferences,
                    // Continue Watching, resume positions, My List, addons). Best-effort —
                    // a failure must not block the delete itself nor skip the other steps.
                    runCatching { appPreferences.clearTraktTokens(id) }
                    runCatching { watchHistoryRepo.deleteHistory(id) }
                    runCatching { watchPositionRepo.deletePosition(id) }
                    runCatching { myListRepo.emitString(id) }
                    runCatching { addonRepo.refreshProfile(id) }
                    var wasActive = false
                    val currentId = appPreferences.activeProfileIdFlow.first()
                    if (currentId == id) {
                        // The deleted profile was the active one, so the session is cleared to
                        // keep the active id from pointing at it. onDone(true) tells the caller.
                        wasActive = true
                        appPreferences.clearSession()
                    }
                    loadProfiles()
                    onDone(wasActive)
                },
                onFailure = { e ->
                    val msg = if (e.message?.contains("Cannot delete last profile") == true)
                        appContext.getString(R.string.profile_err_last)
                    else appContext.getString(R.string.profile_err_delete)
                    _state.update { it.copy(isLoading = false, error = msg) }
                }
            )
        }
    }

    /** Loads the avatar choices: the popular TMDB persons that have a photo. */
    private suspend fun prefetchAvatars(tmdbService: TmdbService) {
        val people = tmdbService.getPopularPeople(activeProfileLanguage.currentTmdbLanguage.value).results
            .filter { !it.profilePath.isNullOrBlank() }
        if (people.isNotEmpty()) _state.update { it.copy(popularPeople = people) }
    }

    /**
     * Looks up the backdrop of each title of cartoonMovieTitles (the first movie hit that has
     * one), shown behind kids profiles. A failed lookup only drops that title.
     */
    private suspend fun prefetchBackdropDetails(tmdbService: TmdbService, activeProfileLanguage: ActiveProfileLanguage) {
        val backdrops = coroutineScope {
            cartoonMovieTitles.map { title ->
                async {
                    runCatching {
                        tmdbService.searchMulti(title).results
                            .firstOrNull { it.mediaType == "movie" && !it.backdropPath.isNullOrBlank() }
                    }.getOrNull()
                }
            }.awaitAll()
        }.filterNotNull().map { "https://image.tmdb.org/t/p/w1280${it.backdropPath}" }
        if (backdrops.isNotEmpty()) _state.update { it.copy(kidsBackdrops = backdrops) }
    }

    /** Adds the title of the trending movie behind each shown backdrop, keyed by its URL. */
    private suspend fun enrichBackdropMetadata(tmdbService: TmdbService, activeProfileLanguage: ActiveProfileLanguage) {
        val shown = _state.value.backdrops.toSet()
        val titles = tmdbService.getTrendingMovies(activeProfileLanguage.currentTmdbLanguage.value).results
            .mapNotNull { movie ->
                val url = "https://image.tmdb.org/t/p/w1280${movie.backdropPath}"
                val title = movie.title ?: movie.name
                if (url in shown && !title.isNullOrBlank()) url to title else null
            }.toMap()
        if (titles.isNotEmpty()) _state.update { it.copy(backdropTitles = titles) }
    }

    fun clearError() = _state.update { it.copy(error = null) }
}

/**
 * Worst case is about 40 s of timeouts plus the sum of the first four retry delays before giving
 * up.
 */
private const val LOAD_MAX_ATTEMPTS = 5
// Max wait on a SINGLE profile-list attempt. Beyond this the attempt
// is treated as a failure even if the request is still pending.
private const val LOAD_ATTEMPT_TIMEOUT_MS = 8_000L

/** The signed-in account's id while the session is authenticated, otherwise null. */
private val SessionStatus?.authId: String?
    get() = (this as? SessionStatus.Authenticated)?.session?.user?.id
