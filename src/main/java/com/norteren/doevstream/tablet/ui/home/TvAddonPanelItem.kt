/*
 * Lays out one row of the add-on panel from an AddonEntity: a logo or fallback icon, the name
 * taking the remaining width, an on/off pill and, when a remove callback is given, a remove
 * button. Both controls are tvClickable targets that report focus into local state, which drives
 * their borders and tints. They also share one Back handler that closes the panel. The row holds
 * no add-on state of its own, so toggling, removing and closing are all left to the callbacks.
 */
package com.norteren.doevstream.tablet.ui.home

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import com.norteren.doevstream.core.database.entity.AddonEntity
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.components.dpad
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors

/**
 * The pill is fully rounded. The 8 dp shape below clips the logo, the fallback box and the remove
 * button.
 */
private val panelPillShape = CircleShape
private val panelButtonShape = RoundedCornerShape(8.dp)

/**
 * One add-on of the home screen's add-on panel: logo, name, an on/off pill and, unless
 * [onRemoveRequest] is null (Cinemeta), a remove button. Back on either control closes the panel.
 */
@Composable
internal fun TvAddonPanelItem(
    addon: AddonEntity,
    onEnabledChange: (Boolean) -> Unit,
    onRemoveRequest: (() -> Unit)?,
    onRequestClose: () -> Unit,
) {
    // isEnabled is stored as an integer and only 1 counts as on. With any other value, e.g. 0 or
    // 2, the pill shows as disabled and a press asks for true.
    val enabled = addon.isEnabled == 1
    // Each control keeps its own focus flag, so only the focused one gets its border.
    val pillFocused = remember { mutableStateOf(false) }
    val removeFocused = remember { mutableStateOf(false) }
    // One handler shared by both controls. tvClickable consumes only OK and Enter, so Back is left
    // for this handler.
    val closeOnBack = Modifier.onKeyEvent { event ->
        val ke = event.nativeKeyEvent
        // Keys other than Back are not consumed here, so D-pad moves and OK keep working.
        if (dpad(ke.keyCode) != AndroidKeyEvent.KEYCODE_BACK) return@onKeyEvent false
        // Both the down and the up of Back are consumed, but the panel closes only on the up, so
        // one press closes it once.
        if (ke.action == AndroidKeyEvent.ACTION_UP) onRequestClose()
        true
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null logo shows the extension icon on a faint brand-red square instead.
        if (addon.logo != null) {
            // Clipped to the same rounded 36 dp square as the fallback, so both look alike.
            AsyncImage(
                model = addon.logo,
                contentDescription = stringResource(R.string.addons_logo_description, addon.name),
                modifier = Modifier.size(36.dp).clip(panelButtonShape),
            )
        } else {
            Box(
                modifier = Modifier.size(36.dp).clip(panelButtonShape).background(TvColors.brandRed.copy(alpha = 0.2f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Default.Extension, contentDescription = null, modifier = Modifier.size(20.dp), tint = TvColors.brandRed)
            }
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the name all the width left after the fixed-size logo and controls. A
        // long name stays on one line and ends in an ellipsis.
        Text(
            text = addon.name,
            modifier = Modifier.weight(1f),
            color = TvColors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Spacer(Modifier.width(12.dp))
        // The green or grey fill follows the stored state. The border is 0 dp unless the pill is
        // focused, when it is 2 dp white.
        Box(
            modifier = Modifier
                .clip(panelPillShape)
                .background(if (enabled) Color(0xFF388E3C) else Color(0xFF383838), panelPillShape)
                .border(if (pillFocused.value) 2.dp else 0.dp, Color.White, panelPillShape)
                .then(closeOnBack)
                .tvClickable(onClick = { onEnabledChange(!enabled) }, onFocusChanged = { pillFocused.value = it })
                .padding(horizontal = 14.dp, vertical = 6.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The label follows the stored state, so it changes only once the caller updates the
            // entity.
            Text(
                text = stringResource(if (enabled) R.string.addons_enabled else R.string.addons_disabled),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
            )
        }
        // A null onRemoveRequest leaves out both the spacer and the button, so the pill ends the
        // row.
        if (onRemoveRequest != null) {
            Spacer(Modifier.width(8.dp))
            // When focused, the button turns dark red with a brand-red border and icon; otherwise
            // it shows faint white.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(panelButtonShape)
                    .background(if (removeFocused.value) Color(0xFF4A0610) else Color.White.copy(alpha = 0.07f))
                    .border(if (removeFocused.value) 2.dp else 0.dp, TvColors.brandRed, panelButtonShape)
                    .then(closeOnBack)
                    .tvClickable(onClick = onRemoveRequest, onFocusChanged = { removeFocused.value = it }),
                contentAlignment = Alignment.Center,
            ) {
                // The description names the add-on, so a screen reader says which add-on the
                // button removes.
                Icon(
                    Icons.Default.Delete,
                    contentDescription = stringResource(R.string.addons_remove_description, addon.name),
                    modifier = Modifier.size(18.dp),
                    tint = if (removeFocused.value) TvColors.brandRed else Color.White.copy(alpha = 0.6f),
                )
            }
        }
    }
}
