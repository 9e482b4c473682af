package unnamed

/** Why a download row failed (stored by name in DownloadEntity.failReason). */
enum class DownloadErrorReason {
    NONE,
    UNKNOWN,
    NO_SPACE,
    NETWORK,
    SERVER,
    NOT_READY,
}
