package com.norteren.doevstream.tablet.ui.home

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

/** Reports every key event as handled except Back, which is let through. */
internal object BackKeyFilter : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Returning true consumes the event; false lets Back reach outer handlers.
        return event.key != Key.Back
    }
}
