/*
 * Drives the addon install screen from the view model's install state. Each state value picks one
 * of three views: a spinner, a preview card with Install and Cancel buttons, or an error card with
 * Retry and Cancel. Both cards follow one pattern: two equal-width buttons, each with a
 * FocusRequester, a remembered focused flag that sets its colour and border, and a key handler
 * that moves focus to its sibling on left or right D-pad presses. Each card asks for focus on its
 * first button 100 ms after it enters composition. Install and Retry call into the view model,
 * while Cancel, the system back key and a finished install all leave through onBack.
 */
package com.norteren.doevstream.tablet.ui.addons

import android.view.KeyEvent as AndroidKeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.components.dpad
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors
import com.norteren.doevstream.tablet.ui.theme.TvGlassStyles
import com.norteren.doevstream.tablet.ui.theme.tvGlass
import io.github.alexzhirkevich.cupertino.icons.CupertinoIcons
import io.github.alexzhirkevich.cupertino.icons.filled.Puzzlepiece
import kotlinx.coroutines.delay
import unnamed.InstallAddonViewModel
import unnamed.InstallUiState
import com.norteren.doevstream.tablet.ui.components.LiquidGlassProgressView
import com.norteren.doevstream.tablet.ui.theme.LocalHazeState

/**
 * Shared by the clip and tvGlass calls on both cards, so the glass layer is drawn with the same 20
 * dp outline that the content is clipped to.
 */
private val cardShape = RoundedCornerShape(20.dp)
/**
 * Used for the clip, background and border of every button, so the focus border follows the
 * corners of the fill.
 */
private val buttonShape = RoundedCornerShape(10.dp)
/**
 * Pill outline for the type chips; their clip, background and border all use it.
 */
private val chipShape = CircleShape

/**
 * Shows the addon to install and leaves the screen shortly after the install is done.
 */
@Composable
fun TvInstallAddonScreen(
    onBack: () -> Unit,
    viewModel: InstallAddonViewModel = hiltViewModel(),
) {
    // The screen recomposes each time the view model's state flow emits, and the when below
    // switches on the value read here.
    val state by viewModel.state.collectAsState()

    // Routes the system back key to the same onBack that the Cancel buttons use.
    BackHandler(onBack = onBack)
    // Keyed on state, so the effect restarts for every new state value. If the state moves away
    // from Done within the 800 ms, the running coroutine is cancelled and onBack is not called.
    LaunchedEffect(state) {
        if (state is InstallUiState.Done) {
            // Keeps the Done spinner on screen for 800 ms before leaving.
            delay(800)
            onBack()
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Binding the value to s allows a smart cast in the Preview and Error branches, which a
        // delegated property read cannot get.
        when (val s = state) {
            is InstallUiState.Fetching -> {
                // This is the same 48 dp brand-red spinner as the Done branch, so fetching and the
                // pause before leaving look alike.
                LiquidGlassProgressView(Modifier.size(48.dp), color = TvColors.brandRed, strokeWidth = 3.dp)
            }
            is InstallUiState.Preview -> {
                // Preview is the only state that wires the view model's install to the card;
                // isInstalling false leaves the Install button active.
                TvAddonPreviewContent(
                    manifest = s.manifest,
                    onInstall = viewModel::install,
                    onCancel = onBack,
                    isInstalling = false
                )
            }
            is InstallUiState.Installing -> {
                // Passing a null manifest collapses the card to its buttons, onInstall does
                // nothing, and isInstalling shows the spinner. This call site is separate from the
                // Preview branch, so the card's remembered requesters and flags start fresh and
                // its auto-focus effect runs again.
                TvAddonPreviewContent(
                    manifest = null,
                    onInstall = {},
                    onCancel = onBack,
                    isInstalling = true
                )
            }
            is InstallUiState.Done -> {
                // Shown for the 800 ms before the LaunchedEffect above calls onBack.
                LiquidGlassProgressView(Modifier.size(48.dp), color = TvColors.brandRed, strokeWidth = 3.dp)
            }
            is InstallUiState.Error -> {
                // Retry goes to the view model, and the screen stays until the state changes or
                // the user cancels.
                TvAddonErrorContent(message = s.message, onRetry = viewModel::retry, onCancel = onBack)
            }
        }
    }
}

/**
 * Draws the install card. With a manifest, it shows a header of logo, name and version, then
 * optional type chips and description, then the button row; with null, it shows only the button
 * row under a 16 dp gap. While isInstalling, the Install button is dimmed to half alpha, shows a
 * small spinner instead of its label, ignores clicks and stops handling its own D-pad keys.
 */
@Composable
private fun TvAddonPreviewContent(
    manifest: com.norteren.doevstream.core.network.model.AddonManifest?,
    isInstalling: Boolean,
    onInstall: () -> Unit,
    onCancel: () -> Unit,
) {
    // Glass state read from the composition and handed to tvGlass for the card background.
    val glassState = LocalHazeState.current
    // Each requester is attached to one button below, and each button's key handler uses the other
    // button's requester to move focus between the pair.
    val installFocus = remember { FocusRequester() }
    val cancelFocus = remember { FocusRequester() }
    
    // Auto-focus install button on appear
    LaunchedEffect(Unit) {
        // Gives the first frame time to attach installFocus. Calling requestFocus on a requester
        // with no attached node throws, and the empty catch swallows that, so focus stays where it
        // was.
        delay(100)
        try {
            installFocus.requestFocus()
        } catch (e: Exception) {
        }
    }

    // Caps the card at 600 dp. Clipping comes before the glass and padding in the chain, so the
    // padding sits inside the glass outline.
    Box(
        modifier = Modifier
            .widthIn(max = 600.dp)
            .clip(cardShape)
            .tvGlass(glassState, TvGlassStyles.regular, cardShape)
            .padding(32.dp)
    ) {
        Column {
            if (manifest != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Logo
                    if (manifest.logo != null) {
                        // Coil loads whatever manifest.logo holds; the image is decorative, so it
                        // has no content description.
                        AsyncImage(
                            model = manifest.logo,
                            contentDescription = null,
                            modifier = Modifier
                                .size(80.dp)
                                .clip(RoundedCornerShape(14.dp)),
                        )
                    } else {
                        // Fallback tile with the same 80 dp size and 14 dp corners, so the name
                        // column lines up whether or not a logo exists.
                        Box(
                            modifier = Modifier
                                .size(80.dp)
                                .clip(RoundedCornerShape(14.dp))
                                .background(TvColors.brandRed.copy(alpha = 0.2f)),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = CupertinoIcons.Filled.Puzzlepiece,
                                contentDescription = null,
                                modifier = Modifier.size(40.dp),
                                tint = TvColors.brandRed
                            )
                        }
                    }

                    Spacer(modifier = Modifier.width(20.dp))

                    // Name + Version
                    Column(modifier = Modifier.weight(1f)) {
                        // The name takes the row's remaining width through weight(1f) on its
                        // column.
                        Text(
                            text = manifest.name,
                            color = TvColors.textPrimary,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The version gets a v prefix, e.g. 1.2.0 shows as v1.2.0.
                        Text(
                            text = "v${manifest.version}",
                            color = TvColors.textSecondary,
                            fontSize = 14.sp
                        )
                    }
                }

                // Types chips
                if (manifest.types.isNotEmpty()) {
                    // The spacer sits inside the isNotEmpty check, so an empty types list leaves
                    // no gap.
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // One chip per type, in a single row that does not wrap.
                        manifest.types.forEach { type ->
                            Box(
                                modifier = Modifier
                                    .clip(chipShape)
                                    .background(TvColors.brandRed.copy(alpha = 0.15f))
                                    .border(
                                        0.8.dp,
                                        TvColors.brandRed.copy(alpha = 0.4f),
                                        chipShape
                                    )
                                    .padding(horizontal = 12.dp, vertical = 5.dp),
                            ) {
                                // Only the first character is upper-cased, e.g. movie shows as
                                // Movie; the rest of the text is kept as given.
                                Text(
                                    text = type.replaceFirstChar { it.uppercase() },
                                    color = TvColors.brandRed,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }
                    }
                }

                // Description
                manifest.description?.takeIf { it.isNotBlank() }?.let { desc ->
                    Spacer(modifier = Modifier.height(16.dp))
                    // Reached only for a non-null, non-blank description, so a string of spaces
                    // adds neither the text nor its spacer.
                    Text(
                        text = desc,
                        color = TvColors.textSecondary,
                        fontSize = 15.sp,
                        lineHeight = 22.sp
                    )
                }

                // Gap above the buttons when the header is shown; the else branch uses 16 dp above
                // the bare button row.
                Spacer(modifier = Modifier.height(28.dp))
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Buttons
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Install Button
                var installFocused by remember { mutableStateOf(false) }
                // The fill has three levels: half alpha while installing, full brand red when
                // focused, and 0.75 alpha otherwise. The white border appears only when the button
                // is focused.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(buttonShape)
                        .background(
                            if (isInstalling) TvColors.brandRed.copy(alpha = 0.5f)
                            else if (installFocused) TvColors.brandRed
                            else TvColors.brandRed.copy(alpha = 0.75f),
                            buttonShape
                        )
                        .border(
                            if (installFocused) 2.dp else 0.dp,
                            Color.White,
                            buttonShape
                        )
                        .focusRequester(installFocus)
                        .onKeyEvent { kev ->
                            if (isInstalling) return@onKeyEvent false
                            // Only a key-down whose code, mapped through dpad, equals D-pad right
                            // is consumed, and it moves focus to Cancel. Every other key returns
                            // false and passes on. While installing, the handler returns false
                            // before this check, so right presses fall through to default
                            // handling.
                            if (kev.nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN &&
                                dpad(kev.nativeKeyEvent.keyCode) == AndroidKeyEvent.KEYCODE_DPAD_RIGHT) {
                                try {
                                    cancelFocus.requestFocus()
                                } catch (e: Exception) {
                                }
                                // Returning true consumes the press even if the focus request
                                // threw.
                                true
                            } else false
                        }
                        .tvClickable(
                            onClick = { if (!isInstalling) onInstall() },
                            onFocusChanged = { installFocused = it }
                        )
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner takes the label's place inside the same box.
                    if (isInstalling) {
                        LiquidGlassProgressView(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                    } else {
                        Text(
                            text = stringResource(R.string.install_addon_install),
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }

                // Cancel Button
                var cancelFocused by remember { mutableStateOf(false) }
                // Cancel stays active while installing. Its fill is white at 0.2 alpha when
                // focused and 0.1 otherwise.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(buttonShape)
                        .background(
                            if (cancelFocused) Color.White.copy(alpha = 0.2f)
                            else Color.White.copy(alpha = 0.1f),
                            buttonShape
                        )
                        .border(
                            if (cancelFocused) 2.dp else 0.dp,
                            Color.White,
                            buttonShape
                        )
                        .focusRequester(cancelFocus)
                        .onKeyEvent { kev ->
                            if (kev.nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN &&
                                dpad(kev.nativeKeyEvent.keyCode) == AndroidKeyEvent.KEYCODE_DPAD_LEFT) {
                                // Mirrors the Install handler: a left press sends focus back to
                                // Install. Unlike Install, there is no isInstalling check here.
                                try {
                                    installFocus.requestFocus()
                                } catch (e: Exception) {
                                }
                                true
                            } else false
                        }
                        .tvClickable(
                            onClick = onCancel,
                            onFocusChanged = { cancelFocused = it }
                        )
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // This label comes from the shared R class, while the Install label comes from
                    // this module's R.
                    Text(
                        text = stringResource(com.norteren.doevstream.R.string.common_cancel),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}

/**
 * Draws the error card: a muted icon, the centred message, and Retry and Cancel buttons. It uses
 * the same focus and key pattern as the preview card but has no disabled state, so Retry stays
 * clickable.
 */
@Composable
private fun TvAddonErrorContent(
    message: String,
    onRetry: () -> Unit,
    onCancel: () -> Unit,
) {
    val glassState = LocalHazeState.current
    val retryFocus = remember { FocusRequester() }
    val cancelFocus = remember { FocusRequester() }

    LaunchedEffect(Unit) {
        // Uses the same delayed focus request as the preview card, with the exception swallowed,
        // aimed at Retry.
        delay(100)
        try {
            retryFocus.requestFocus()
        } catch (e: Exception) {
        }
    }

    // Capped at 560 dp, slightly narrower than the preview card's 600.
    Box(
        modifier = Modifier
            .widthIn(max = 560.dp)
            .clip(cardShape)
            .tvGlass(glassState, TvGlassStyles.regular, cardShape)
            .padding(32.dp),
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = CupertinoIcons.Filled.Puzzlepiece,
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                tint = TvColors.textTertiary,
            )
            Spacer(Modifier.height(16.dp))
            // The message is shown as given, centred under the icon.
            Text(
                text = message,
                color = TvColors.textSecondary,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(28.dp))

            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Retry Button
                var retryFocused by remember { mutableStateOf(false) }
                // The Retry fill is full brand red when focused and 0.75 alpha otherwise; its
                // vertical padding is 14 dp against the preview buttons' 16.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(buttonShape)
                        .background(
                            if (retryFocused) TvColors.brandRed else TvColors.brandRed.copy(alpha = 0.75f),
                            buttonShape
                        )
                        .border(if (retryFocused) 2.dp else 0.dp, Color.White, buttonShape)
                        .focusRequester(retryFocus)
                        .onKeyEvent { kev ->
                            if (kev.nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN &&
                                dpad(kev.nativeKeyEvent.keyCode) == AndroidKeyEvent.KEYCODE_DPAD_RIGHT) {
                                // A right press moves focus to Cancel and is consumed; other keys
                                // pass through.
                                try {
                                    cancelFocus.requestFocus()
                                } catch (e: Exception) {
                                }
                                true
                            } else false
                        }
                        .tvClickable(onClick = onRetry, onFocusChanged = { retryFocused = it })
                        .padding(vertical = 14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.install_addon_retry),
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                    )
                }

                // Cancel Button
                var cancelFocused by remember { mutableStateOf(false) }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(buttonShape)
                        .background(
                            if (cancelFocused) Color.White.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.1f),
                            buttonShape
                        )
                        .border(if (cancelFocused) 2.dp else 0.dp, Color.White, buttonShape)
                        .focusRequester(cancelFocus)
                        .onKeyEvent { kev ->
                            if (kev.nativeKeyEvent.action == AndroidKeyEvent.ACTION_DOWN &&
                                dpad(kev.nativeKeyEvent.keyCode) == AndroidKeyEvent.KEYCODE_DPAD_LEFT) {
                                try {
                                    // A left press returns focus to Retry, with a failed request
                                    // swallowed as elsewhere.
                                    retryFocus.requestFocus()
                                } catch (e: Exception) {
                                }
                                true
                            } else false
                        }
                        .tvClickable(onClick = onCancel, onFocusChanged = { cancelFocused = it })
                        .padding(vertical = 14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(com.norteren.doevstream.R.string.common_cancel),
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
    }
}
