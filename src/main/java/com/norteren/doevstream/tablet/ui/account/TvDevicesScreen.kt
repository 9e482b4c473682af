/*
 * Shows the account's registered devices on a D-pad-driven TV screen and lets the user remove any
 * device except the current one, after a confirmation dialog. TvDevicesScreen collects two flows
 * from TvDevicesViewModel. uiState chooses between a spinner, an empty message, an error with a
 * retry button, or DeviceList. removeState drives the dialog's busy label and its inline error.
 * Picking remove on a DeviceCard stores that device in screen-level state, and that state alone
 * decides whether RemoveConfirmDialog is shown. Confirming calls removeDevice; the dialog closes
 * when removeState changes to Idle, or on cancel or Back, both of which also call
 * resetRemoveError.
 */
package com.norteren.doevstream.tablet.ui.account

import androidx.hilt.navigation.compose.hiltViewModel
import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.components.dpad
import com.norteren.doevstream.tablet.ui.components.touchClickable
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors
import com.norteren.doevstream.tablet.ui.theme.TvGlassStyles
import com.norteren.doevstream.tablet.ui.theme.tvGlass
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import com.norteren.doevstream.core.supabase.RemoteDevice
import com.norteren.doevstream.tablet.ui.theme.LocalHazeState

/**
 * TV devices screen, driven by the D-pad. Lists the account's registered
 * devices (loaded in the `TvDevicesViewModel`) and has a per-device remove
 * button gated behind a confirm dialog.
 *
 * In the confirm dialog, pressing LEFT/RIGHT on one of the two action buttons
 * moves focus to the sibling button explicitly through its `FocusRequester`.
 */
@Composable
fun TvDevicesScreen(
    onBack: () -> Unit,
    model: TvDevicesViewModel = hiltViewModel(),
) {
    // Drives which of the four bodies below is drawn; each change of this state recomposes the
    // when block.
    val uiState by model.uiState.collectAsState()
    // Shared with the dialog: Removing locks its buttons, Error shows the inline failure, and a
    // change to Idle closes it via the effect below.
    val removeState by model.removeState.collectAsState()
    // The device awaiting confirmation; null means no dialog. It is the only link between a card's
    // remove button and RemoveConfirmDialog.
    var showRemoveConfirmFor by remember { mutableStateOf<RemoteDevice?>(null) }
    // Remembered at screen level so it is the same requester on every recomposition; it is
    // attached only while the Error body is composed.
    val retryFR = remember { FocusRequester() }

    // Close the dialog once the remove state is back to Idle.
    LaunchedEffect(removeState) {
        // The effect is keyed on removeState alone, so it runs only when the remove state changes,
        // not when a dialog is opened. Opening a dialog while the state is already Idle leaves it
        // open; only a later change to Idle closes it.
        if (removeState is TvDevicesViewModel.RemoveState.Idle && showRemoveConfirmFor != null) {
            showRemoveConfirmFor = null
        }
    }

    // With a dialog open, Back does exactly what Cancel does (clear the error, drop the selection)
    // instead of leaving the screen; with no dialog it calls onBack.
    BackHandler {
        if (showRemoveConfirmFor != null) {
            model.resetRemoveError()
            showRemoveConfirmFor = null
        } else {
            onBack()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Top bar with the back button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(Color.White.copy(alpha = 0.06f))
                    .padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Drives only the back button's highlight, so that D-pad focus on it is visible.
                var backFocused by remember { mutableStateOf(false) }
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(if (backFocused) Color.White.copy(alpha = 0.18f) else Color.Transparent)
                        .touchClickable(onBack)
                        .tvClickable(
                            onClick = onBack,
                            onFocusChanged = { backFocused = it },
                        )
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                ) {
                    Text(
                        text = "←",
                        color = Color.White,
                        fontSize = 18.sp,
                    )
                }
                Spacer(Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.devices_section_title),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
            }

            // Captured as s so that the Loaded branch can read devices and currentDeviceId from
            // the smart-cast value.
            when (val s = uiState) {
                is TvDevicesViewModel.UiState.Loading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            CircularProgressIndicator(color = Color.White.copy(alpha = 0.7f))
                            Spacer(Modifier.height(12.dp))
                            Text(
                                text = stringResource(R.string.devices_loading),
                                color = Color.White.copy(alpha = 0.6f),
                                fontSize = 14.sp,
                            )
                        }
                    }
                }
                is TvDevicesViewModel.UiState.Empty -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text(
                            text = stringResource(R.string.devices_empty),
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 16.sp,
                        )
                    }
                }
                is TvDevicesViewModel.UiState.Error -> {
                    // Move focus to the retry button shortly after the error appears.
                    LaunchedEffect(Unit) {
                        // The effect starts when the Error branch enters composition and restarts
                        // each time the screen goes back to Error, for example after a failed
                        // retry. The short delay lets the retry box attach retryFR before focus is
                        // requested.
                        delay(150)
                        // requestFocus throws if the requester is not yet attached to a focusable
                        // node, so a failure is swallowed and focus is simply left where it is.
                        try {
                            retryFR.requestFocus()
                        } catch (_: Exception) {
                        }
                    }
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = stringResource(R.string.devices_load_failed),
                                color = Color.White.copy(alpha = 0.7f),
                                fontSize = 14.sp,
                            )
                            Spacer(Modifier.height(16.dp))
                            // Read by both the background and the border, so focus brightens the
                            // fill and makes the outline fully opaque.
                            var retryFocused by remember { mutableStateOf(false) }
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(if (retryFocused) Color.White.copy(alpha = 0.2f) else Color.Transparent)
                                    .border(
                                        1.dp,
                                        Color.White.copy(alpha = if (retryFocused) 1f else 0.4f),
                                        RoundedCornerShape(6.dp),
                                    )
                                    .focusRequester(retryFR)
                                    .touchClickable { model.retry() }
                                    .tvClickable(
                                        onClick = { model.retry() },
                                        onFocusChanged = { retryFocused = it },
                                    )
                                    .padding(horizontal = 24.dp, vertical = 10.dp),
                            ) {
                                Text(
                                    text = stringResource(R.string.profile_selector_retry),
                                    color = Color.White,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                    }
                }
                is TvDevicesViewModel.UiState.Loaded -> {
                    // Each card's remove action only records the device here; the dialog and the
                    // ViewModel call follow from that state.
                    DeviceList(
                        devices = s.devices,
                        currentDeviceId = s.currentDeviceId,
                        onRemoveRequest = { showRemoveConfirmFor = it },
                    )
                }
            }
        }

        // Remove confirm dialog for the selected device.
        showRemoveConfirmFor?.let { device ->
            RemoveConfirmDialog(
                device = device,
                state = removeState,
                onCancel = { model.resetRemoveError(); showRemoveConfirmFor = null },
                onConfirm = { model.removeDevice(device.deviceId) },
            )
        }
    }
}

// ---------------------------------------------------------------------------
// Device list
// ---------------------------------------------------------------------------

@Composable
private fun DeviceList(
    devices: List<RemoteDevice>,
    currentDeviceId: String?,
    onRemoveRequest: (RemoteDevice) -> Unit,
) {
    // Read once per list composition and passed to every card, so all last-seen dates use the
    // first locale of the current configuration.
    val locale = LocalConfiguration.current.locales[0]
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 32.dp),
        contentPadding = PaddingValues(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // deviceId is the item key, so it must be unique within the list, since LazyColumn rejects
        // duplicate keys. Stable keys also keep each card's remembered focus state with its device
        // when the list changes.
        items(devices, key = { it.deviceId }) { item ->
            DeviceCard(
                device = item,
                isCurrent = item.deviceId == currentDeviceId,
                locale = locale,
                onClick = { onRemoveRequest(item) },
            )
        }
    }
}

/**
 * Draws one device as a glass card: its name (or its id when it has no name), a green badge on the
 * current device, a platform and version line, the last-seen date, and a remove button on every
 * other card. The card is itself focusable, but its click does nothing; removal starts only from
 * the inner button, which calls onClick.
 */
@Composable
private fun DeviceCard(
    device: RemoteDevice,
    isCurrent: Boolean,
    locale: Locale,
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    val cardShape = RoundedCornerShape(8.dp)
    val cardGlass = Modifier
        .fillMaxWidth()
        .clip(cardShape)
        .tvGlass(LocalHazeState.current, TvGlassStyles.ultraThin, cardShape)

    Box(
        modifier = cardGlass
            .tvClickable(
                onClick = {},
                onFocusChanged = { focused = it },
                scaleOnFocus = false,
            )
            .padding(horizontal = 20.dp, vertical = 14.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A device without a name falls back to its raw deviceId, so the title line is
                    // never empty.
                    Text(
                        text = device.deviceName ?: device.deviceId,
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // isCurrent is true only when deviceId equals currentDeviceId. When
                    // currentDeviceId is null, no card gets the badge and every card shows a
                    // remove button.
                    if (isCurrent) {
                        Spacer(Modifier.width(8.dp))
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(Color(0xFF4CAF50).copy(alpha = 0.2f))
                                .border(1.dp, Color(0xFF4CAF50).copy(alpha = 0.6f), CircleShape)
                                .padding(horizontal = 8.dp, vertical = 2.dp),
                        ) {
                            Text(
                                text = stringResource(R.string.devices_this_device),
                                color = Color(0xFF4CAF50),
                                fontSize = 9.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
                Spacer(Modifier.height(4.dp))
                run {
                    // Joins the optional parts with a bullet only when both exist. For example,
                    // platform "android" with version "2.1" gives "android  •  v2.1", version
                    // alone gives "v2.1", and neither gives an empty string, which takeIf turns
                    // into null.
                    val meta = buildString {
                        device.platform?.let { append(it) }
                        device.appVersion?.let {
                            if (isNotEmpty()) append("  •  ")
                            append("v$it")
                        }
                    }.takeIf { it.isNotEmpty() }
                    // A null result from takeIf means neither field was present, so the line is
                    // skipped and no empty Text takes up height.
                    if (!meta.isNullOrEmpty()) {
                        Text(
                            text = meta,
                            color = Color.White.copy(alpha = 0.45f),
                            fontSize = 11.sp,
                        )
                    }
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // A missing lastSeen hides the label entirely. A string that cannot be parsed
                // still shows something, through formatLastSeen's fallbacks.
                device.lastSeen?.let {
                    Text(
                        text = stringResource(R.string.devices_last_seen_label, formatLastSeen(it, locale)),
                        color = Color.White.copy(alpha = 0.4f),
                        fontSize = 10.sp,
                    )
                }
                // Delete button — only visible for non-current devices.
                if (!isCurrent) {
                    // The current device never gets this button, so it cannot be removed from this
                    // screen.
                    Spacer(Modifier.height(6.dp))
                    run {
                        // Scoped inside run so that the remembered focus flag belongs to the
                        // button alone; it only changes the label's alpha.
                        var buttonFocused by remember { mutableStateOf(false) }
                        Box(
                            modifier = Modifier
                                .touchClickable(onClick)
                                .tvClickable(
                                    onClick = onClick,
                                    onFocusChanged = { buttonFocused = it },
                                )
                                .padding(4.dp),
                        ) {
                            Text(
                                text = stringResource(R.string.devices_remove_button),
                                color = Color.White.copy(alpha = if (buttonFocused) 1f else 0.5f),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }
        }
    }
}

// ---------------------------------------------------------------------------
// Remove confirm dialog
// ---------------------------------------------------------------------------

@Composable
private fun RemoveConfirmDialog(
    device: RemoteDevice,
    state: TvDevicesViewModel.RemoveState,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    // Two requesters let each button hand focus to the other explicitly, instead of relying on
    // default focus search between them.
    val cancelFR = remember { FocusRequester() }
    val confirmFR = remember { FocusRequester() }
    // While Removing, both click handlers below return without acting and their labels are dimmed,
    // so a second confirm or cancel cannot fire mid-request.
    val isRemoving = state is TvDevicesViewModel.RemoveState.Removing
    val backdrop = LocalHazeState.current

    // After the dialog opens, move focus to the cancel button.
    LaunchedEffect(Unit) {
        // Gives the dialog window time to compose before focus is requested. Cancel is the first
        // target, so an accidental press does not confirm.
        delay(100)
        try {
            cancelFR.requestFocus()
        } catch (_: Exception) {
        }
    }

    // A full-screen dark scrim (alpha 0.82) is drawn over the list behind the dialog, in a dialog
    // window of its own, so taps, D-pad focus and Back stay in it and never reach the screen behind.
    Dialog(onDismissRequest = onCancel, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // usePlatformDefaultWidth = false lets this box fill the whole window, so the scrim covers
        // the screen while the 440dp card stays centered.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.82f)),
            contentAlignment = Alignment.Center,
        ) {
            val dialogShape = RoundedCornerShape(16.dp)
            val buttonShape = RoundedCornerShape(8.dp)
            Column(
                modifier = Modifier
                    .width(440.dp)
                    .clip(dialogShape)
                    .tvGlass(backdrop, TvGlassStyles.thin, dialogShape)
                    .padding(36.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.devices_remove_confirm_title),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(12.dp))
                // Uses the device name when one is present, otherwise a generic device string from
                // the base module's resources, never the raw id.
                Text(
                    text = stringResource(
                        R.string.devices_remove_confirm_body,
                        device.deviceName ?: stringResource(com.norteren.doevstream.R.string.common_device),
                    ),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                )
                Spacer(Modifier.height(28.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Cancel button — intercept D-pad RIGHT to move focus to Confirm.
                    var cancelFocused by remember { mutableStateOf(false) }
                    // Both touchClickable and tvClickable get the same isRemoving-guarded action,
                    // so the lock holds whichever input path fires the click.
                    Box(
                        modifier = Modifier
                            .clip(buttonShape)
                            .background(
                                if (cancelFocused) Color.White.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.1f),
                                buttonShape,
                            )
                            .border(if (cancelFocused) 2.dp else 0.dp, Color.White, buttonShape)
                            .focusRequester(cancelFR)
                            .onKeyEvent { evt ->
                                when {
                                    // Only the key-down of RIGHT is handled; the key-up and every
                                    // other key return false and continue through normal handling.
                                    evt.nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                                        evt.nativeKeyEvent.keyCode.dpad() == KeyEvent.KEYCODE_DPAD_RIGHT -> {
                                        // Returning true consumes the press, so focus moves only
                                        // to Confirm. A failure to focus is ignored and focus
                                        // stays on Cancel.
                                        try { confirmFR.requestFocus() } catch (_: Exception) { /* ignored */ }
                                        true
                                    }
                                    else -> false
                                }
                            }
                            .touchClickable { if (!isRemoving) onCancel() }
                            .tvClickable(
                                onClick = { if (!isRemoving) onCancel() },
                                onFocusChanged = { cancelFocused = it },
                            )
                            .padding(horizontal = 28.dp, vertical = 12.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.tv_account_cancel),
                            color = if (isRemoving) Color.White.copy(alpha = 0.4f) else Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    // Confirm button — intercept D-pad LEFT to move focus back to Cancel.
                    var confirmFocused by remember { mutableStateOf(false) }
                    // Unlike Cancel, the confirm background has a third state: while Removing it
                    // drops below the unfocused level, and its focus border is suppressed.
                    Box(
                        modifier = Modifier
                            .clip(buttonShape)
                            .background(
                                when {
                                    // isRemoving is tested first, so a focused button still looks
                                    // inactive during removal.
                                    isRemoving -> Color.White.copy(alpha = 0.1f)
                                    confirmFocused -> Color.White.copy(alpha = 0.25f)
                                    else -> Color.White.copy(alpha = 0.15f)
                                },
                                buttonShape,
                            )
                            .border(if (confirmFocused && !isRemoving) 2.dp else 0.dp, Color.White, buttonShape)
                            .focusRequester(confirmFR)
                            .onKeyEvent { evt ->
                                when {
                                    // Mirrors Cancel's handler: only the key-down of LEFT is
                                    // consumed, and it sends focus back to Cancel.
                                    evt.nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                                        evt.nativeKeyEvent.keyCode.dpad() == KeyEvent.KEYCODE_DPAD_LEFT -> {
                                        try { cancelFR.requestFocus() } catch (_: Exception) { /* ignored */ }
                                        true
                                    }
                                    else -> false
                                }
                            }
                            .touchClickable { if (!isRemoving) onConfirm() }
                            .tvClickable(
                                onClick = { if (!isRemoving) onConfirm() },
                                onFocusChanged = { confirmFocused = it },
                            )
                            .padding(horizontal = 28.dp, vertical = 12.dp),
                    ) {
                        Text(
                            text = stringResource(
                                if (isRemoving) R.string.devices_removing else R.string.devices_remove_button_confirm,
                            ),
                            color = if (isRemoving) Color.White.copy(alpha = 0.6f) else Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                }

                // Inline error message from removeState.
                if (state is TvDevicesViewModel.RemoveState.Error) {
                    // The dialog stays open on Error with Confirm enabled again, since only
                    // Removing blocks it, so the user can retry or cancel, and cancelling calls
                    // resetRemoveError.
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.devices_remove_failed),
                        color = TvColors.brandRed,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/** Formats an ISO-like timestamp as a locale-aware medium date. Returns the
 *  input unchanged if parsing yields no date, and its first ten characters if
 *  parsing fails. */
private fun formatLastSeen(iso: String, locale: Locale): String {
    // Returns a medium date in the given locale when the first 19 characters parse as a local
    // date-time, and falls back to the first 10 characters when parsing throws.
    return try {
        // Simple parse for dates without timezone: assume local device time.
        val cleaned = iso.take(19) // cut off anything beyond seconds
        // The pattern is parsed with Locale.US so that digits and separators are read the same
        // whatever the display locale. The parser uses the device's default time zone and default
        // lenient parsing, which rolls out-of-range fields over instead of failing.
        val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        // A full 19-character prefix with fractional seconds or a zone suffix has that tail cut
        // off by take(19), so the zone is ignored. Input of only 10 characters has no time part,
        // parse throws, and the catch returns the whole string.
        val parsed = fmt.parse(cleaned) ?: return iso
        // Only the date is shown; the parsed time of day is dropped by the date-only formatter.
        DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(parsed)
    } catch (_: Exception) {
        // Fallback: strip the time portion + everything past it.
        iso.take(10) // "yyyy-MM-dd"
    }
}
