package unnamed

/** Why the offline notice shows: nothing, the connection was lost, or it has just come back. */
enum class OfflineReason {
    NONE,
    OFFLINE,
    BACK_ONLINE,
}
