/*
 * Shows the profile picker and passes each choice through the PIN rules before calling back to the
 * host. Profile data and the active profile id come from ProfileSelectorViewModel, and PIN state
 * from KidsLockViewModel. choose sends a kids profile to the set-PIN dialog when the PIN is known
 * to be unset; every other choice goes through guarded, which parks the action in pendingVerify
 * when leaving an active kids profile. Three pieces of state drive the dialogs drawn after the
 * main layout: pendingKidsEntry for setting a PIN, pendingVerify for checking it, and forgotPin
 * for resetting it, which hides the check while open.
 */
package com.norteren.doevstream.tablet.ui.profile

import android.graphics.Color as AndroidColor
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.components.ForgotPinDialog
import com.norteren.doevstream.tablet.ui.components.TvPinEntryPad
import com.norteren.doevstream.tablet.ui.components.touchClickable
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors
import kotlinx.coroutines.launch
import unnamed.GoogleAuthHelper
import unnamed.PinAcceptedResult
import unnamed.PinStep
import unnamed.Profile
import unnamed.ProfileImageHelper

/**
 * "Who's watching?": the account's profiles over a trending backdrop, plus an add tile. A kids
 * profile needs the app PIN to be set before it is entered (set here when missing); leaving an
 * active kids profile for another profile asks for the PIN. Back runs [onBack].
 */
@Composable
fun TvProfileSelectorScreen(
    onProfileSelected: (Profile) -> Unit,
    onAddProfile: () -> Unit,
    onEditProfile: (String) -> Unit,
    onSignOut: () -> Unit,
    onBack: () -> Unit,
    viewModel: ProfileSelectorViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // Starts as null, so until the active id arrives no profile counts as active and guarded runs
    // every action at once.
    val activeProfileId by viewModel.activeProfileId.collectAsState(initial = null)
    // Supplies the PIN state read below, plus the reauthentication and setPin calls used by the
    // forgot-PIN dialog.
    val kidsLockVm: KidsLockViewModel = hiltViewModel()
    val pinState by kidsLockVm.pinState.collectAsState()
    // The create and edit screens set the PIN through their own KidsLockViewModel: coming back
    // here reads it again, so a PIN set there is not asked to be set once more.
    LaunchedEffect(Unit) { kidsLockVm.refresh() }
    // Used to call the suspending submitPin from the mandatory dialog's callback.
    val scope = rememberCoroutineScope()
    // Resolved here because stringResource works only during composition, not inside the coroutine
    // that submitPin runs in.
    val strPinSaveFailed = stringResource(com.norteren.doevstream.R.string.pin_err_save)

    // A kids profile waiting for its mandatory PIN, and a profile waiting for the PIN check.
    val pendingKidsEntry = remember { mutableStateOf<Profile?>(null) }
    // The message shown under the mandatory PIN pad. Like pendingKidsEntry, it is kept as a
    // MutableState object rather than a delegated var, because both holders themselves are handed
    // to submitPin.
    val mandatoryError = remember { mutableStateOf<String?>(null) }
    // Non-null while an action waits for the PIN check; the verify dialog shows whenever it is
    // set.
    var pendingVerify by remember { mutableStateOf<(() -> Unit)?>(null) }
    // While true, the verify dialog is hidden and the forgot-PIN dialog is shown instead.
    // pendingVerify is kept, so the check comes back when this turns false.
    var forgotPin by remember { mutableStateOf(false) }

    // A blank stored value counts the same as none. While the state is not Known, storedPin is
    // null, so no check is asked.
    val storedPin = (pinState as? KidsPinState.Known)?.hash?.takeIf { it.isNotBlank() }
    // Only a PIN known to be unset makes it mandatory; while loading nothing is asked.
    val pinUnset = pinState is KidsPinState.Known && storedPin == null
    // False when the profiles have not loaded or the active id matches none of them.
    val activeIsKids = state.profiles.firstOrNull { it.id == activeProfileId }?.isKids == true

    // Runs [action] at once, or after the PIN check when a kids profile is active and a PIN is set.
    fun guarded(target: Profile?, action: () -> Unit) {
        // All four must hold: a kids profile is active, a PIN is set, the target is not the active
        // profile, and the target is not kids. With kids profile A active, picking A or kids
        // profile B runs at once, while picking adult C asks the PIN. Edit and add pass null,
        // which meets the last two, so they always ask from an active kids profile.
        if (activeIsKids && storedPin != null && target?.id != activeProfileId && target?.isKids != true) {
            pendingVerify = action
        } else {
            action()
        }
    }

    fun choose(profile: Profile) {
        // The profile is parked until a new PIN is entered, and the mandatory dialog shows while
        // it is set. guarded is skipped, since with no PIN stored it would run the action at once.
        if (profile.isKids && pinUnset) {
            pendingKidsEntry.value = profile
            return
        }
        // onProfileSelected is passed as selectProfile's callback rather than called here, so the
        // view model decides when it runs.
        guarded(profile) { viewModel.selectProfile(profile) { onProfileSelected(profile) } }
    }

    BackHandler { onBack() }

    // A focused kids profile shows the cartoon backdrops; any other the trending ones.
    var focusedProfile by remember { mutableStateOf<Profile?>(null) }
    // Only the first image of each list is shown. A focused kids profile falls back to the
    // trending backdrop when the kids list is empty, and with no backdrop at all the black
    // background stays.
    val backdrop = state.kidsBackdrops.firstOrNull()?.takeIf { focusedProfile?.isKids == true }
        ?: state.backdrops.firstOrNull()

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        backdrop?.let {
            AsyncImage(
                model = it,
                contentDescription = state.backdropTitles[it],
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // A scrim darkening from 55% at the top to 92% at the bottom, drawn over the backdrop and
        // under the text.
        Box(
            Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.55f), Color.Black.copy(alpha = 0.92f))))
        )

        Column(
            modifier = Modifier.fillMaxSize().padding(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.profile_selector_choose_a_profile),
                color = Color.White,
                fontSize = 34.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(36.dp))

            // The spinner and the error view replace the row only while no profiles are shown.
            // Once any are loaded, later loading or errors leave the row as it is, and an empty
            // list with neither state shows just the add tile.
            when {
                state.profiles.isEmpty() && state.isLoading -> CircularProgressIndicator(color = Color.White)
                state.profiles.isEmpty() && state.error != null -> LoadFailed(onRetry = viewModel::loadProfiles)
                else -> {
                    val firstFocus = remember { FocusRequester() }
                    // Keyed on the profile count, so focus moves back to the first tile whenever
                    // the count changes. With no profiles, firstFocus is attached to nothing and
                    // runCatching swallows the throw.
                    LaunchedEffect(state.profiles.size) { runCatching { firstFocus.requestFocus() } }
                    Row(horizontalArrangement = Arrangement.spacedBy(28.dp)) {
                        state.profiles.forEachIndexed { index, profile ->
                            ProfileSquareTile(
                                profile = profile,
                                modifier = if (index == 0) Modifier.focusRequester(firstFocus) else Modifier,
                                onSelect = { choose(profile) },
                                onEdit = { guarded(null) { onEditProfile(profile.id) } },
                                onFocused = { focusedProfile = profile },
                            )
                        }
                        AddProfileSquareTile(onClick = { guarded(null, onAddProfile) })
                    }
                }
            }

            Spacer(Modifier.height(40.dp))
            var signOutFocused by remember { mutableStateOf(false) }
            // Sign out calls onSignOut directly, outside guarded, for both remote and touch.
            Text(
                text = stringResource(com.norteren.doevstream.R.string.common_sign_out),
                modifier = Modifier
                    .tvClickable(onClick = onSignOut, onFocusChanged = { signOutFocused = it })
                    .touchClickable(onSignOut)
                    .padding(10.dp),
                color = if (signOutFocused) Color.White else TvColors.textTertiary,
                fontSize = 15.sp,
            )
        }
    }

    pendingKidsEntry.value?.let { profile ->
        MandatoryPinDialog(
            error = mandatoryError.value,
            onPinEntered = { digits ->
                scope.launch {
                    // submitPin receives the two state holders themselves, not their values, along
                    // with the save-failure message resolved above.
                    submitPin(kidsLockVm, digits, profile, viewModel, onProfileSelected, strPinSaveFailed, pendingKidsEntry, mandatoryError)
                }
            },
            onDismiss = {
                pendingKidsEntry.value = null
                mandatoryError.value = null
            },
        )
    }

    // Copied to a local val because a delegated var cannot be smart cast, and the call below needs
    // it non-null.
    val verifyAction = pendingVerify
    // If storedPin turns null while an action waits, the dialog disappears but pendingVerify keeps
    // its action.
    if (verifyAction != null && storedPin != null && !forgotPin) {
        // Dismissing drops the waiting action, so nothing runs.
        PinDialog(onDismiss = { pendingVerify = null }) {
            TvPinEntryPad(
                mode = PinStep.VERIFY,
                expectedPin = storedPin,
                onVerifyResult = { result ->
                    if (result == PinAcceptedResult) {
                        // Only PinAcceptedResult gets here; any other result leaves the dialog up.
                        // The action is cleared before it runs, so the dialog closes on the next
                        // composition whatever the action does.
                        pendingVerify = null
                        verifyAction()
                    }
                },
                onForgotPin = { forgotPin = true },
            )
        }
    }

    // Both closing paths only clear forgotPin; savePin turns setPin's Result into the Boolean the
    // dialog expects.
    if (forgotPin) {
        ForgotPinDialog(
            verifyPassword = { password -> kidsLockVm.reauthenticate(password) },
            googleReverify = if (kidsLockVm.isGoogleOnlyAccount()) {
                { context -> kidsLockVm.reauthenticateWithGoogle(GoogleAuthHelper.instance.requestCredential(context)) }
            } else {
                // Accounts that are not Google-only get no Google path, only the password check.
                null
            },
            savePin = { pin -> kidsLockVm.setPin(pin).isSuccess },
            onPinReset = { forgotPin = false },
            onDismiss = { forgotPin = false },
        )
    }
}

/** The profiles could not be loaded: the reason and a Retry button. */
@Composable
private fun LoadFailed(onRetry: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.profile_selector_unable_to_load), color = Color.White, fontSize = 20.sp)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.profile_selector_check_connection), color = TvColors.textSecondary, fontSize = 14.sp)
        Spacer(Modifier.height(20.dp))
        var focused by remember { mutableStateOf(false) }
        val focus = remember { FocusRequester() }
        // Retry takes focus once when the error view appears; runCatching swallows a failed
        // request.
        LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
        Text(
            text = stringResource(R.string.profile_selector_retry),
            modifier = Modifier
                .focusRequester(focus)
                .tvClickable(onClick = onRetry, onFocusChanged = { focused = it })
                .touchClickable(onRetry)
                .background(if (focused) Color.White else Color.White.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
                .padding(horizontal = 28.dp, vertical = 10.dp),
            color = if (focused) Color.Black else Color.White,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/** One profile: its avatar (photo, emoji or initial on its colour), its name and a kids label. */
@Composable
private fun ProfileSquareTile(
    profile: Profile,
    modifier: Modifier,
    onSelect: () -> Unit,
    onEdit: () -> Unit,
    onFocused: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    var editFocused by remember { mutableStateOf(false) }
    // pointerInput(Unit) never restarts its gesture block. Reading these State holders lets it
    // reach the latest onSelect and onEdit instead of those from the first composition.
    val currentOnSelect = rememberUpdatedState(onSelect)
    val currentOnEdit = rememberUpdatedState(onEdit)
    // Parsed once per avatarColor: a null colour uses the default hex, and a value that parseColor
    // rejects throws and falls back to TvColors.brandRed.
    val color = remember(profile.avatarColor) {
        runCatching { Color(AndroidColor.parseColor(profile.avatarColor ?: "#E50914")) }.getOrDefault(TvColors.brandRed)
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // tvClickable gets onSelect for a click and onEdit for a long click; gaining focus also
        // reports this profile to the screen, which picks the backdrop from it.
        Box(
            modifier = modifier
                .size(140.dp)
                .tvClickable(onClick = onSelect, onLongClick = onEdit, onFocusChanged = { focused = it; if (it) onFocused() })
                .pointerInput(Unit) { awaitEachGesture { profileSquareTileSelectClick(currentOnSelect) } }
                .clip(RoundedCornerShape(12.dp))
                .background(color)
                .border(if (focused) 3.dp else 0.dp, Color.White, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            // A null model from ProfileImageHelper means no image, and the tile shows text
            // instead.
            val image = ProfileImageHelper.imageModel(profile.avatarImageUrl)
            if (image != null) {
                AsyncImage(model = image, contentDescription = profile.name, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            } else {
                // A blank emoji counts as none. The fallback initial is the name's first character
                // upper-cased, and it is empty for an empty name.
                Text(
                    text = profile.avatarEmoji?.takeIf { it.isNotBlank() } ?: profile.name.take(1).uppercase(),
                    color = Color.White,
                    fontSize = 56.sp,
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        Text(profile.name, color = if (focused) Color.White else TvColors.textSecondary, fontSize = 17.sp)
        if (profile.isKids) {
            Text(stringResource(R.string.profile_selector_kids), color = TvColors.brandRed, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(6.dp))
        // A second focus target under the tile that also calls onEdit, for both remote and touch.
        Text(
            text = "✎",
            modifier = Modifier
                .tvClickable(onClick = onEdit, onFocusChanged = { editFocused = it }, contentDescription = stringResource(com.norteren.doevstream.R.string.profile_edit_title))
                .pointerInput(Unit) { awaitEachGesture { profileSquareTileEditClick(currentOnEdit) } }
                .padding(6.dp),
            color = if (editFocused) Color.White else TvColors.textTertiary,
            fontSize = 16.sp,
        )
    }
}

/** The tile that opens profile creation. */
@Composable
private fun AddProfileSquareTile(onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    // As in ProfileSquareTile, the Unit-keyed pointerInput reads the latest onClick through this
    // State.
    val currentOnClick = rememberUpdatedState(onClick)
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .size(140.dp)
                .tvClickable(onClick = onClick, onFocusChanged = { focused = it })
                .pointerInput(Unit) { awaitEachGesture { addProfileSquareTileClick(currentOnClick) } }
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White.copy(alpha = if (focused) 0.25f else 0.08f))
                .border(if (focused) 3.dp else 1.dp, Color.White.copy(alpha = if (focused) 1f else 0.3f), RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Text("+", color = Color.White, fontSize = 56.sp)
        }
        Spacer(Modifier.height(10.dp))
        Text(stringResource(R.string.profile_selector_add_profile), color = if (focused) Color.White else TvColors.textSecondary, fontSize = 17.sp)
    }
}

/** A kids profile without the app PIN: the PIN is chosen and confirmed before it is entered. */
@Composable
private fun MandatoryPinDialog(error: String?, onPinEntered: (String) -> Unit, onDismiss: () -> Unit) {
    // Null means the first entry is awaited; once set, the pad asks for the same PIN again.
    var firstPin by remember { mutableStateOf<String?>(null) }
    var mismatch by remember { mutableStateOf(false) }
    // Resolved during composition, since the pad's callback cannot call stringResource.
    val mismatchError = stringResource(com.norteren.doevstream.R.string.pin_err_mismatch)
    PinDialog(onDismiss = onDismiss) {
        Text(stringResource(com.norteren.doevstream.R.string.pin_required_note), color = TvColors.textSecondary, fontSize = 14.sp)
        Spacer(Modifier.height(16.dp))
        // A local copy, because the delegated var cannot be smart cast in the when below.
        val first = firstPin
        // The mode follows firstPin, and a mismatch message takes precedence over the error passed
        // in by the caller.
        TvPinEntryPad(
            mode = if (first == null) PinStep.SET_ENTER else PinStep.SET_CONFIRM,
            errorMessage = if (mismatch) mismatchError else error,
            onPinEntered = { pin ->
                when {
                    // Storing the first entry also clears an earlier mismatch message.
                    first == null -> { firstPin = pin; mismatch = false }
                    // Only a matching second entry is passed on. For example, 1234 then 1234 sends
                    // "1234", while 1234 then 4321 falls to the else branch and returns to the
                    // first step with the mismatch message.
                    pin == first -> onPinEntered(pin)
                    else -> { firstPin = null; mismatch = true }
                }
            },
        )
    }
}

/** The dark dialog the PIN pads are shown in; Back or a tap outside calls [onDismiss]. */
@Composable
private fun PinDialog(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // Turning off the platform default width lets the fixed 420 dp column set the width.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier
                .width(420.dp)
                .background(Color(0xFF181818), RoundedCornerShape(16.dp))
                .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) { content() }
    }
}
