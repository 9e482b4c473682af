package unnamed

/** The legal documents the About section of the TV settings panel opens. */
enum class LegalDoc {
    Terms,
    Privacy,
}
