/*
 * Runs one of six tasks chosen by kind, each casting payload to the type that task needs and
 * passing it startedAt. Kind 1 uses startedAt as an id, recording it in the loader's requested set
 * before loading. Kind 3 collects a flow to completion, then logs the time since startedAt and
 * whether a saved snapshot exists. The remaining kinds hand startedAt to a handler, a reload, a
 * stall watch or an error flow.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers

class PlaybackTaskCoroutine(
    val payload: Any,
    val startedAt: Long,
    val kind: Byte,
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                (payload as IdHandlerOwner).handler.handle(startedAt)
            }
            1 -> {
                val loader = payload as IdLoader
                loader.requestedIds.add(startedAt)
                loader.load(startedAt)
            }
            2 -> {
                (payload as IdLoaderOwner).loader.reload(startedAt)
            }
            3 -> {
                val trackerDao = payload as TitleMetadata

                ComposableLambdas.collect(trackerDao.delay(), ReportRequest())
                // For this to be elapsed milliseconds, startedAt must come from
                // SystemClock.elapsedRealtime.
                val after = SystemClock.elapsedRealtime() - startedAt
                val saved = trackerDao.findSnapshot()

                Log.i(
                    "IptvWarmup",
                    LogRedactor.redact(
                        "IPTV tab: channels after $after ms (read-ahead=${saved != null}, light=${saved?.light})"
                    ),
                )
            }
            4 -> LiveStallWatch(payload as LiveAddonPlayer, startedAt, null).run()
            else -> {
                val errorFlow = payload as ErrorFlow

                errorFlow.describe(SpinnerParams(startedAt), Dispatchers.IO)
            }
        }
    }
}
