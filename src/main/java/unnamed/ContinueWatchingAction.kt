package unnamed

import com.norteren.doevstream.core.ui.model.ContentItem

/**
 * A card's click in the phone home's continue-watching row (ContinueWatchingRow; kind 0, the only one constructed):
 * the trailer preview stops, as a card's click stops it on the TV home, and the card's type and id go to the home's
 * selection callback (a series card's id carries its season and episode, ContinueWatchingResolver's id:season:episode).
 */
internal class ContinueWatchingAction(
    private val viewModel: PhoneTrailerViewModel,
    private val onSelect: (String, String) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (ContentItem) -> Unit {
    override fun invoke(item: ContentItem) {
        viewModel.reset()
        onSelect(item.type, item.id)
    }
}
