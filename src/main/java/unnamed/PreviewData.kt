package unnamed

/** Sample values for screens drawn without a server. */
object PreviewData {
    /** A pairing short code of the shape the server hands out. */
    fun displayCode(): String = "ABCD2345"
}
