package unnamed

import android.content.Intent
import androidx.media3.common.Player

/**
 * What the background playback service's media session plays and shows (PlaybackServiceLauncher.startPlayback):
 * the player, whether it is a live stream ([active]: skip commands go to [skipHandler] as +1/-1, no seeking), the
 * title, artist and artwork of its metadata, and the activity the session opens ([sessionIntent]).
 */
class PlaybackConfig(
    @JvmField val player: Player,
    @JvmField val active: Boolean,
    @JvmField val title: String?,
    @JvmField val artist: String?,
    @JvmField val artworkUri: String?,
    @JvmField val skipHandler: Function1<Int, Any?>?,
    @JvmField val sessionIntent: Intent?,
)
