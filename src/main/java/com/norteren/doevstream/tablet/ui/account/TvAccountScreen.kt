/*
 * Draws a D-pad-driven account side panel on the right edge, with the profile caption,
 * switch-profile, sign-out, device management and delete-account buttons, plus a Trakt block for
 * connecting, disconnecting and syncing, and four modal dialogs. State comes from three view
 * models, obtained by default with hiltViewModel and collected as Compose state. Three remembered
 * booleans decide which confirmation dialog is open. The device-code modal appears whenever the
 * Trakt auth state is authorizing and has a user code. Focus is steered by FocusRequesters: the
 * devices button gets focus on entry, each dialog retries focusing its cancel button, and a button
 * that opened a dialog by D-pad gets focus back once every dialog is closed. One BackHandler
 * closes the topmost open layer before it leaves the screen; dialogs only report dismiss and
 * confirm through callbacks, and the screen makes the view model calls.
 */
package com.norteren.doevstream.tablet.ui.account

import androidx.hilt.navigation.compose.hiltViewModel
import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.auth.AccountDeleteState
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel
import com.norteren.doevstream.tablet.ui.components.TvBackButton
import com.norteren.doevstream.tablet.ui.components.dpad
import com.norteren.doevstream.tablet.ui.components.touchClickable
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel
import com.norteren.doevstream.tablet.ui.theme.TvColors
import kotlinx.coroutines.delay
import unnamed.TraktAuthState
import unnamed.TraktReconnectNeeded
import unnamed.TraktSyncError
import unnamed.TraktSyncIdle
import unnamed.TraktSyncSuccess
import unnamed.TraktSyncing
import unnamed.BackfillDependencies

/**
 * TV account settings panel.
 * Shows profile info, Trakt integration and account actions.
 */
@Composable
fun TvAccountScreen(
    onBack: () -> Unit,
    onSwitchProfile: () -> Unit = {},
    onManageDevices: () -> Unit = {},
    viewModel: BackfillDependencies = hiltViewModel(),
    authViewModel: AuthViewModel = hiltViewModel(),
    profileViewModel: ProfileSelectorViewModel = hiltViewModel()
) {
    // Each collectAsState turns a view model flow into Compose state, so every emission recomposes
    // the panel; traktState feeds the Trakt block, the device-code modal and the first BackHandler
    // branch.
    val traktState by viewModel.authState.collectAsState()
    val traktUsername by viewModel.username.collectAsState()
    val syncState by viewModel.syncState.collectAsState()
    val profileState by profileViewModel.state.collectAsState()
    // activeProfileId is collected from a plain flow with a null initial value, so it stays null
    // until the flow emits and the profile rows are hidden during that time.
    val activeProfileId by profileViewModel.activeProfileId.collectAsState(initial = null)

    // The dialog flags are remembered local state: they survive recomposition but are lost when
    // the screen leaves composition, so every dialog is closed again when the screen is
    // re-entered.
    var showSignOutDialog by remember { mutableStateOf(false) }
    var showDisconnectDialog by remember { mutableStateOf(false) }
    var showDeleteAccountDialog by remember { mutableStateOf(false) }
    // deleteState drives DeleteAccountDialog and also guards BackHandler, so back is ignored while
    // the state is Deleting.
    val deleteState by authViewModel.deleteState.collectAsState()

    // There is one requester per button that needs focus on entry or may get focus back after a
    // dialog; traktFR is attached both to the connect button and to the disconnect button, and
    // only one of them is composed at a time.
    val traktFR = remember { FocusRequester() }
    val signOutFR = remember { FocusRequester() }
    val switchProfileFR = remember { FocusRequester() }
    val devicesFR = remember { FocusRequester() }
    val deleteFR = remember { FocusRequester() }

    // This is a direct call, not a collected flow, so it is re-evaluated only when some other
    // state change makes the screen recompose.
    val isSignedIn = authViewModel.getCurrentUserEmail() != null
    // Recomputed only when the active id or the profile list changes; it yields null when no
    // profile has a matching id, which includes the period while activeProfileId is still null.
    val currentProfile = remember(activeProfileId, profileState.profiles) {
        profileState.profiles.firstOrNull { it.id == activeProfileId }
    }

    // Each branch handles only the topmost layer, so one back press removes one layer. Example:
    // while Trakt is authorizing, back cancels auth and leaves the dialog flags untouched; with
    // the delete dialog open and deleteState Deleting, no branch matches and the press is ignored.
    BackHandler {
        if (traktState.isAuthorizing) {
            viewModel.cancelAuth()
        } else if (showDisconnectDialog) {
            showDisconnectDialog = false
        } else if (showSignOutDialog) {
            showSignOutDialog = false
        } else if (!showDeleteAccountDialog || deleteState !is AccountDeleteState.Deleting) {
            if (showDeleteAccountDialog) {
                showDeleteAccountDialog = false
                // Closing here calls resetDeleteState just as the dialog's own onDismiss does, so
                // both ways of closing leave the view model in the same state.
                authViewModel.resetDeleteState()
            } else {
                onBack()
            }
        }
    }

    // Button that opened the current dialog; gets focus back once all dialogs are closed
    var dialogOpener by remember { mutableStateOf<FocusRequester?>(null) }
    // Only the three confirmation dialogs count; the device-code modal does not affect focus
    // restoration.
    val hasOverlay = showSignOutDialog || showDeleteAccountDialog || showDisconnectDialog

    // Keyed on hasOverlay, so it restarts on every open or close. When a dialog opens it returns
    // at once. When the last dialog closes, it waits 50 ms and then focuses the stored opener. On
    // first composition dialogOpener is null, so nothing happens.
    LaunchedEffect(hasOverlay) {
        if (hasOverlay) return@LaunchedEffect
        val opener = dialogOpener ?: return@LaunchedEffect
        delay(50)
        try {
            opener.requestFocus()
        } catch (_: Exception) {}
        // The opener is cleared even when requestFocus threw, so a failed restore is not repeated
        // on a later close that had no D-pad opener.
        dialogOpener = null
    }

    // Runs once each time the screen enters composition; after 150 ms the devices button gets
    // focus, and if that requester is not attached yet the exception is swallowed and there is no
    // retry.
    LaunchedEffect(Unit) {
        delay(150)
        try {
            devicesFR.requestFocus()
        } catch (_: Exception) {}
    }

    // The panel is drawn above the touch layer that comes first in this Box; the Dialog
    // composables further down open their own windows above both.
    Box(modifier = Modifier.fillMaxSize()) {
        // Full-screen touch layer behind the side panel
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(Unit) { detectTapGestures { } }
        )

        // CenterEnd, together with the Column's fillMaxHeight, makes the panel a full-height strip
        // on the right edge.
        Box(modifier = Modifier.align(Alignment.CenterEnd)) {
            // The width is fixed at 204 dp; the drawBehind layers below are painted in order, each
            // on top of the previous one.
            Column(
                modifier = Modifier
                    .width(204.dp)
                    .fillMaxHeight()
                    .drawBehind {
                        // Base layer: a black gradient that is slightly less opaque at the bottom,
                        // alpha 0.78 at the top to 0.72 at the bottom.
                        drawRect(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.78f), Color.Black.copy(alpha = 0.72f))))
                        // A faint white wash over the base, fading from 0.06 to 0.03 alpha.
                        drawRect(Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.06f), Color.White.copy(alpha = 0.03f))))
                        // The top highlight fades from white to transparent over the first quarter
                        // of the panel; for example, on a panel 1000 px tall it ends at 250 px.
                        drawRect(
                            Brush.verticalGradient(
                                listOf(Color.White.copy(alpha = 0.12f), Color.Transparent),
                                startY = 0f,
                                endY = size.height * 0.25f
                            )
                        )
                        // A 1.5 dp bright stripe down the left edge, full height, drawn last so it
                        // lies above the other layers.
                        drawRect(
                            Brush.verticalGradient(
                                listOf(Color.White.copy(alpha = 0.5f), Color.White.copy(alpha = 0.18f), Color.White.copy(alpha = 0.35f))
                            ),
                            topLeft = Offset.Zero,
                            size = Size(1.5.dp.toPx(), size.height)
                        )
                    }
            ) {
                // ── Header ────────────────────────────────────────────────────────────
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .drawBehind {
                            // The header is painted as a white tint, then a highlight over its top
                            // 30 percent, then a bottom divider line.
                            drawRect(Color.White.copy(alpha = 0.16f))
                            drawRect(
                                Brush.verticalGradient(
                                    listOf(Color.White.copy(alpha = 0.35f), Color.Transparent),
                                    startY = 0f,
                                    endY = size.height * 0.3f
                                )
                            )
                            // The line is centred 0.5 dp above the bottom and has a 1 dp stroke,
                            // so it covers exactly the last 1 dp of the header; with the 48 dp
                            // height it runs from 47 dp to 48 dp and stays inside the bounds.
                            drawLine(
                                color = Color.White.copy(alpha = 0.18f),
                                start = Offset(0f, size.height - 0.5.dp.toPx()),
                                end = Offset(size.width, size.height - 0.5.dp.toPx()),
                                strokeWidth = 1.dp.toPx()
                            )
                        },
                    contentAlignment = Alignment.CenterStart
                ) {
                    Row(
                        modifier = Modifier.padding(start = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This button calls onBack directly and does not go through BackHandler's
                        // checks.
                        TvBackButton(onClick = onBack, size = 32.dp)
                        Spacer(modifier = Modifier.width(8.dp))

                        Text(
                            text = stringResource(R.string.tv_account_account),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }

                // ── Profile & account actions ─────────────────────────────────────────
                Column(modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp)) {
                    // The caption needs both a signed-in user and a resolved profile; it shows the
                    // profile name, not the account email.
                    if (isSignedIn && currentProfile != null) {
                        Text(
                            text = stringResource(R.string.tv_account_signed_in_as),
                            color = Color.White.copy(alpha = 0.4f),
                            fontSize = 8.sp
                        )
                        Text(
                            text = currentProfile.name,
                            color = Color.White.copy(alpha = 0.7f),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        Spacer(modifier = Modifier.height(6.dp))
                    }

                    // Switch profile is shown whenever a profile is resolved, whatever the value
                    // of isSignedIn.
                    if (currentProfile != null) {
                        Spacer(modifier = Modifier.height(4.dp))
                        val switchShape = RoundedCornerShape(3.dp)
                        // A focus flag local to this button; tvClickable's onFocusChanged sets it,
                        // and the background, border and text colour read it.
                        var switchFocused by remember { mutableStateOf(false) }
                        // Clip and background come before the click modifiers so the fill follows
                        // the rounded shape; padding comes last, so it pads the text inside the
                        // clickable area.
                        Box(
                            modifier = Modifier
                                .clip(switchShape)
                                .background(
                                    if (switchFocused) Color.White.copy(alpha = 0.15f) else Color.White.copy(alpha = 0.06f),
                                    switchShape
                                )
                                .border(if (switchFocused) 1.dp else 0.dp, Color.White, switchShape)
                                .focusRequester(switchProfileFR)
                                .touchClickable(onSwitchProfile)
                                .tvClickable(onClick = onSwitchProfile, onFocusChanged = { switchFocused = it })
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.tv_account_switch_profile),
                                color = if (switchFocused) Color.White else Color.White.copy(alpha = 0.7f),
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        Spacer(modifier = Modifier.height(6.dp))
                    }

                    val signOutShape = RoundedCornerShape(3.dp)
                    var signOutFocused by remember { mutableStateOf(false) }
                    // Only the D-pad path records signOutFR as dialogOpener; opening by touch
                    // leaves it null, so no focus is restored after that dialog closes.
                    Box(
                        modifier = Modifier
                            .clip(signOutShape)
                            .background(
                                if (signOutFocused) Color(0xFF4A0610) else Color(0xFFED1C24).copy(alpha = 0.15f),
                                signOutShape
                            )
                            .border(
                                if (signOutFocused) 1.dp else 0.dp,
                                if (signOutFocused) TvColors.brandRed else Color.Transparent,
                                signOutShape
                            )
                            .focusRequester(signOutFR)
                            .touchClickable { showSignOutDialog = true }
                            .tvClickable(
                                onClick = {
                                    showSignOutDialog = true
                                    dialogOpener = signOutFR
                                },
                                onFocusChanged = { signOutFocused = it }
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.tv_account_sign_out),
                            color = if (signOutFocused) TvColors.brandRed else Color(0xFFED1C24).copy(alpha = 0.8f),
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))

                    // The devices button opens no dialog here; it calls onManageDevices, which
                    // defaults to a no-op, and it is the button focused on entry.
                    val devicesShape = RoundedCornerShape(3.dp)
                    var devicesFocused by remember { mutableStateOf(false) }
                    Box(
                        modifier = Modifier
                            .clip(devicesShape)
                            .background(Color.White.copy(alpha = if (devicesFocused) 0.15f else 0.06f), devicesShape)
                            .border(if (devicesFocused) 1.dp else 0.dp, Color.White, devicesShape)
                            .focusRequester(devicesFR)
                            .touchClickable(onManageDevices)
                            .tvClickable(onClick = onManageDevices, onFocusChanged = { devicesFocused = it })
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.devices_manage_button),
                            color = if (devicesFocused) Color.White else Color.White.copy(alpha = 0.7f),
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))

                    val deleteShape = RoundedCornerShape(3.dp)
                    var deleteFocused by remember { mutableStateOf(false) }
                    // The fill is transparent at rest, so only the red border and the brighter
                    // text mark focus. Opening by D-pad records deleteFR, so focus comes back here
                    // once the dialog closes.
                    Box(
                        modifier = Modifier
                            .clip(deleteShape)
                            .background(Color.Transparent, deleteShape)
                            .border(
                                if (deleteFocused) 1.dp else 0.dp,
                                if (deleteFocused) TvColors.brandRed else Color.Transparent,
                                deleteShape
                            )
                            .touchClickable { showDeleteAccountDialog = true }
                            .focusRequester(deleteFR)
                            .tvClickable(
                                onClick = {
                                    showDeleteAccountDialog = true
                                    dialogOpener = deleteFR
                                },
                                onFocusChanged = { deleteFocused = it }
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.account_delete_account),
                            color = if (deleteFocused) TvColors.brandRed else Color(0xFFED1C24).copy(alpha = 0.5f),
                            fontSize = 8.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }

                // A 1 dp divider between the account actions and the Trakt block.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color.White.copy(alpha = 0.15f))
                )

                // ── Trakt ─────────────────────────────────────────────────────────────
                Column(modifier = Modifier.padding(8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .clip(RoundedCornerShape(3.dp))
                                .background(Color(0xFFED1C24).copy(alpha = 0.2f)),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Refresh,
                                contentDescription = null,
                                modifier = Modifier.size(11.dp),
                                tint = Color(0xFFED1C24)
                            )
                        }
                        Spacer(modifier = Modifier.width(5.dp))
                        // weight(1f) gives this column all the remaining width, which pushes the
                        // check icon to the end edge.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = "Trakt",
                                color = Color.White,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            // There are three cases: connected with a username shows that name,
                            // connected without one uses a generic label, and otherwise the
                            // not-connected text is shown. The !! is needed because a delegated
                            // property cannot be smart-cast, even right after the null check in
                            // the same condition.
                            val status = if (traktState.isConnected && traktUsername != null) {
                                stringResource(R.string.tv_account_trakt_connected_as, traktUsername!!)
                            } else if (traktState.isConnected) {
                                stringResource(R.string.tv_account_trakt_connected)
                            } else {
                                stringResource(R.string.tv_account_trakt_not_connected)
                            }
                            // Green is chosen only from isConnected, whether or not a username is
                            // known.
                            Text(
                                text = status,
                                color = if (traktState.isConnected) Color(0xFF4CAF50) else Color.White.copy(alpha = 0.5f),
                                fontSize = 8.sp
                            )
                        }
                        // The check icon follows isConnected alone, like the status colour.
                        if (traktState.isConnected) {
                            Icon(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = null,
                                modifier = Modifier.size(10.dp),
                                tint = Color(0xFF4CAF50)
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(6.dp))

                    Text(
                        text = stringResource(R.string.tv_account_trakt_sync_desc),
                        color = Color.White.copy(alpha = 0.55f),
                        fontSize = 7.sp
                    )

                    Spacer(modifier = Modifier.height(6.dp))

                    // One shape shared by every button in the Trakt block.
                    val traktShape = RoundedCornerShape(3.dp)
                    // When connected, a disconnect button and a sync-state control are shown; when
                    // not connected, a single connect button is shown. Both branches attach
                    // traktFR, so the requester always points at whichever button is composed.
                    if (traktState.isConnected) {
                        // Remembered inside the branch, so the flag starts again at false each
                        // time the connection state flips and the branch re-enters composition.
                        var disconnectFocused by remember { mutableStateOf(false) }
                        // The D-pad path records traktFR as dialogOpener before the disconnect
                        // dialog opens; a touch opens it without recording anything.
                        Box(
                            modifier = Modifier
                                .clip(traktShape)
                                .background(
                                    if (disconnectFocused) Color(0xFF4A0610) else Color.White.copy(alpha = 0.1f),
                                    traktShape
                                )
                                .border(
                                    if (disconnectFocused) 1.dp else 0.dp,
                                    if (disconnectFocused) TvColors.brandRed else Color.Transparent,
                                    traktShape
                                )
                                .focusRequester(traktFR)
                                .touchClickable { showDisconnectDialog = true }
                                .tvClickable(
                                    onClick = {
                                        showDisconnectDialog = true
                                        dialogOpener = traktFR
                                    },
                                    onFocusChanged = { disconnectFocused = it }
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.tv_account_disconnect),
                                color = if (disconnectFocused) TvColors.brandRed else Color.White.copy(alpha = 0.8f),
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))

                        // Binding syncState to a local value lets each branch smart-cast sync to
                        // its subtype and read imported, exported or message.
                        when (val sync = syncState) {
                            is TraktSyncIdle -> {
                                // Tap or selection calls syncHistory. This button has no
                                // focusRequester, so it is reached only by ordinary D-pad focus
                                // movement.
                                var syncFocused by remember { mutableStateOf(false) }
                                Box(
                                    modifier = Modifier
                                        .clip(traktShape)
                                        .background(Color.White.copy(alpha = if (syncFocused) 0.18f else 0.07f), traktShape)
                                        .border(if (syncFocused) 1.dp else 0.dp, Color.White, traktShape)
                                        .touchClickable { viewModel.syncHistory() }
                                        .tvClickable(
                                            onClick = { viewModel.syncHistory() },
                                            onFocusChanged = { syncFocused = it }
                                        )
                                        .padding(horizontal = 8.dp, vertical = 4.dp)
                                ) {
                                    Text(
                                        text = stringResource(R.string.tv_account_trakt_sync_history),
                                        color = if (syncFocused) Color.White else Color.White.copy(alpha = 0.7f),
                                        fontSize = 8.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                }
                            }
                            is TraktSyncing -> {
                                // While syncing, only a spinner and a label are shown; nothing in
                                // this branch can take focus or be clicked.
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(8.dp),
                                        color = TvColors.brandRed,
                                        strokeWidth = 1.5.dp
                                    )
                                    Spacer(modifier = Modifier.width(4.dp))
                                    Text(
                                        text = stringResource(R.string.tv_account_trakt_syncing),
                                        color = Color.White.copy(alpha = 0.6f),
                                        fontSize = 8.sp
                                    )
                                }
                            }
                            is TraktSyncSuccess -> {
                                val imported = sync.imported
                                val exported = sync.exported
                                // Example: imported 0 and exported 0 gives the up-to-date text;
                                // imported 3 and exported 1 formats both counts into the success
                                // string.
                                val message = if (imported == 0 && exported == 0) {
                                    stringResource(R.string.tv_account_trakt_sync_up_to_date)
                                } else {
                                    stringResource(R.string.tv_account_trakt_sync_success, imported, exported)
                                }
                                Text(
                                    text = message,
                                    color = Color(0xFF4CAF50),
                                    fontSize = 8.sp
                                )
                                // Result is shown for a few seconds, then cleared
                                LaunchedEffect(Unit) {
                                    // Keyed on Unit inside this branch, the 4-second timer starts
                                    // when the Success branch enters composition and is cancelled
                                    // if syncState leaves Success first; a new Success value that
                                    // arrives while this branch is still shown does not restart
                                    // it.
                                    delay(4000)
                                    viewModel.resetSyncState()
                                }
                            }
                            is TraktReconnectNeeded -> {
                                // This string comes from the com.norteren.doevstream R class, not the
                                // tablet one. Only D-pad selection is wired here, and it calls
                                // resetSyncState.
                                Text(
                                    text = stringResource(com.norteren.doevstream.R.string.trakt_reconnect_needed),
                                    modifier = Modifier
                                        .tvClickable(onClick = { viewModel.resetSyncState() })
                                        .padding(horizontal = 8.dp, vertical = 4.dp),
                                    color = TvColors.brandRed,
                                    fontSize = 7.sp
                                )
                            }
                            is TraktSyncError -> {
                                // The error text comes straight from the state's message; tapping
                                // it or selecting it with the D-pad calls resetSyncState.
                                var errorFocused by remember { mutableStateOf(false) }
                                Box(
                                    modifier = Modifier
                                        .clip(traktShape)
                                        .background(Color.Transparent, traktShape)
                                        .border(if (errorFocused) 1.dp else 0.dp, TvColors.brandRed, traktShape)
                                        .touchClickable { viewModel.resetSyncState() }
                                        .tvClickable(
                                            onClick = { viewModel.resetSyncState() },
                                            onFocusChanged = { errorFocused = it }
                                        )
                                        .padding(horizontal = 8.dp, vertical = 4.dp)
                                ) {
                                    Text(
                                        text = sync.message,
                                        color = TvColors.brandRed,
                                        fontSize = 7.sp
                                    )
                                }
                            }
                        }
                    } else {
                        // connect() only starts authorization; the device-code modal below is
                        // opened by the authorizing state with a user code that follows.
                        var connectFocused by remember { mutableStateOf(false) }
                        Box(
                            modifier = Modifier
                                .clip(traktShape)
                                .background(
                                    if (connectFocused) TvColors.brandRed else TvColors.brandRed.copy(alpha = 0.8f),
                                    traktShape
                                )
                                .border(if (connectFocused) 1.dp else 0.dp, Color.White, traktShape)
                                .focusRequester(traktFR)
                                .touchClickable { viewModel.connect() }
                                .tvClickable(
                                    onClick = { viewModel.connect() },
                                    onFocusChanged = { connectFocused = it }
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.tv_account_connect_trakt),
                                color = Color.White,
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }

        // ── Trakt Device Code Modal ───────────────────────────────────────────
        if (traktState.isAuthorizing && traktState.userCode != null) {
            // Both conditions are required, so an authorizing state that has no userCode yet shows
            // nothing. The modal's cancel and the first BackHandler branch both end in cancelAuth.
            DeviceCodeModal(
                state = traktState,
                onCancel = { viewModel.cancelAuth() }
            )
        }

        // ── Disconnect Confirmation Dialog ────────────────────────────────────
        if (showDisconnectDialog) {
            // Confirm calls disconnect and then closes the dialog; once hasOverlay turns false,
            // the effect above returns focus to traktFR if the dialog was opened by D-pad.
            DisconnectDialog(
                onDismiss = { showDisconnectDialog = false },
                onConfirm = {
                    viewModel.disconnect()
                    showDisconnectDialog = false
                }
            )
        }

        // ── Sign Out Confirmation Dialog ──────────────────────────────────────
        if (showSignOutDialog) {
            // The flag is cleared before logout is requested, so the dialog is already gone when
            // the view model reacts.
            SignOutDialog(
                onDismiss = { showSignOutDialog = false },
                onConfirm = {
                    showSignOutDialog = false
                    authViewModel.logout()
                }
            )
        }

        // ── Delete Account Dialog ─────────────────────────────────────────────
        if (showDeleteAccountDialog) {
            // Confirm does not close the dialog; only onDismiss or onSuccess does that, and both
            // also call resetDeleteState.
            DeleteAccountDialog(
                state = deleteState,
                onDismiss = {
                    showDeleteAccountDialog = false
                    authViewModel.resetDeleteState()
                },
                onConfirm = {
                    authViewModel.deleteAccount()
                },
                onSuccess = {
                    showDeleteAccountDialog = false
                    authViewModel.resetDeleteState()
                }
            )
        }
    }
}

/**
 * Shows the Trakt device code and verification text with a countdown of the code's lifetime; it
 * calls onCancel when the countdown ends, when the user cancels, or on a dismiss request.
 */
@Composable
private fun DeviceCodeModal(
    state: TraktAuthState,
    onCancel: () -> Unit
) {
    // Seconds left, set from expiresIn each time that value changes; it falls back to 300 when
    // expiresIn is null.
    var secondsRemaining by remember(state.expiresIn) { mutableIntStateOf(state.expiresIn ?: 300) }
    val cancelFR = remember { FocusRequester() }

    // Counts down by one every second. Because it is keyed on expiresIn, a new value restarts the
    // loop from the freshly reset counter. With a starting value of 0 or below the loop is skipped
    // and onCancel runs at once.
    LaunchedEffect(state.expiresIn) {
        while (secondsRemaining > 0) {
            delay(1000)
            secondsRemaining--
        }
        // Reached only when the countdown finishes; if the modal leaves composition first, the
        // effect is cancelled and onCancel is not called from here.
        onCancel()
    }

    // Retries until the cancel button is attached and can take focus
    LaunchedEffect(Unit) {
        // Up to five tries: the first after 100 ms, the rest 50 ms apart, about 300 ms in total.
        // The first success returns from the effect; after the fifth failure focus is left where
        // it is.
        repeat(5) { attempt ->
            delay(if (attempt == 0) 100L else 50L)
            try {
                cancelFR.requestFocus()
                return@LaunchedEffect
            } catch (_: Exception) {}
        }
    }

    // usePlatformDefaultWidth = false lets the scrim Box fill the whole dialog window; a back
    // press or an outside dismiss goes to onCancel.
    Dialog(onDismissRequest = onCancel, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.82f)),
            contentAlignment = Alignment.Center
        ) {
            val shape = RoundedCornerShape(16.dp)
            Column(
                modifier = Modifier
                    .width(480.dp)
                    .clip(shape)
                    .background(Color(0xFF1A1A1A), shape)
                    .border(1.dp, Color.White.copy(alpha = 0.15f), shape)
                    .padding(40.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.tv_account_connect_to_trakt),
                    color = Color.White,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(R.string.tv_account_visit_url),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(16.dp))

                // A fixed fallback text is shown when the auth state has no verificationUrl.
                Text(
                    text = state.verificationUrl ?: "trakt.tv/activate",
                    color = Color(0xFFED1C24),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.tv_account_enter_code),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp
                )

                Spacer(modifier = Modifier.height(12.dp))

                Box(
                    modifier = Modifier
                        .background(Color.White.copy(alpha = 0.08f), RoundedCornerShape(8.dp))
                        .padding(horizontal = 32.dp, vertical = 16.dp)
                ) {
                    Text(
                        text = state.userCode ?: "",
                        color = Color.White,
                        fontSize = 40.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 8.sp
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = Color.White.copy(alpha = 0.5f),
                        strokeWidth = 2.dp
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    // Example: 125 seconds gives minutes 2 and seconds 5, padded to "2:05"; 600
                    // gives "10:00".
                    val minutes = secondsRemaining / 60
                    val seconds = secondsRemaining % 60
                    Text(
                        text = stringResource(R.string.tv_account_waiting_expires, "$minutes:${seconds.toString().padStart(2, '0')}"),
                        color = Color.White.copy(alpha = 0.5f),
                        fontSize = 13.sp
                    )
                }

                Spacer(modifier = Modifier.height(28.dp))

                val buttonShape = RoundedCornerShape(8.dp)
                // Cancel is the only focusable element in the modal, and it is the target of the
                // focus retry above.
                var isFocused by remember { mutableStateOf(false) }
                Box(
                    modifier = Modifier
                        .clip(buttonShape)
                        .background(Color.White.copy(alpha = if (isFocused) 0.2f else 0.1f), buttonShape)
                        .border(if (isFocused) 2.dp else 0.dp, Color.White, buttonShape)
                        .focusRequester(cancelFR)
                        .touchClickable(onCancel)
                        .tvClickable(onClick = onCancel, onFocusChanged = { isFocused = it })
                        .padding(horizontal = 32.dp, vertical = 12.dp)
                ) {
                    Text(
                        text = stringResource(R.string.tv_account_cancel),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

/**
 * A two-button confirmation for disconnecting Trakt. Cancel takes focus first, and the left and
 * right keys move between the two buttons through explicit handlers, not the default focus search.
 */
@Composable
private fun DisconnectDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Each button owns one requester; the other button's key handler uses it to move focus across.
    val cancelFR = remember { FocusRequester() }
    val confirmFR = remember { FocusRequester() }
    // Retries until the cancel button is attached and can take focus
    LaunchedEffect(Unit) {
        repeat(5) { attempt ->
            delay(if (attempt == 0) 100L else 50L)
            try {
                cancelFR.requestFocus()
                return@LaunchedEffect
            } catch (_: Exception) {}
        }
    }
    // Back or an outside press goes to onDismiss, just as the cancel button does.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.75f)),
            contentAlignment = Alignment.Center
        ) {
            val shape = RoundedCornerShape(16.dp)
            val buttonShape = RoundedCornerShape(8.dp)
            Column(
                modifier = Modifier
                    .width(400.dp)
                    .clip(shape)
                    .background(Color(0xFF1A1A1A), shape)
                    .border(1.dp, Color.White.copy(alpha = 0.15f), shape)
                    .padding(36.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.tv_account_disconnect_trakt_title),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.tv_account_disconnect_trakt_desc),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(28.dp))

                // spacedBy with CenterHorizontally keeps 16 dp between the buttons and centres the
                // pair in the card.
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)) {
                    var cancelFocused by remember { mutableStateOf(false) }
                    Box(
                        modifier = Modifier
                            .clip(buttonShape)
                            .background(if (cancelFocused) Color.White.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.1f), buttonShape)
                            .border(if (cancelFocused) 2.dp else 0.dp, Color.White, buttonShape)
                            .focusRequester(cancelFR)
                            .onPreviewKeyEvent { event ->
                                if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                                    dpad(event.nativeKeyEvent.keyCode) == KeyEvent.KEYCODE_DPAD_RIGHT
                                ) {
                                    // Preview handlers run before the button's own key handling. A
                                    // key-down that dpad maps to the right key moves focus to
                                    // confirm and is consumed; key-up events and every other key
                                    // return false and pass on.
                                    try {
                                        confirmFR.requestFocus()
                                    } catch (_: Exception) {}
                                    // The press is consumed even if requestFocus threw, so the
                                    // default focus search never handles it.
                                    true
                                } else {
                                    false
                                }
                            }
                            .touchClickable(onDismiss)
                            .tvClickable(onClick = onDismiss, onFocusChanged = { cancelFocused = it })
                            .padding(horizontal = 28.dp, vertical = 12.dp)
                    ) {
                        Text(stringResource(R.string.tv_account_cancel), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    }

                    var disconnectFocused by remember { mutableStateOf(false) }
                    Box(
                        modifier = Modifier
                            .clip(buttonShape)
                            .background(if (disconnectFocused) Color(0xFF4A0610) else Color.White.copy(alpha = 0.1f), buttonShape)
                            .border(
                                if (disconnectFocused) 2.dp else 0.dp,
                                if (disconnectFocused) TvColors.brandRed else Color.Transparent,
                                buttonShape
                            )
                            .focusRequester(confirmFR)
                            .onPreviewKeyEvent { event ->
                                if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                                    dpad(event.nativeKeyEvent.keyCode) == KeyEvent.KEYCODE_DPAD_LEFT
                                ) {
                                    // The mirror of the cancel handler: left on the confirm button
                                    // moves focus back to cancel.
                                    try {
                                        cancelFR.requestFocus()
                                    } catch (_: Exception) {}
                                    // Consumed here too, so left never leaves the pair of buttons.
                                    true
                                } else {
                                    false
                                }
                            }
                            .touchClickable(onConfirm)
                            .tvClickable(onClick = onConfirm, onFocusChanged = { disconnectFocused = it })
                            .padding(horizontal = 28.dp, vertical = 12.dp)
                    ) {
                        Text(
                            stringResource(R.string.tv_account_disconnect),
                            color = if (disconnectFocused) TvColors.brandRed else Color.White.copy(alpha = 0.8f),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}

/**
 * The same layout and focus rules as DisconnectDialog, for signing out; the caller decides what
 * confirm does.
 */
@Composable
private fun SignOutDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val cancelFR = remember { FocusRequester() }
    val confirmFR = remember { FocusRequester() }
    // Retries until the cancel button is attached and can take focus
    LaunchedEffect(Unit) {
        // A 100 ms first wait and then 50 ms between tries, five in all, the same as in the other
        // dialogs.
        repeat(5) { attempt ->
            delay(if (attempt == 0) 100L else 50L)
            try {
                cancelFR.requestFocus()
                return@LaunchedEffect
            } catch (_: Exception) {}
        }
    }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.75f)),
            contentAlignment = Alignment.Center
        ) {
            val shape = RoundedCornerShape(16.dp)
            val buttonShape = RoundedCornerShape(8.dp)
            Column(
                modifier = Modifier
                    .width(400.dp)
                    .clip(shape)
                    .background(Color(0xFF1A1A1A), shape)
                    .border(1.dp, Color.White.copy(alpha = 0.15f), shape)
                    .padding(36.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.tv_account_sign_out_title),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.tv_account_sign_out_desc),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(28.dp))

                Row(horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)) {
                    var cancelFocused by remember { mutableStateOf(false) }
                    Box(
                        modifier = Modifier
                            .clip(buttonShape)
                            .background(if (cancelFocused) Color.White.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.1f), buttonShape)
                            .border(if (cancelFocused) 2.dp else 0.dp, Color.White, buttonShape)
                            .focusRequester(cancelFR)
                            .onPreviewKeyEvent { event ->
                                if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                                    dpad(event.nativeKeyEvent.keyCode) == KeyEvent.KEYCODE_DPAD_RIGHT
                                ) {
                                    // Right on cancel jumps to the sign-out button; only key-down
                                    // events are handled, so key-up events pass on.
                                    try {
                                        confirmFR.requestFocus()
                                    } catch (_: Exception) {}
                                    true
                                } else {
                                    false
                                }
                            }
                            .touchClickable(onDismiss)
                            .tvClickable(onClick = onDismiss, onFocusChanged = { cancelFocused = it })
                            .padding(horizontal = 28.dp, vertical = 12.dp)
                    ) {
                        Text(stringResource(R.string.tv_account_cancel), color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    }

                    var signOutFocused by remember { mutableStateOf(false) }
                    Box(
                        modifier = Modifier
                            .clip(buttonShape)
                            .background(if (signOutFocused) Color(0xFF4A0610) else Color.White.copy(alpha = 0.1f), buttonShape)
                            .border(
                                if (signOutFocused) 2.dp else 0.dp,
                                if (signOutFocused) TvColors.brandRed else Color.Transparent,
                                buttonShape
                            )
                            .focusRequester(confirmFR)
                            .onPreviewKeyEvent { event ->
                                if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                                    dpad(event.nativeKeyEvent.keyCode) == KeyEvent.KEYCODE_DPAD_LEFT
                                ) {
                                    // Left on the sign-out button returns to cancel, so the two
                                    // buttons form a closed loop for the horizontal keys.
                                    try {
                                        cancelFR.requestFocus()
                                    } catch (_: Exception) {}
                                    true
                                } else {
                                    false
                                }
                            }
                            .touchClickable(onConfirm)
                            .tvClickable(onClick = onConfirm, onFocusChanged = { signOutFocused = it })
                            .padding(horizontal = 28.dp, vertical = 12.dp)
                    ) {
                        Text(
                            stringResource(R.string.tv_account_sign_out),
                            color = if (signOutFocused) TvColors.brandRed else Color.White.copy(alpha = 0.8f),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }
        }
    }
}

/**
 * A delete confirmation that stays open while the deletion runs. isDeleting blocks dismiss, cancel
 * and confirm; Success closes the dialog through onSuccess; Error adds a failure line and leaves
 * confirm usable for another try.
 */
@Composable
private fun DeleteAccountDialog(
    state: AccountDeleteState,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onSuccess: () -> Unit
) {
    val cancelFR = remember { FocusRequester() }
    val confirmFR = remember { FocusRequester() }
    // Derived again on every recomposition, so every guard below follows the latest state the
    // caller passed.
    val isDeleting = state is AccountDeleteState.Deleting
    // Retries until the cancel button is attached and can take focus
    LaunchedEffect(Unit) {
        repeat(5) { attempt ->
            delay(if (attempt == 0) 100L else 50L)
            try {
                cancelFR.requestFocus()
                return@LaunchedEffect
            } catch (_: Exception) {}
        }
    }
    // Restarts whenever a new state value arrives; onSuccess runs when that value is Success, and
    // other states do nothing here.
    LaunchedEffect(state) {
        if (state is AccountDeleteState.Success) onSuccess()
    }
    val shape = RoundedCornerShape(16.dp)
    val buttonShape = RoundedCornerShape(8.dp)
    // A back press or an outside tap is ignored while the deletion is running.
    Dialog(onDismissRequest = { if (!isDeleting) onDismiss() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.82f)), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier.width(440.dp).clip(shape).background(Color(0xFF1A1A1A), shape)
                    .border(1.dp, Color.White.copy(alpha = 0.15f), shape).padding(36.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(stringResource(R.string.account_delete_title), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Spacer(modifier = Modifier.height(12.dp))
                Text(stringResource(R.string.account_delete_warning), color = Color.White.copy(alpha = 0.6f), fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 20.sp)
                Spacer(modifier = Modifier.height(28.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)) {
                    var cancelFocused by remember { mutableStateOf(false) }
                    Box(
                        modifier = Modifier.clip(buttonShape)
                            .background(Color.White.copy(alpha = if (cancelFocused) 0.2f else 0.1f), buttonShape)
                            .border(if (cancelFocused) 2.dp else 0.dp, Color.White, buttonShape)
                            .focusRequester(cancelFR)
                            .onPreviewKeyEvent { event ->
                                if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                                    dpad(event.nativeKeyEvent.keyCode) == KeyEvent.KEYCODE_DPAD_RIGHT
                                ) {
                                    // Right moves to the delete button even while deleting; the
                                    // guard sits only in the click handlers.
                                    try {
                                        confirmFR.requestFocus()
                                    } catch (_: Exception) {}
                                    true
                                } else {
                                    false
                                }
                            }
                            .touchClickable { if (!isDeleting) onDismiss() }
                            .tvClickable(onClick = { if (!isDeleting) onDismiss() }, onFocusChanged = { cancelFocused = it })
                            .padding(horizontal = 28.dp, vertical = 12.dp)
                    ) {
                        // The cancel label is dimmed to 0.4 alpha while deleting, matching its
                        // disabled click handler.
                        Text(stringResource(R.string.tv_account_cancel), color = if (isDeleting) Color.White.copy(alpha = 0.4f) else Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    }
                    var deleteFocused by remember { mutableStateOf(false) }
                    // The background chooses deleting first, then focused, then resting brand red,
                    // so the in-progress look wins even when the button has focus.
                    Box(
                        modifier = Modifier.clip(buttonShape)
                            .background(
                                if (isDeleting) Color(0xFF4A0610).copy(alpha = 0.5f)
                                else if (deleteFocused) Color(0xFF4A0610)
                                else TvColors.brandRed,
                                buttonShape
                            )
                            .border(if (deleteFocused && !isDeleting) 2.dp else 0.dp, Color.White, buttonShape)
                            .focusRequester(confirmFR)
                            .onPreviewKeyEvent { event ->
                                if (event.nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                                    dpad(event.nativeKeyEvent.keyCode) == KeyEvent.KEYCODE_DPAD_LEFT
                                ) {
                                    // Left goes back to cancel under the same key-down-only rule
                                    // as the other handlers.
                                    try {
                                        cancelFR.requestFocus()
                                    } catch (_: Exception) {}
                                    true
                                } else {
                                    false
                                }
                            }
                            .touchClickable { if (!isDeleting) onConfirm() }
                            .tvClickable(onClick = { if (!isDeleting) onConfirm() }, onFocusChanged = { deleteFocused = it })
                            .padding(horizontal = 28.dp, vertical = 12.dp)
                    ) {
                        // The label switches to the deleting text for as long as the request runs.
                        Text(stringResource(if (isDeleting) R.string.account_deleting else R.string.account_delete_button), color = if (isDeleting) Color.White.copy(alpha = 0.6f) else Color.White, fontSize = 15.sp, fontWeight = FontWeight.Medium)
                    }
                }
                // On Error both buttons stay active, so the user can try again or cancel; the text
                // is a fixed string, not details taken from the state.
                if (state is AccountDeleteState.Error) {
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(stringResource(R.string.account_delete_failed), color = TvColors.brandRed, fontSize = 13.sp, textAlign = TextAlign.Center)
                }
            }
        }
    }
}
