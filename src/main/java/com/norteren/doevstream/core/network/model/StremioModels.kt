package com.norteren.doevstream.core.network.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.norteren.doevstream.core.network.api.StremioAddonService

/** An add-on manifest; [resources] holds names such as "catalog", "meta", "stream", "subtitles". */
data class AddonManifest(
    val id: String = "",
    val name: String = "",
    val version: String = "",
    val description: String? = null,
    val logo: String? = null,
    val types: List<String> = emptyList(),
    val resources: List<String> = emptyList(),
    val idPrefixes: List<String>? = null,
    val catalogs: List<CatalogDefinition> = emptyList(),
    val behaviorHints: ManifestBehaviorHints? = null,
)

data class ManifestBehaviorHints(val adult: Boolean = false)

data class CatalogDefinition(
    val type: String = "",
    val id: String = "",
    val name: String = "",
    val extra: List<ExtraDefinition> = emptyList(),
)

/** A catalog extra such as "genre", "search" or "skip". */
data class ExtraDefinition(val name: String = "", val isRequired: Boolean = false, val options: List<String>? = null)

data class CatalogResponse(val metas: List<MetaPreview> = emptyList())

data class MetaPreview(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val poster: String? = null,
    val posterShape: String? = null,
    val background: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val releaseInfo: String? = null,
    @JsonAdapter(YearAdapter::class) val year: Int? = null,
    val imdbRating: String? = null,
    val genres: List<String>? = null,
    val runtime: String? = null,
    val trailer: String? = null,
)

data class MetaResponse(val meta: MetaFull? = null)

/** Full metadata; [genre] is the older spelling of [genres], [videos] are a series' episodes. */
data class MetaFull(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val poster: String? = null,
    val posterShape: String? = null,
    val background: String? = null,
    val logo: String? = null,
    val description: String? = null,
    val releaseInfo: String? = null,
    @JsonAdapter(YearAdapter::class) val year: Int? = null,
    val imdbRating: String? = null,
    val genres: List<String>? = null,
    val genre: List<String>? = null,
    val runtime: String? = null,
    val trailer: String? = null,
    val cast: List<String>? = null,
    val director: List<String>? = null,
    val writer: List<String>? = null,
    val country: String? = null,
    val awards: String? = null,
    val website: String? = null,
    val videos: List<Episode>? = null,
    val trailers: List<TrailerItem> = emptyList(),
    val trailerStreams: List<TrailerItem> = emptyList(),
)

/** A video of a series; [name] and [title] are both used by add-ons. */
data class Episode(
    val id: String = "",
    val name: String? = null,
    val title: String? = null,
    val season: Int = 0,
    val episode: Int = 0,
    @SerializedName("number") val episodeNumber: Int? = null,
    val released: String? = null,
    val thumbnail: String? = null,
    val overview: String? = null,
)

/** A trailer: a YouTube id in [source] (trailers) or [ytId] (trailerStreams). */
data class TrailerItem(val source: String? = null, val type: String? = null, val ytId: String? = null)

data class StreamResponse(val streams: List<StreamObject> = emptyList())

data class StreamObject(
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val externalUrl: String? = null,
    val infoHash: String? = null,
    val behaviorHints: StreamBehaviorHints? = null,
    val subtitles: List<Subtitle>? = null,
)

data class StreamBehaviorHints(val filename: String? = null, val videoSize: Long? = null)

/** What the player and downloads show for a stream of [contentId]. */
data class StreamTitleContext @JvmOverloads constructor(
    val contentId: String,
    val type: String,
    val season: Int = 0,
    val episode: Int = 0,
    val title: String?,
    val episodeTitle: String? = null,
    val posterUrl: String?,
    val backdropUrl: String?,
)

data class SubtitleResponse(val subtitles: List<Subtitle> = emptyList())

data class Subtitle(val lang: String = "", val url: String = "")

/** Reads a year given as a number or as text such as "2008–2013" (the first four digits). */
internal class YearAdapter : TypeAdapter<Int?>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    override fun read(reader: JsonReader): Int? = Regex("\\d{4}").find(reader.nextString())?.value?.toInt()
}

/** Drops null entries and entries without an id or name, which Gson may leave in a parsed list. */
fun sanitizedPreviews(previews: List<MetaPreview?>?): List<MetaPreview> =
    previews.orEmpty().filterNotNull().filter { !(it.id as String?).isNullOrBlank() && (it.name as String?) != null }

private val CREDIT_LINE =
    Regex("^\\s*(?:credits?|source|provided by|powered by|courtesy of)\\b.*$", setOf(RegexOption.IGNORE_CASE, RegexOption.MULTILINE))

/** The first line of [text] that credits a source, e.g. "Source: Example", or null. */
fun creditLine(text: String?): String? = text?.let { CREDIT_LINE.find(it)?.value?.trim() }

/** The first credit line found in [texts]. */
fun creditLine(texts: List<String?>): String? = texts.firstNotNullOfOrNull { creditLine(it) }

/**
 * Asks each add-on of [addons] (manifest URL and manifest) that serves "meta" for [type] and [id]
 * for its metadata and returns the first credit line of a description; failures are skipped.
 */
suspend fun fetchAddonCredit(
    service: StremioAddonService,
    addons: List<Pair<String, AddonManifest>>,
    type: String,
    id: String,
): String? {
    for ((url, manifest) in addons) {
        if ("meta" !in manifest.resources || type !in manifest.types) continue
        if (manifest.idPrefixes?.none { id.startsWith(it) } == true) continue
        val meta = runCatching { service.getMeta("${url.removeSuffix("/manifest.json")}/meta/$type/$id.json").meta }.getOrNull()
        creditLine(meta?.description)?.let { return it }
    }
    return null
}
