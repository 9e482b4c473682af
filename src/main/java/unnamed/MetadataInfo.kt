package unnamed

/** The add-on meta of a stream channel: its [title] and its artwork. */
class MetadataInfo(@JvmField val title: String?, private val background: String?, private val poster: String?) {
    /** The image of the channel's details: the wide background, else the poster. */
    fun imageUrl(): String? = background ?: poster
}
