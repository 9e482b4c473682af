package unnamed

/**
 * Back in a sidebar of the Live TV channel screen: from the group column (variant 0) the focus
 * goes to the country column; from the country column (variant 1) the screen is left for the tabs.
 */
class HostBackAction(val actions: LiveScreenHost, val variant: Byte) : () -> Unit {
    override fun invoke() {
        if (variant.toInt() == 0) {
            runCatching { actions.focus.requestFocus() }
        } else {
            actions.onBack()
        }
    }
}
