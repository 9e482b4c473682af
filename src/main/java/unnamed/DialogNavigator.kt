/*
 * Dialog navigator that pushes each requested entry onto shared navigation state and, on pop,
 * marks entries left above the popped target complete.
 */
package unnamed

@NavigatorName("dialog")
class DialogNavigator : NavigatorBase<DialogDestination>() {
    override fun createDestination(): DialogDestination = DialogDestination(this)

    override fun navigate(
        entries: List<BackStackEntry>,
        navOptions: NavigationOptions?,
    ) {
        for (entry in entries) {
            state.push(entry)
        }
    }

    override fun popBackStack(
        popUpTo: BackStackEntry,
        savedState: Boolean,
    ) {
        state.pop(popUpTo, savedState)
        // Mark all entries above popUpTo complete
        val popIndex = state.backStack.value.indexOf(popUpTo)
        state.backStack.value.forEachIndexed { index, entry ->
            if (index > popIndex) {
                state.markComplete(entry)
            }
        }
    }
}
