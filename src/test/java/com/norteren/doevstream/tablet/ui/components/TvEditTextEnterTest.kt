package com.norteren.doevstream.tablet.ui.components

import android.app.Application
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * One press of Enter (down, then up) on a TV text field whose IME action is Done, as the sign-up's
 * confirm field: its action (the sign-up) runs once, though the platform reports the action on both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TvEditTextEnterTest {
    @Test
    fun enterRunsTheFieldsActionOnce() {
        val field = TvEditText(RuntimeEnvironment.getApplication())
        field.imeOptions = EditorInfo.IME_ACTION_DONE
        field.setSingleLine(true)
        var submits = 0
        field.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submits++
                true
            } else {
                false
            }
        }

        field.onKeyDown(KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.onKeyUp(KeyEvent.KEYCODE_ENTER, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        assertEquals(1, submits)
    }
}
