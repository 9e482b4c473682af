/*
 * Puts the WireGuard VPN into the tablet UI as a status dot for the top bar and as a section of
 * the settings panel. Indicator reads the settings and status flows of WireGuardVpnManager, while
 * PanelBody reads the profile list, settings and status from AboutViewModel. PanelBody keeps four
 * pieces of remembered UI state: the import parse result, the unreadable-file flag, the paste text
 * and the profile being removed. The file launcher and the paste Save both write into that state,
 * and the error lines below read it. Connecting goes through Android's VPN consent first and calls
 * addEntry with the stored mode once consent is held.
 */
package com.norteren.doevstream.tablet.vpn

import android.app.Activity
import android.net.VpnService
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors
import unnamed.AboutViewModel
import unnamed.ConnectedState
import unnamed.ConfigError
import unnamed.FilePickAction
import unnamed.ChipButtons
import unnamed.PasteAction
import unnamed.VpnAction
import unnamed.VpnFileImport
import unnamed.VpnPanelRows
import unnamed.VpnProfile
import unnamed.VpnState
import unnamed.ToggleActionHandler
import unnamed.VpnStatus
import unnamed.WireGuardVpnManager

/** Tablet entry points for the WireGuard VPN. */
object FlavorVpn {

    /**
     * This green is shared by the connected dot, the status line while connected and the mark on
     * the active profile, so changing it here changes all three.
     */
    private val connectedColor = Color(0xFF2ECC71)

    /**
     * The top bar's VPN mark: a dot in the tunnel's status colour while the VPN setting is on
     * (connected green, connecting amber, failed brand red, down grey); nothing while it is off.
     */
    @Composable
    fun Indicator(modifier: Modifier) {
        val context = LocalContext.current
        // remember keeps the manager across recompositions, so instance(context) runs only when
        // the indicator first enters the composition.
        val manager = remember { WireGuardVpnManager.instance(context) }
        val settings by manager.settingsStore.settingsState.collectAsState()
        val status by manager.statusState.collectAsState()
        // The settings value is cast to VpnState. When the setting is off the function returns
        // before drawing anything, so the dot takes no space.
        if (!(settings as VpnState).enabled) return
        // ConnectedState is matched by type and Connecting by equality. Any other status, such as
        // Disconnected, falls to the grey of textTertiary.
        val color = when (status) {
            is ConnectedState -> connectedColor
            VpnStatus.Connecting -> Color(0xFFF5A623)
            is VpnStatus.Failed -> TvColors.brandRed
            else -> TvColors.textTertiary
        }
        // The caller's modifier comes first, so its placement and padding apply before the fixed 8
        // dp circle.
        Box(modifier.size(8.dp).background(color, CircleShape))
    }

    /** The settings panel's entry name. */
    @Composable
    fun settingsLabel(): String = stringResource(R.string.vpn_settings_title)

    /**
     * The settings panel's VPN section, on AboutViewModel (the VPN-profile model): the tunnel's
     * status with Connect / Disconnect, the auto-connect setting, a profile imported from a
     * WireGuard config file or pasted text, and the stored profiles (the active one marked) with
     * their Remove question.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun PanelBody() {
        val context = LocalContext.current
        val viewModel: AboutViewModel = hiltViewModel()
        val profiles by viewModel.accountFlow.collectAsState()
        val settings by viewModel.profileFlow.collectAsState()
        val status by viewModel.statusFlow.collectAsState()
        // The settings flow is read as VpnState here, as it is in Indicator.
        val vpnState = settings as VpnState
        // The last import's parse error (null: saved or none yet), whether its file was unreadable,
        // the paste field's text (null: closed) and the profile whose Remove question is open.
        val saveOutcome: MutableState<Any?> = remember { mutableStateOf(null) }
        // This flag starts at false, not null. Only an exact true shows the unreadable message
        // below.
        val loadError: MutableState<Any?> = remember { mutableStateOf(false) }
        val pasteState: MutableState<Any?> = remember { mutableStateOf(null) }
        val removing: MutableState<Any?> = remember { mutableStateOf(null) }
        // The document picker's result is handed to VpnFileImport together with the panel's error
        // state and context. It is null when the picker is cancelled.
        val fileLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            VpnFileImport(viewModel, loadError, context, saveOutcome, 21).invoke(uri)
        }
        // Connecting asks for Android's VPN permission first when the app does not hold it yet.
        val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The tunnel starts only on RESULT_OK. A refused consent leaves it down and shows no
            // message.
            if (it.resultCode == Activity.RESULT_OK) viewModel.addEntry(vpnState.mode)
        }

        Column(
            modifier = Modifier.fillMaxWidth().heightIn(max = 480.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // The Failed case passes the failure's reason into the string, so the line shows why
            // the tunnel failed.
            val statusText = when (val s = status) {
                is ConnectedState -> stringResource(R.string.vpn_status_connected)
                VpnStatus.Connecting -> stringResource(R.string.vpn_status_connecting)
                is VpnStatus.Failed -> stringResource(R.string.vpn_status_failed, s.reason)
                else -> stringResource(R.string.vpn_status_disconnected)
            }
            Text(
                statusText,
                color = if (status is ConnectedState) connectedColor else TvColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            val list = profiles as List<*>
            // Disconnect appears whenever the setting is on and the status is anything but
            // Disconnected, so Connecting and Failed tunnels can be stopped too. Connect appears
            // only when there is at least one profile. With no profiles and no tunnel running,
            // neither button is shown.
            if (vpnState.enabled && status != VpnStatus.Disconnected) {
                PanelButton(stringResource(R.string.vpn_disconnect)) { VpnAction(viewModel, 5).invoke() }
            } else if (list.isNotEmpty()) {
                PanelButton(stringResource(R.string.vpn_connect)) {
                    // VpnService.prepare returns a consent Intent while the app lacks VPN
                    // permission and null once it has it. Connecting is therefore either deferred
                    // to the permission launcher or done at once.
                    val permission = VpnService.prepare(context)
                    if (permission != null) permissionLauncher.launch(permission) else viewModel.addEntry(vpnState.mode)
                }
            }
            // The label joins the setting's name with its current state. A click passes the
            // inverse of autoConnect, so each press flips it.
            PanelButton(
                stringResource(R.string.vpn_auto_connect) + ": " +
                    stringResource(if (vpnState.autoConnect) R.string.tv_enabled else R.string.tv_disabled),
            ) {
                ToggleActionHandler(viewModel, 3).invoke(!vpnState.autoConnect)
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // This row holds the import actions and is built over the file launcher, the
                // import result and the paste state.
                VpnPanelRows(fileLauncher, saveOutcome, pasteState, 10).invoke(this, currentComposer, 0)
            }
            // A null value means the paste field is closed. An empty string means it is open but
            // empty.
            val pasted = pasteState.value as String?
            if (pasted != null) {
                // Every edit is written back to pasteState, so the typed config survives
                // recomposition and is what Save reads.
                OutlinedTextField(
                    value = pasted,
                    onValueChange = { pasteState.value = it },
                    placeholder = { Text(stringResource(R.string.vpn_paste_hint)) },
                    minLines = 3,
                    modifier = Modifier.fillMaxWidth(),
                )
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ChipButtons.ChipButton(48, 12, currentComposer, {
                        // The profile is saved with an empty name. A null result closes the paste
                        // field. A non-null result stays in saveOutcome and is shown below, and
                        // the text is kept so it can be corrected.
                        val error = viewModel.saveProfile("", pasted)
                        saveOutcome.value = error
                        if (error == null) pasteState.value = null
                    }, null, stringResource(R.string.vpn_save), true, false)
                    // Cancel acts on pasteState through VpnAction.
                    ChipButtons.ChipButton(24576, 14, currentComposer, VpnAction(pasteState, 28), null, stringResource(R.string.vpn_cancel), false, false)
                }
            }
            // An unreadable file takes precedence over a parse error. A parse error's enum name is
            // lower-cased with underscores turned into spaces, so a name FOO_BAR would read "foo
            // bar".
            val error = saveOutcome.value as ConfigError?
            if (loadError.value == true) {
                Text(stringResource(R.string.vpn_import_unreadable), color = TvColors.brandRed, fontSize = 14.sp)
            } else if (error != null) {
                Text(
                    stringResource(R.string.vpn_import_error, error.name.lowercase().replace('_', ' ')),
                    color = TvColors.brandRed,
                    fontSize = 14.sp,
                )
            }
            // Each element of the profile list is cast to VpnProfile. Each row shows the name and,
            // when its id equals the settings' active id, the active mark.
            for (item in list) {
                val profile = item as VpnProfile
                Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                    Text(profile.name, color = TvColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                    if (vpnState.active == profile.id) {
                        Text(stringResource(R.string.vpn_active), color = connectedColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                // Only one Remove question is open at a time because removing holds a single
                // profile. Pressing Remove on another profile moves the question there.
                if ((removing.value as VpnProfile?)?.id == profile.id) {
                    Text(stringResource(R.string.vpn_remove_confirm, profile.name), color = TvColors.textPrimary, fontSize = 15.sp)
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The answer row is built over the view model, this profile and the
                        // removing state.
                        VpnPanelRows(viewModel, profile, removing, 9).invoke(this, currentComposer, 0)
                    }
                } else {
                    PanelButton(stringResource(R.string.vpn_remove)) { removing.value = profile }
                }
            }
        }
    }

    /**
     * Text button for the panel. It tracks its own focus and inverts to black on white while
     * focused, so the focused entry stands out.
     */
    @Composable
    private fun PanelButton(label: String, onClick: () -> Unit) {
        var focused by remember { mutableStateOf(false) }
        // clip comes before background so the white fill gets the rounded corners. padding comes
        // after tvClickable, so the padded area is part of the clickable target.
        Text(
            label,
            color = if (focused) Color.Black else TvColors.textPrimary,
            fontSize = 15.sp,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .background(if (focused) Color.White else Color.Transparent)
                .tvClickable(onClick = onClick, onFocusChanged = { focused = it })
                .padding(horizontal = 14.dp, vertical = 10.dp),
        )
    }
}
