package com.norteren.doevstream.tablet.ui.components

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp

private val eyeShape = RoundedCornerShape(8.dp)

/**
 * Eye button beside a password field: OK or a tap runs [onToggle], which shows or masks the
 * password; the icon follows [shown]. It takes focus through [focusRequester], and D-pad left
 * sends focus back to the field held in [field].
 */
@Composable
fun TvPasswordEyeButton(
    shown: Boolean,
    onToggle: () -> Unit,
    focusRequester: FocusRequester,
    field: Array<EditText?>,
) {
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(eyeShape)
            .background(if (focused) Color.White else Color.White.copy(alpha = 0.08f), eyeShape)
            .border(1.dp, Color.White.copy(alpha = if (focused) 1f else 0.25f), eyeShape)
            .focusRequester(focusRequester)
            .onKeyEvent { event ->
                val native = event.nativeKeyEvent
                val editText = field[0]
                if (native.action == KeyEvent.ACTION_DOWN && dpad(native.keyCode) == KeyEvent.KEYCODE_DPAD_LEFT && editText != null) {
                    editText.requestFocus()
                    true
                } else {
                    false
                }
            }
            .tvClickable(onClick = onToggle, onFocusChanged = { focused = it }, scaleOnFocus = false)
            .touchClickable(onToggle),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = if (shown) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
            contentDescription = null,
            tint = if (focused) Color.Black else Color.White,
        )
    }
}

/**
 * Key listener of a password field: D-pad right with the cursor at the end of the text moves focus
 * to the eye button of [eyeFocusRequester] and is consumed; every other key is left to the field.
 */
fun passwordEyeKeys(eyeFocusRequester: FocusRequester): View.OnKeyListener =
    View.OnKeyListener { view, keyCode, event ->
        val field = view as EditText
        if (event.action == KeyEvent.ACTION_DOWN && dpad(keyCode) == KeyEvent.KEYCODE_DPAD_RIGHT &&
            field.selectionEnd >= field.length()
        ) {
            try {
                eyeFocusRequester.requestFocus()
                true
            } catch (e: IllegalStateException) {
                false
            }
        } else {
            false
        }
    }

/** Shows the password in [editText] as plain text, or masks it again; the cursor stays at the end. */
fun setPasswordShown(editText: EditText, shown: Boolean) {
    editText.transformationMethod =
        if (shown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    editText.setSelection(editText.length())
}

/** [setPasswordShown] on this field. */
@JvmName("setPasswordShownOn")
fun EditText.setPasswordShown(shown: Boolean) = setPasswordShown(this, shown)
