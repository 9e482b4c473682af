package unnamed

/** A VpnProfileStore.updateSettings step: what the tunnel carries ([mode]). */
class AddEntryAction(private val mode: VpnMode, private val kind: Byte) : (VpnState) -> VpnState {
    override fun invoke(state: VpnState): VpnState = state.copy(mode = mode)
}
