package unnamed

import android.content.res.Configuration
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.MetaFull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import androidx.lifecycle.ViewModel

internal class CatalogLoadTask(
    private val contentType: String,
    private val contentId: String,
    private val searchQuery: String,
    private val owner: ViewModel,
    private val name: String,
    private val extra: String,
    private val includeAll: Boolean,
    private val meta: MetaFull,
    private val settings: AppSettings,
    private val repository: CatalogRepository
) {
    /**
     * Returns null when anything throws or when a successful fetch yields no items; only an addon
     * error produces a result, carrying the message and an empty list.
     */
    suspend fun load(): CatalogResult? = try {
        val requestUrl = CatalogUrls.buildUrl(contentType, contentId, searchQuery)
        // If owner is not a DetailViewModel, the cast throws and the catch below turns it into
        // null.
        val fetchResult = AddonStreamFetcher.fetchStreams((owner as DetailViewModel).addonService, requestUrl)

        when (fetchResult) {
            is AddonFetchResult.Failure -> CatalogResult(name, fetchResult.message, emptyList())
            is AddonFetchResult.Success -> {
                val streams = MetaMapper.rankStreams(extra, fetchResult.streams, includeAll)
                val items = ListUtils.mapItems(
                    streams,
                    CatalogItemMapper(searchQuery, meta, settings, repository)
                )
                if (items.isNotEmpty()) CatalogResult(name, null, items) else null
            }
        }
    } catch (_: Exception) {
        null
    }

    suspend fun loadAll(scope: CoroutineScope, episodes: List<EpisodeKey>): StreamGroup? {
        // Each key's second value becomes the base of the request; this task's values shift one place along
        val deferredResults = episodes.map { key ->
            scope.async {
                CatalogLoadTask(
                    key.extra, contentType, contentId,
                    owner, key.name, searchQuery, includeAll, meta, settings, repository
                ).load()
            }
        }
        // Every key's request runs concurrently in the caller's scope, and all of them are awaited
        // before one is picked.
        return ListUtils.pickFirst(deferredResults.awaitAll())
    }
}

internal suspend fun saveProfile(
    owner: ProfileViewModel,
    contentType: String,
    contentId: String,
    searchQuery: String,
    name: String,
    includeAll: Boolean,
    extra: Int?,
    extra2: String,
    extraText: String,
    callback: Function0<*>
) {
    // Mark the state as saving and clear any previous error
    while (true) {
        val current = owner.uiState.value
        val newState = current.copy(isSaving = true, errorMessage = null)
        // compareAndSet fails if another writer changed the state after it was read, so the loop
        // rereads and retries instead of overwriting that change.
        if (owner.uiState.compareAndSet(current, newState)) break
    }
    val result = owner.profileRepository.updateProfile(contentType, contentId, searchQuery, name, includeAll, extra, extra2, extraText)
    if (result.isSuccess) {
        owner.loadProfiles()
        callback.invoke()
    }
    val throwable = result.exceptionOrNull()
    if (throwable != null) {
        while (true) {
            val current = owner.uiState.value
            val ctx = owner.context
            // The configuration is copied before localizing so the context's shared configuration
            // is left untouched.
            val configuration = Configuration(ctx.resources.configuration)
            val message = ResourceStrings.getString(
                emptyArray<Any>(),
                0,
                ResourceStrings.localize(configuration, ctx, configuration),
                R.string.profile_err_save
            )
            val newState = current.copy(isSaving = false, errorMessage = message)
            if (owner.uiState.compareAndSet(current, newState)) break
        }
    }
}
