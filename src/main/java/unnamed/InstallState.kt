package unnamed

/** The update install's outcome as InstallStatusReceiver learns it, passed on to the update view model. */
class InstallState {
    fun ended(aborted: Boolean) {
        FlagEvents.secondary.tryEmit(aborted)
    }

    companion object {
        @JvmField
        val current = InstallState()
    }
}
