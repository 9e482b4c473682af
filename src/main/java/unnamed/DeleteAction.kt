package unnamed

/** A VpnProfileStore.updateSettings step: make [id] the active profile (null: none). */
class DeleteAction(private val id: String?, private val kind: Byte) : (VpnState) -> VpnState {
    override fun invoke(state: VpnState): VpnState = state.copy(active = id)
}
