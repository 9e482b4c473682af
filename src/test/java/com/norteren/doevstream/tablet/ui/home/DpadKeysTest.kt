/*
 * Feeds PkKeyHandler Compose key events that wrap platform ones, and checks its Boolean answer,
 * the two int states it moves and the back and select callbacks it calls, in that order of
 * presses.
 */
package com.norteren.doevstream.tablet.ui.home

import android.app.Application
import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.input.key.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * dpad() through a D-pad handler of the home screen's settings (the profile-kind list): each D-pad
 * key, as the D-pad or a remote's navigation keys send it, reaches its callback; other keys and
 * key-ups pass on unhandled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DpadKeysTest {
    /**
     * Wraps a platform KeyEvent; the action defaults to a key-down.
     */
    private fun key(code: Int, action: Int = AndroidKeyEvent.ACTION_DOWN) = KeyEvent(AndroidKeyEvent(action, code))

    @Test
    fun dpadKeysReachTheirCallbacksAndOtherKeysPass() {
        val calls = mutableListOf<String>()
        val slot = mutableIntStateOf(0)
        val offset = mutableIntStateOf(0)
        // The slot and offset states start at 0; the lambdas record each back and select call.
        val handler = PkKeyHandler(1, 1, { calls += "back" }, { calls += "select $it" }, 2, slot, offset)

        // DPAD_DOWN moves the slot from 0 to 1.
        assertTrue(handler(key(AndroidKeyEvent.KEYCODE_DPAD_DOWN)))
        assertEquals(1, slot.intValue)
        // The remote's navigation down moves the offset from 0 to 1, and navigation up returns it
        // to 0.
        assertTrue(handler(key(AndroidKeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN)))
        assertEquals(1, offset.intValue)
        assertTrue(handler(key(AndroidKeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP)))
        assertEquals(0, offset.intValue)
        // BUTTON_A selects, recorded as "select 2", and DPAD_LEFT calls back.
        assertTrue(handler(key(AndroidKeyEvent.KEYCODE_BUTTON_A)))
        assertTrue(handler(key(AndroidKeyEvent.KEYCODE_DPAD_LEFT)))
        assertEquals(listOf("select 2", "back"), calls)

        // A letter key, a media key and a key-up all return false.
        assertFalse(handler(key(AndroidKeyEvent.KEYCODE_A)))
        assertFalse(handler(key(AndroidKeyEvent.KEYCODE_MEDIA_PLAY)))
        assertFalse(handler(key(AndroidKeyEvent.KEYCODE_DPAD_CENTER, AndroidKeyEvent.ACTION_UP)))
        // The unhandled keys called no callback.
        assertEquals(2, calls.size)
    }
}
