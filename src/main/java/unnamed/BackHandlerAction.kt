package unnamed

import androidx.compose.ui.focus.FocusRequester

/**
 * Back in the programme column of the Live TV channel screen (variant 1): the focus goes to the
 * column on its left, the group column, or the country column when the favourites or recents
 * tab shows no group column.
 */
class BackHandlerAction(val isFavouritesSelected: Boolean, val actions: LiveScreenHost, val groupFocus: FocusRequester, val variant: Byte) : () -> Unit {
    override fun invoke() {
        runCatching { (if (isFavouritesSelected) actions.focus else groupFocus).requestFocus() }
    }
}
