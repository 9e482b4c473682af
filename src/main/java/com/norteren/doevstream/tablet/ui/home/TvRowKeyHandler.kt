package com.norteren.doevstream.tablet.ui.home

import android.view.KeyEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import com.norteren.doevstream.core.ui.model.ContentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ContentRow
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * Gère les touches directionnelles côté TV sur une rangée horizontale.
 *
 * Logique focus :
 *  - **Right** : incrémente [focusedIndex] ; la borne au dernier item dépend de [ContentRow.hasMore]
 *    et du nombre d'items. Appelle [onItemFocused] avec l'item correspondant.
 *  - **Left** : décrémente [focusedIndex] de 1 jusqu'à 0 minimum. Ne recule jamais en dessous de 0.
 *  - **Up** : appelle [onUpPressed] (focus vers la rangée supérieure).
 *  - **Down** : appelle [onDownPressed] (focus vers la rangée inférieure).
 *
 * Le handler retourne `true` quand la touche est consommée (évite la propagation parent).
 */
internal class TvRowKeyHandler(
    private val row: ContentRow,
    private val onItemFocused: (ContentItem?) -> Unit,
    private val onColumnSaved: (Int) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onUpPressed: (() -> Unit)?,
    private val isLastRow: Boolean,
    private val onDownPressed: (() -> Unit)?,
    private val rtl: Boolean,
    private val focusedIndex: MutableIntState,
    private val slideOffset: Animatable<Float, AnimationVector1D>,
    private val cardStepPx: Float,
) : (ComposeKeyEvent) -> Boolean {
    /**
     * Key-up events return false so only the down event moves focus. A held key sends repeated
     * downs, and each one moves a single step.
     */
    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        if (event.action != KeyEvent.ACTION_DOWN) return false
        // Floored at 1 so the modulo below never divides by zero when the row is empty.
        val size = row.items.size.coerceAtLeast(1)
        // En RTL on inverse gauche/droite
        val effectiveKey = if (rtl) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT -> KeyEvent.KEYCODE_DPAD_LEFT
                KeyEvent.KEYCODE_DPAD_LEFT  -> KeyEvent.KEYCODE_DPAD_RIGHT
                else -> event.keyCode
            }
        } else event.keyCode

        // Left and Right return true even when focus cannot move, so a horizontal press never
        // leaves the row.
        return when (effectiveKey) {
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // Sans limite pour une rangée sans page à charger (hasMore faux) avec plusieurs items ;
                // sinon ne pas dépasser le dernier item.
                if (row.items.isNotEmpty() &&
                    ((!row.hasMore && row.items.size > 1) ||
                        focusedIndex.intValue < row.items.lastIndex)) {
                    focusedIndex.intValue = focusedIndex.intValue + 1
                    // The index can pass lastIndex on a row without more pages with several items. The
                    // modulo wraps it back onto the list: with 5 items, index 7 shows item 2.
                    onItemFocused(row.items[focusedIndex.intValue % size])
                    // The saved column is the raw index, not the wrapped one.
                    onColumnSaved(focusedIndex.intValue)
                    // Anime bord droit → centre
                    coroutineScope.launch {
                        // Snapping to one card step, then animating to 0, slides the new card in
                        // from the right over 300 ms. A press during the slide starts a new
                        // animation from the snapped value.
                        slideOffset.snapTo(cardStepPx)
                        slideOffset.animateTo(0f, tween(durationMillis = 300, easing = FastOutSlowInEasing))
                    }
                }
                true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Décrémente jusqu'à 0 (l'index de focus ne peut pas descendre sous 0)
                if (focusedIndex.intValue > 0) {
                    focusedIndex.intValue = focusedIndex.intValue - 1
                    // getOrNull gives a null focus instead of throwing if items are empty while
                    // the index is still above 0.
                    onItemFocused(row.items.getOrNull(focusedIndex.intValue % size))
                    onColumnSaved(focusedIndex.intValue)
                    // Anime bord gauche → centre
                    coroutineScope.launch {
                        // Mirror of the Right slide: the card enters from the left edge.
                        slideOffset.snapTo(-cardStepPx)
                        slideOffset.animateTo(0f, tween(durationMillis = 300, easing = FastOutSlowInEasing))
                    }
                }
                true
            }
            KeyEvent.KEYCODE_DPAD_UP -> {
                onUpPressed?.invoke()
                // Consumed only when a callback exists; otherwise the parent gets the key.
                onUpPressed != null
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // The last row swallows Down even without a callback, so focus never moves below
                // it.
                if (isLastRow) {
                    // Dernière rangée : consomme silencieusement la touche.
                    true
                } else {
                    onDownPressed?.invoke()
                    onDownPressed != null
                }
            }
            else -> false
        }
    }
}
