package com.norteren.doevstream.tablet.ui.components

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * Text field of the TV screens. They turn showSoftInputOnFocus off, so moving focus onto the field
 * with the D-pad keeps the soft keyboard down; OK on the field, or a tap, raises it.
 */
class TvEditText(context: Context) : AppCompatEditText(context) {

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (dpad(keyCode) == KeyEvent.KEYCODE_DPAD_CENTER) {
            showKeyboard()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * A remote's or keyboard's Enter gives the field's IME action to the listener on key down and,
     * when that was consumed, again on key up (Android 15's TextView; 13's gave it no action id); the
     * action runs once, on the down, and the up is consumed.
     */
    override fun setOnEditorActionListener(l: OnEditorActionListener?) {
        super.setOnEditorActionListener(l?.let { listener ->
            OnEditorActionListener { view, actionId, event ->
                event?.action == KeyEvent.ACTION_UP || listener.onEditorAction(view, actionId, event)
            }
        })
    }

    override fun performClick(): Boolean {
        showKeyboard()
        return super.performClick()
    }

    private fun showKeyboard() {
        requestFocus()
        context.getSystemService(InputMethodManager::class.java)?.showSoftInput(this, 0)
    }
}
