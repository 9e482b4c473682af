package unnamed

import java.io.File

/** Outcomes of UpdateDownloader. */
data class Downloaded(@JvmField val file: File)

/** The hash or the signing certificate did not match, or the body was far larger than announced. */
object Rejected

/** The server answered with an error status. */
object HttpError

/** No network. */
object Offline

/** An I/O error while online: worth another try. */
object Retry

/** Free space is below the APK size plus its margin. */
data class InsufficientStorage(@JvmField val size: Long)
