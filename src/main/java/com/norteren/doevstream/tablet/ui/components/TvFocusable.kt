package com.norteren.doevstream.tablet.ui.components

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.onLongClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/** Scale of a focused element that scales on focus. */
private const val FOCUS_SCALE = 1.05f

private fun isSelectKey(keyCode: Int): Boolean =
    when (dpad(keyCode)) {
        AndroidKeyEvent.KEYCODE_DPAD_CENTER, AndroidKeyEvent.KEYCODE_ENTER, AndroidKeyEvent.KEYCODE_NUMPAD_ENTER -> true
        else -> false
    }

/**
 * Makes an element a D-pad target: it takes focus (scaling up a little when [scaleOnFocus]),
 * reports focus changes to [onFocusChanged], and OK/Enter runs [onClick] when released; holding
 * OK runs [onLongClick] once instead, when given. [onClickLabel] and [contentDescription] go to
 * the accessibility tree. Touch taps are [touchClickable]'s job.
 */
fun Modifier.tvClickable(
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    onFocusChanged: (Boolean) -> Unit = {},
    onClickLabel: String? = null,
    contentDescription: String? = null,
    scaleOnFocus: Boolean = true,
): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    var longPressed by remember { mutableStateOf(false) }
    val click = onClick
    val longClick = onLongClick
    val description = contentDescription
    val scale by animateFloatAsState(if (scaleOnFocus && focused) FOCUS_SCALE else 1f, label = "tvFocusScale")
    this
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .semantics {
            role = Role.Button
            if (description != null) this.contentDescription = description
            onClick(label = onClickLabel) {
                click()
                true
            }
            if (longClick != null) {
                onLongClick {
                    longClick()
                    true
                }
            }
        }
        .onFocusChanged { state ->
            if (state.isFocused != focused) {
                focused = state.isFocused
                onFocusChanged(state.isFocused)
            }
        }
        .onKeyEvent { event ->
            val native = event.nativeKeyEvent
            if (!isSelectKey(native.keyCode)) return@onKeyEvent false
            when (native.action) {
                AndroidKeyEvent.ACTION_DOWN -> {
                    if (native.repeatCount > 0 && onLongClick != null && !longPressed) {
                        longPressed = true
                        onLongClick()
                    }
                    true
                }
                AndroidKeyEvent.ACTION_UP -> {
                    if (longPressed) longPressed = false else onClick()
                    true
                }
                else -> false
            }
        }
        .focusable()
}

/** Runs [onClick] on a touch tap; D-pad keys are [tvClickable]'s job. */
fun Modifier.touchClickable(onClick: () -> Unit): Modifier = composed {
    val currentOnClick by rememberUpdatedState(onClick)
    pointerInput(Unit) { detectTapGestures { currentOnClick() } }
}

/**
 * Body of a focusable D-pad element's modifier: [modifier] made a [tvClickable] target that runs
 * [onClick].
 */
@Composable
fun tvFocusable(onClick: () -> Unit, modifier: Modifier): Modifier = modifier.tvClickable(onClick = onClick)
