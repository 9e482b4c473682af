/*
 * Loads the detail data for one title into a DetailViewModel's state, and runs as a suspend
 * function that takes the CoroutineScope used for follow-up work. It marks loading, reads the
 * addons and the list entry, then asks each addon that serves "meta" for this type until one
 * returns meta, with a direct request as a fallback. The meta is then patched, checked against a
 * kids profile's filter and published. Loads for extras, watched episodes, localized text and
 * streams follow from it. Any exception from the awaited steps ends in finishWithError.
 */
package unnamed

import android.content.res.Configuration
import android.util.Log
import com.norteren.doevstream.R
import com.norteren.doevstream.core.network.model.AddonManifest
import com.norteren.doevstream.core.network.model.MetaFull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Implementing the suspend function type lets a caller run the whole load as loader(scope), using
 * the view model's state and services.
 */
class MetaDetailLoader(
    private val viewModel: DetailViewModel,
    private val id: String,
    private val type: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Reset state before fetching.
        viewModel.state.update {
            it.copy(
                isLoadingMeta = true,
                error = null,
            )
        }

        try {
            val addons = viewModel.addonCatalog.load()
            // The result is only used for its nullness, which sets isInMyList.
            val provider = viewModel.localStore.fetchAndSave(id)

            // The title is in the list when the profile's list holds an entry for its id.
            viewModel.state.update {
                it.copy(isInMyList = provider != null)
            }

            // Take the meta from the first addon that serves "meta" for this type.
            var meta: MetaFull? = null
            for (addon in addons) {
                try {
                    // A manifest URL ending in /manifest.json loses that suffix and becomes the
                    // base passed to CatalogUrls.metaUrl.
                    val cleanedUrl = addon.manifestUrl.removeSuffix("/manifest.json")
                    val manifest = viewModel.gson.fromJson(addon.manifestJson, AddonManifest::class.java)
                    if ("meta" in manifest.resources && type in manifest.types) {
                        val url = CatalogUrls.metaUrl(cleanedUrl, type, id)
                        LogRedactor.logDebug("DETAIL", "Fetching meta: $url")
                        val loaded = viewModel.addonService.getMeta(url).meta
                        // Since the loop only breaks on a non-null result, meta stays null until
                        // some addon returns one.
                        meta = loaded
                        if (loaded != null) {
                            LogRedactor.logDebug("DETAIL", "Meta loaded via Retrofit: ${loaded.name}")
                            break
                        }
                    }
                } catch (e: Exception) {
                    // A parse or network failure only skips this addon, and the loop goes on to
                    // the next.
                    LogRedactor.logWarning("DETAIL", "Addon meta failed: ${e.message}")
                }
            }

            // Fallback: direct request, bypassing Retrofit.
            if (meta == null) {
                LogRedactor.logDebug("DETAIL", "Retrofit path returned null — trying direct OkHttp fallback")
                // The direct fetch runs on the IO dispatcher, and its result may still be null.
                meta = withContext(Dispatchers.IO) { viewModel.fetchMetaDirect(id, type) }
            }
            LogRedactor.logDebug("DETAIL", "Final meta: ${meta?.name ?: "NULL"}")

            // Coerce type and, for IMDb ids without a name, look the name up.
            var resolvedMeta = meta
            if (resolvedMeta != null) {
                // An empty or whitespace type is replaced by the type this loader was given.
                if (resolvedMeta.type.isBlank()) {
                    resolvedMeta = resolvedMeta.copy(type = type)
                }
                // The name lookup only runs for ids starting with "tt". A null entry or a blank
                // title leaves the name blank.
                if (resolvedMeta.name.isBlank() && id.startsWith("tt")) {
                    val historyEntry = viewModel.tmdbDetailsLoader.fetchDetails(id, viewModel.detectLanguage())
                    val historyName = historyEntry?.title
                    if (historyName != null && !historyName.isBlank()) {
                        resolvedMeta = resolvedMeta.copy(name = historyName)
                    }
                }
            }
            meta = resolvedMeta

            val finalMeta = meta
            if (finalMeta != null) {
                // A kids profile only sees titles the parental filter allows.
                val profileId = viewModel.preferences.activeProfileIdFlow.first()
                val profiles = viewModel.profileRepository.profiles.first()
                val profile = profiles.firstOrNull { it.id == profileId }
                // If no profile matches the active id, the viewer is treated as not a kids
                // profile.
                val isKids = profile?.isKids ?: false
                if (isKids) {
                    val rating = AgeRating.fromAge(profile?.ageRating)
                    // Ids not starting with "tt" get no certification check and are treated as not
                    // allowed.
                    val allowed = if (id.startsWith("tt")) {
                        viewModel.databaseProvider.isCertificationAllowed(id, rating)
                    } else {
                        false
                    }
                    if (!allowed) {
                        LogRedactor.logWarning("DETAIL", "Blocked for Kids profile: id=$id name=${finalMeta.name}")
                        viewModel.state.update {
                            val context = viewModel.context
                            // The string is resolved from a copied configuration set to the
                            // default locale, so the context's own configuration is unchanged.
                            val configuration = Configuration(context.resources.configuration)
                            configuration.setLocale(Locale.getDefault())
                            val message = context.createConfigurationContext(configuration)
                                .getString(R.string.profile_unavailable_title, *arrayOf<Any>())
                            it.copy(
                                meta = null,
                                isLoadingMeta = false,
                                error = message,
                            )
                        }
                        // Returning here skips extras, watched episodes, localized text and
                        // streams, and clears any earlier meta.
                        return
                    }
                }
            }

            // Meta may be null here, yet no error is set: the screen simply stops loading with no
            // meta.
            viewModel.state.update {
                it.copy(
                    meta = meta,
                    isLoadingMeta = false,
                )
            }

            // Extras start only after the meta is published, and may receive a null meta.
            scope.launch { viewModel.loadAddonExtras(addons, meta, type, id) }
            // Watched episodes only apply to series, and localized text only to ids starting with
            // "tt".
            if (type == "series") {
                scope.launch { viewModel.loadWatchedEpisodes(id) }
            }
            if (id.startsWith("tt")) {
                scope.launch { viewModel.loadLocalizedText(id) }
            }

            // Addons whose manifest can't be read are kept as stream sources.
            val streamAddons = addons.filter { addon ->
                val manifest = runCatching {
                    viewModel.gson.fromJson(addon.manifestJson, AddonManifest::class.java)
                }.getOrNull()
                // A null manifest or a null resources list counts as serving streams. A manifest
                // whose resources lack "stream" is dropped.
                manifest?.resources?.contains("stream") ?: true
            }
            val sources = streamAddons.map {
                AddonSource(it.name, it.manifestUrl.removeSuffix("/manifest.json"))
            }
            // Sources are stored on the view model, while streams are only requested here for
            // non-series types.
            viewModel.streamSources = sources
            if (type != "series") {
                viewModel.loadStreams(type, id, sources)
            }
        } catch (e: Exception) {
            finishWithError(e)
        }
    }

    /**
     * Only the loading flag and error change, so any meta already in state is kept, and error may
     * be null if the exception has no message.
     */
    private fun finishWithError(e: Exception) {
        Log.e("DETAIL", LogRedactor.redact("load failed: ${e.message}"))
        viewModel.state.update {
            it.copy(
                isLoadingMeta = false,
                error = e.message,
            )
        }
    }
}
