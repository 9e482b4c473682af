/*
 * Gathers the display names of the subtitle languages that a set of subtitle addons offer for one
 * stream, adding them to a set the caller owns. It runs as an extension on a CoroutineScope the
 * caller supplies, so its async fetches are children of that scope.
 */
package com.norteren.doevstream.tablet.ui

import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.core.network.model.Subtitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout
import unnamed.UrlBuilder

private class AudioSubsBlock(
    private val subtitleAddons: List<AddonEntity>,
    private val viewModel: TvDetailViewModel,
    private val streamId: String,
    private val subtitleLangs: MutableSet<String>
) {
    // Queries every subtitle addon in parallel; an addon that fails or times out contributes no subtitles
    suspend operator fun CoroutineScope.invoke() {
        subtitleAddons.map { addon -> async {
            try {
                // The addon's base URL is its manifest URL with a trailing "/manifest.json"
                // removed; a URL without that suffix is used as it is.
                val url = UrlBuilder.subtitlesUrl(addon.manifestUrl.removeSuffix("/manifest.json"), type = viewModel.contentType, id = streamId)
                withTimeout(8_000L) { viewModel.service.getSubtitles(url) }.subtitles
            } catch (e: Exception) {
                emptyList<Subtitle>()
            }
        } }.awaitAll().flatten().forEach { subtitleLangs.add(viewModel.langCodeToDisplay(it.lang)) }
    }
}
