package unnamed

/** A change of one VPN setting (VpnProfileStore.updateSettings): 22 auto-connect, 23 kill switch, 24 sync. */
class ActionHandlerImpl(private val code: Byte, private val enabled: Boolean) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        val settings = state as VpnState
        return when (code.toInt()) {
            22 -> settings.copy(autoConnect = enabled)
            23 -> settings.copy(killSwitch = enabled)
            else -> settings.copy(sync = enabled)
        }
    }
}
