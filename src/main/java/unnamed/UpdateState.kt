package unnamed

/** What the app-update dialog shows (CacheStore.flow); Idle, Checking and None show nothing. */
sealed interface UpdateState

/** No check has run yet. */
object IdleState : UpdateState

/** A check the user asked for is running. */
object CheckingState : UpdateState

/** Nothing to show: no update, or the dialog was closed. */
object NoneState : UpdateState

/** A check the user asked for found no newer version. */
object CheckedUpToDate : UpdateState

/** A check the user asked for could not read the update manifest. */
object FailedState : UpdateState

/** [release] is newer than the installed app; [required] when the installed one is below its minimum version. */
data class UpdateAvailableState(@JvmField val release: UpdateInfo, @JvmField val required: Boolean) : UpdateState

data class UpdateDownloadingState(@JvmField val downloaded: Long, @JvmField val total: Long) : UpdateState

/** The app may not install packages yet; the user has to allow it in the system settings. */
data class UpdatePermissionState(@JvmField val required: Boolean) : UpdateState

data class UpdateErrorState(
    @JvmField val release: UpdateInfo,
    @JvmField val required: Boolean,
    @JvmField val reason: UpdateErrorKind,
) : UpdateState

/** Why an update could not be downloaded or installed. */
enum class UpdateErrorKind { NETWORK, SPACE, VERIFY, INTERRUPTED, OTHER }
