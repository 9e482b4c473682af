package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Live channels ("tv", "channel") have no detail page: a click on one starts the player. */
fun shouldPlayDirectly(type: String, id: String): Boolean =
    type.equals("tv", ignoreCase = true) || type.equals("channel", ignoreCase = true)

/** The title's own id of a watch-history id ("tt123:1:2" for an episode -> "tt123"). */
fun baseContentId(contentId: String): String = contentId.substringBefore(":")

/** Opens [url] in the device's browser; nothing happens when no app handles it. */
fun openLink(context: Context, url: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
    }
}
