/*
 * Hides the soft keyboard of the window that holds the given view.
 */
package com.norteren.doevstream.tablet.ui.auth

import android.view.View
import android.view.inputmethod.InputMethodManager

fun hideKeyboard(view: View) {
    val inputMethodManager = view.context.getSystemService(InputMethodManager::class.java)
    // Without an input-method service nothing happens; flags 0 hides the keyboard however it was
    // raised.
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
}
