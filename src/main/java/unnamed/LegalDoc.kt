package unnamed

/** The legal documents the app opens (the About section of the TV settings panel, sign-up). */
enum class LegalDoc(@JvmField val id: String) {
    Terms("terms"),
    Privacy("privacy"),
}
