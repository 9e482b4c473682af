package unnamed

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of a phone tab (NavigationAction: downloads, shows, movies, categories):
 * one copy of a tab above the home, whose state is kept while another tab is open and comes back
 * when it opens again.
 */
class TabNavOptions(private val kind: Byte) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo("home") { saveState = true }
        options.launchSingleTop = true
        options.restoreState = true
    }
}

/** The navigation options of a phone section (NavigationAction: live_tv, adult): one copy of it on top. */
class SectionNavOptions(private val kind: Byte) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
