/*
 * Draws the active profile as a 40dp circle that answers both the D-pad and touch. The fill comes
 * from the profile's colour string, falling back to grey when the string is missing or can't be
 * parsed. The label is the avatar emoji, or else the first letter of the name in upper case. Focus
 * arrives through the tvClickable callback: it is kept locally for the white ring and also passed
 * on to the caller. A D-pad down press is consumed here and handed to onDownPressed.
 */
package com.norteren.doevstream.tablet.ui.home

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.tablet.ui.components.tvClickable
import unnamed.Profile

/**
 * The active profile's avatar at the start of the top bar: its emoji, or the first letter of its
 * name, on the profile's colour. It is ringed while focused, and while [profileActive] (the profile
 * menu is open) when the row is not active.
 */
@Composable
fun TvProfileBadge(
    profile: Profile?,
    profileActive: Boolean,
    isRowActive: Boolean,
    onClick: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    focusRequester: FocusRequester,
    onDownPressed: () -> Unit,
    focusDisabled: Boolean,
) {
    // Set only from the tvClickable focus callback below, and used for nothing but the ring.
    var focused by remember { mutableStateOf(false) }
    // Keyed on the colour string, so parsing runs again only when that string changes, not on
    // every recomposition.
    val avatarColor = remember(profile?.avatarColor) {
        try {
            // parseColor throws IllegalArgumentException on a string it can't read, which becomes
            // null here. A null profile or a null colour also gives null, so all three cases end
            // in the grey fallback.
            profile?.avatarColor?.let { Color(android.graphics.Color.parseColor(it)) }
        } catch (e: IllegalArgumentException) {
            null
        } ?: Color(0xFF555555)
    }
    // For example, with profileActive true and isRowActive false the badge is ringed even without
    // focus. Once isRowActive is true, only focus rings it.
    val ringed = focused || (profileActive && !isRowActive)

    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(avatarColor)
            .border(2.dp, if (ringed) Color.White else Color.Transparent, CircleShape)
            .focusProperties { canFocus = !focusDisabled }
            .focusRequester(focusRequester)
            .onKeyEvent { event ->
                val nativeEvent = event.nativeKeyEvent
                // Only the ACTION_DOWN of DPAD_DOWN returns true, which stops the event from
                // moving focus by itself. Key-up events and every other key return false and pass
                // on.
                if (nativeEvent.action == KeyEvent.ACTION_DOWN && nativeEvent.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    onDownPressed()
                    true
                } else {
                    false
                }
            }
            .semantics {
                role = Role.Button
                // A null profile gives an empty description.
                contentDescription = profile?.name ?: ""
            }
            .pointerInput(Unit) {
                detectTapGestures(onTap = { onClick() })
            }
            .tvClickable(
                onClick = onClick,
                onFocusChanged = {
                    focused = it
                    onFocusChanged(it)
                },
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A blank emoji counts as missing. For example, a profile named "anna" with no emoji shows
        // "A", and a null profile shows an empty label.
        val label = profile?.avatarEmoji?.takeIf { it.isNotBlank() }
            ?: profile?.name?.take(1)?.uppercase()
            ?: ""
        Text(text = label, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}
