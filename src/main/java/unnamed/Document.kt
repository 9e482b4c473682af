package unnamed

/**
 * A legal document as appdocs.example/legal/{doc}-{lang}.json serves it, read by
 * LegalDocuments.parseDocument: the document id, its language, title, revision date, whether it
 * was machine translated (with a notice saying so), and its sections.
 */
data class Document(
    @JvmField val doc: String,
    @JvmField val lang: String,
    @JvmField val title: String,
    @JvmField val lastUpdated: String,
    @JvmField val machineTranslated: Boolean,
    @JvmField val notice: String,
    @JvmField val sections: List<Section>,
)

/** One headed section of a legal document. */
data class Section(
    @JvmField val id: String,
    @JvmField val heading: String,
    @JvmField val blocks: List<Block>,
)

/** A block of a section: a paragraph or a bullet list. */
sealed interface Block

/** A paragraph, with an optional bold label before it. */
data class TextBlock(@JvmField val text: String, @JvmField val label: String?) : Block

/** A bullet list. */
data class ListBlock(@JvmField val items: List<String>) : Block
