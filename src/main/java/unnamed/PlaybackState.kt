package unnamed

/** What the live player is doing. */
sealed interface PlaybackState

/** Nothing is playing. */
object PlaybackIdle : PlaybackState

/** [channel] is playing (the Live TV screen's channels). */
class PlaybackActive(@JvmField val channel: LiveChannel) : PlaybackState

/** The player is ready and plays [value], the channel asked for. */
class PlaybackReady(@JvmField val value: AddonPlaybackRequest) : PlaybackState
