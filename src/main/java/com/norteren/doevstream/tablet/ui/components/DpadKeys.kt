package com.norteren.doevstream.tablet.ui.components

import android.view.KeyEvent

/**
 * The key code the D-pad handlers match: the codes that remotes and game pads send for the four
 * directions (system navigation keys) and for OK (button A) become the D-pad codes 19-23; every
 * other code, the D-pad's own included, passes through unchanged.
 */
fun dpad(keyCode: Int): Int = when (keyCode) {
    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_UP -> KeyEvent.KEYCODE_DPAD_UP
    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN -> KeyEvent.KEYCODE_DPAD_DOWN
    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT -> KeyEvent.KEYCODE_DPAD_LEFT
    KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT -> KeyEvent.KEYCODE_DPAD_RIGHT
    KeyEvent.KEYCODE_BUTTON_A -> KeyEvent.KEYCODE_DPAD_CENTER
    else -> keyCode
}

/** [dpad] of this key code. */
@JvmName("dpadOf")
fun Int.dpad(): Int = dpad(this)
