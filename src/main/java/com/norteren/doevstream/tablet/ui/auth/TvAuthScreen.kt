/*
 * Builds the tablet sign-in screen: a blurred, cross-fading backdrop behind two glass cards, one
 * holding the email/password form and one holding a phone-pairing QR code. TvAuthScreen collects
 * state from AuthViewModel, TvPairingViewModel, TvAuthBackdropViewModel and EmailCodeViewModel and
 * passes it down. AuthFormContent chooses between the sign-up code view and the mode tabs with
 * FormFields. FormFields hosts native TvEditText views that are bound both ways: their text
 * watchers push each edit into AuthViewModel, and their update blocks write AuthViewModel's values
 * back into the views. Lifecycle events switch pairing on and off, and a completed pairing token
 * is imported as a session.
 */
package com.norteren.doevstream.tablet.ui.auth

import androidx.hilt.navigation.compose.hiltViewModel
import android.graphics.Color
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import unnamed.tourAnchor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import com.norteren.doevstream.tablet.R
import com.norteren.doevstream.tablet.ui.components.TvPasswordEyeButton
import com.norteren.doevstream.tablet.ui.components.passwordEyeKeys
import com.norteren.doevstream.tablet.ui.components.setPasswordShown
import com.norteren.doevstream.tablet.ui.components.touchClickable
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.home.tvLoginTourSteps
import com.norteren.doevstream.tablet.ui.theme.TvColors
import com.norteren.doevstream.tablet.ui.theme.TvGlassStyles
import com.norteren.doevstream.tablet.ui.theme.tvGlass
import unnamed.DeviceType
import unnamed.EmailCodeViewModel
import unnamed.GoogleOrDivider
import unnamed.GoogleSignInButton
import unnamed.LegalDoc
import unnamed.LegalDocumentDialog
import com.norteren.doevstream.tablet.ui.theme.LocalHazeState
import unnamed.SignupConsentText
import unnamed.HomeScreenContent
import com.norteren.doevstream.tablet.ui.components.TvEditText
import dev.chrisbanes.haze.hazeSource
import unnamed.generateQrBitmap
import unnamed.rememberGoogleSignInAction

/**
 * Corner shapes for the cards, field frames, submit button and mode tabs. Each is passed to both
 * the background and the border of its element, so fill and outline follow the same curve.
 */
private val authCardShape = RoundedCornerShape(20.dp)
private val authFieldShape = RoundedCornerShape(8.dp)
private val authButtonShape = RoundedCornerShape(10.dp)
private val authTabShape = RoundedCornerShape(8.dp)

/**
 * With a user code, this is the base of the QR payload, and the code is appended as a code query
 * parameter. With its https prefix removed, it is also the address shown above the manual code.
 */
private const val PAIR_URL = "https://pairing.example/pair"

/**
 * Only its blankness is read: FormFields draws the divider under the Google button when this is
 * not blank.
 */
private const val GOOGLE_WEB_CLIENT_ID = "YOUR_GOOGLE_WEB_CLIENT_ID"

/**
 * initialMode only seeds the remembered mode, so changing the argument later does not switch tabs.
 * onBack runs only when the back press is not used to close the reset view or the pending email
 * confirmation.
 */
@Composable
fun TvAuthScreen(
    authViewModel: AuthViewModel,
    backdropViewModel: TvAuthBackdropViewModel = hiltViewModel(),
    initialMode: AuthMode = AuthMode.SignIn,
    onBack: () -> Unit,
) {
    // Collected here and passed down, so each emission recomposes the form and re-runs the native
    // fields' update blocks with the new text.
    val uiState by authViewModel.uiState.collectAsState()
    // hiltViewModel scopes this to the current ViewModelStoreOwner, so the pairing session
    // outlives recomposition of this screen.
    val pairingVm: TvPairingViewModel = hiltViewModel()

    val view = LocalView.current
    // Hides the soft keyboard when this screen leaves composition or the host view changes, since
    // the native fields can open it.
    DisposableEffect(view) {
        onDispose { hideKeyboard(view) }
    }

    // The pairing view model only polls while the screen is started
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both the owner and the view model, so a new owner gets a fresh observer.
    // addObserver brings a new observer up to the current lifecycle state, so a screen that is
    // already started gets ON_START straight away.
    DisposableEffect(lifecycleOwner, pairingVm) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> pairingVm.setScreenVisible(true)
                Lifecycle.Event.ON_STOP -> pairingVm.setScreenVisible(false)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            // Leaving composition does not send ON_STOP, so visibility is cleared here as well.
            // Without this, the view model would stay marked visible after the screen is gone.
            pairingVm.setScreenVisible(false)
        }
    }

    val pairingState by pairingVm.state.collectAsState()
    val backdropUrls by backdropViewModel.backdropUrls.collectAsState()
    val currentIndex by backdropViewModel.currentIndex.collectAsState()
    val blurState = LocalHazeState.current
    // Resolved during composition, because stringResource cannot be called inside the
    // LaunchedEffect coroutine below.
    val pairingFailedMessage = stringResource(R.string.tv_auth_pairing_failed)

    // Imports the session handed over by a paired phone
    LaunchedEffect(pairingState.completedToken) {
        // The effect restarts each time completedToken changes. Null means no pairing has
        // completed, so the effect returns without importing anything.
        val session = pairingState.completedToken ?: return@LaunchedEffect
        // applySession returns a Result. Only a failure is reported back to the pairing view
        // model, with the localized message; success needs no further step here.
        val result = authViewModel.applySession(session)
        if (result.exceptionOrNull() != null) {
            pairingVm.onImportFailed(pairingFailedMessage)
        }
    }

    // remember keeps the tab across recompositions, but not across configuration changes, because
    // this is not rememberSaveable. After such a change the tab falls back to initialMode.
    var mode by remember { mutableStateOf(initialMode) }
    val emailCodeViewModel: EmailCodeViewModel = hiltViewModel()
    var showResetPassword by remember { mutableStateOf(false) }

    // Back unwinds one layer per press. For example, with the reset view open and an email
    // awaiting confirmation, the first press closes the reset view, the second clears the
    // confirmation, and the third calls onBack.
    BackHandler {
        if (showResetPassword) {
            showResetPassword = false
        } else if (uiState.pendingConfirmationEmail != null) {
            authViewModel.clearPendingConfirmation()
        } else {
            onBack()
        }
    }

    // One-slot holders for the native field views. They are remembered above the key(mode) block,
    // and each field's factory writes its own view into slot 0. Editor actions and eye buttons can
    // then reach a sibling field.
    val emailField = remember { arrayOfNulls<EditText>(1) }
    val passwordField = remember { arrayOfNulls<EditText>(1) }
    val confirmField = remember { arrayOfNulls<EditText>(1) }

    // getOrNull returns null for an empty list or an index past the end. In that case the
    // crossfade draws no image and only the dark scrim remains.
    val backdropUrl = backdropUrls.getOrNull(currentIndex)

    Box(modifier = Modifier.fillMaxSize()) {
        // Only this backdrop layer is registered as the haze source, so the glass cards drawn over
        // it blur the image. Without a provided haze state, the modifier is skipped.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .then(if (blurState != null) Modifier.hazeSource(blurState) else Modifier),
        ) {
            // Crossfade is keyed on the URL string. Moving to a different URL fades over 800 ms,
            // while a repeated URL does not animate.
            Crossfade(
                targetState = backdropUrl,
                modifier = Modifier.fillMaxSize(),
                animationSpec = tween(durationMillis = 800),
                label = "authBackdrop",
            ) { url ->
                if (url != null) {
                    // Crop scales the image to cover the whole screen, cutting off any overflow
                    // instead of letterboxing.
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
            // A black layer at 45% alpha darkens the image, so the white text on the glass cards
            // stands out against it.
            Box(modifier = Modifier.fillMaxSize().background(ComposeColor.Black.copy(alpha = 0.45f)))
        }

        val configuration = LocalConfiguration.current
        // Portrait only when height is strictly greater than width in dp, so a square screen uses
        // the side-by-side layout. For example, 800×1280 dp stacks the cards, and 1280×800 dp
        // places them in a row.
        val isPortrait = configuration.screenHeightDp > configuration.screenWidthDp

        // A lambda that takes the caller's modifier, so both layouts can pass their own weight.
        // Clipping comes before the glass effect and scrolling so both stay inside the rounded
        // shape. The padding comes after verticalScroll, so it is part of the scrolled content.
        val formCard: @Composable (Modifier) -> Unit = { cardModifier ->
            Box(
                modifier = cardModifier
                    .clip(authCardShape)
                    .tvGlass(blurState, TvGlassStyles.thin, authCardShape)
                    .verticalScroll(rememberScrollState())
                    .padding(40.dp),
            ) {
                // The reset view replaces the whole form. Its close callback only hides it and
                // leaves AuthViewModel state alone.
                if (showResetPassword) {
                    TvResetPasswordContent(emailCodeViewModel) { showResetPassword = false }
                } else {
                    // Forgot password first copies the typed email into the code view model, so
                    // the reset view opens with it filled in. A tab change clears the current
                    // error before switching, so a sign-in error does not carry over to the
                    // sign-up form.
                    AuthFormContent(
                        emailCodeViewModel = emailCodeViewModel,
                        onForgotPassword = {
                            emailCodeViewModel.prefillEmail(uiState.email)
                            showResetPassword = true
                        },
                        mode = mode,
                        onModeChange = { newMode ->
                            authViewModel.clearError()
                            mode = newMode
                        },
                        state = uiState,
                        authViewModel = authViewModel,
                        emailField = emailField,
                        passwordField = passwordField,
                        confirmField = confirmField,
                    )
                }
            }
        }

        // canFocus is re-read from pairingState on each recomposition, so D-pad focus can reach
        // the card as soon as the code expires or fails. tourAnchor tags the card as tab_login_qr.
        val qrCard: @Composable (Modifier) -> Unit = { cardModifier ->
            Box(
                modifier = cardModifier
                    // Only focusable while a refresh button is shown
                    .focusProperties { canFocus = pairingState.expired || pairingState.error != null }
                    .tourAnchor("tab_login_qr")
                    .clip(authCardShape)
                    .tvGlass(blurState, TvGlassStyles.thin, authCardShape)
                    .padding(40.dp),
                contentAlignment = Alignment.Center,
            ) {
                // onRefresh calls startPairing. The card then re-renders from the new pairingState
                // that the view model publishes.
                QrPairingContent(
                    token = pairingState.token,
                    userCode = pairingState.displayCode,
                    expired = pairingState.expired,
                    error = pairingState.error,
                    onRefresh = { pairingVm.startPairing() },
                )
            }
        }

        // Both cards get weight 1f, so they split the space left after padding and spacing
        // equally: stacked halves in portrait, side-by-side halves in landscape.
        if (isPortrait) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 32.dp, vertical = 40.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                formCard(Modifier.weight(1f).fillMaxWidth())
                qrCard(Modifier.weight(1f).fillMaxWidth())
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 80.dp, vertical = 60.dp),
                horizontalArrangement = Arrangement.spacedBy(32.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                formCard(Modifier.weight(1f))
                qrCard(Modifier.weight(1f))
            }
        }

        // These calls come last in the outer Box, so whatever they draw sits above the backdrop
        // and both cards.
        HomeScreenContent.renderGatedSection(DeviceType.TABLET, false, currentComposer, 0)
        // The steps are built once and kept by remember. The tourAnchor tags placed in this file
        // all start with tab_login, matching the section key passed below.
        val tourSteps = remember { tvLoginTourSteps() }
        HomeScreenContent.renderSection("tab_login", DeviceType.TABLET, tourSteps, true, 1500, null, currentComposer, 0, 56)
    }
}

/**
 * While an email awaits confirmation, the code-entry view replaces both the tabs and the form. Its
 * close callback clears the pending email in AuthViewModel, which brings the form back on the next
 * state emission.
 */
@Composable
private fun AuthFormContent(
    emailCodeViewModel: EmailCodeViewModel,
    onForgotPassword: () -> Unit,
    mode: AuthMode,
    onModeChange: (AuthMode) -> Unit,
    state: AuthUiState,
    authViewModel: AuthViewModel,
    emailField: Array<EditText?>,
    passwordField: Array<EditText?>,
    confirmField: Array<EditText?>,
) {
    if (state.pendingConfirmationEmail != null) {
        TvSignupCodeContent(emailCodeViewModel, state.pendingConfirmationEmail) {
            authViewModel.clearPendingConfirmation()
        }
    } else {
        Column {
            Box(modifier = Modifier.tourAnchor("tab_login_mode")) {
                ModeTabRow(mode, onModeChange)
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The form fields are rebuilt whenever the mode changes
            key(mode) {
                Box(modifier = Modifier.tourAnchor("tab_login_form")) {
                    // Under key(mode), a tab switch discards FormFields' remembered state (focus
                    // flags and eye toggles) and its native views. The field factories capture
                    // mode, so without the key the views would keep the old mode's IME action and
                    // listeners.
                    FormFields(
                        onForgotPassword = onForgotPassword,
                        mode = mode,
                        state = state,
                        authViewModel = authViewModel,
                        emailField = emailField,
                        passwordField = passwordField,
                        confirmField = confirmField,
                    )
                }
            }
        }
    }
}

/**
 * Renders, in order: Google sign-in, the email and password fields, a confirm field for sign-up,
 * an inline error, the submit button, and a footer that depends on mode. Each native field feeds a
 * Compose focus flag that drives its border.
 */
@Composable
private fun FormFields(
    onForgotPassword: () -> Unit,
    mode: AuthMode,
    state: AuthUiState,
    authViewModel: AuthViewModel,
    emailField: Array<EditText?>,
    passwordField: Array<EditText?>,
    confirmField: Array<EditText?>,
) {
    val submitFocusRequester = remember { FocusRequester() }
    var emailFocused by remember { mutableStateOf(false) }
    var passwordFocused by remember { mutableStateOf(false) }
    var confirmFocused by remember { mutableStateOf(false) }
    var submitFocused by remember { mutableStateOf(false) }
    // Both eye toggles start hidden and return to hidden on every tab switch, because key(mode)
    // recreates this state along with the views.
    var passwordShown by remember { mutableStateOf(false) }
    var confirmShown by remember { mutableStateOf(false) }
    val passwordEyeFocusRequester = remember { FocusRequester() }
    val confirmEyeFocusRequester = remember { FocusRequester() }
    val view = LocalView.current
    val emailHint = stringResource(R.string.hint_email)
    // Sign-up shows the minimum-length hint. The update block compares hints, so a changed string
    // is pushed into a view that already exists.
    val passwordHint = when (mode) {
        AuthMode.SignIn -> stringResource(R.string.hint_password_dots)
        AuthMode.SignUp -> stringResource(R.string.tablet_hint_min_6_chars)
    }
    val confirmHint = stringResource(R.string.tablet_hint_repeat_password)

    Column {
        // The start callback hides the keyboard and marks Google loading before the flow opens.
        // The result goes straight to onGoogleResult.
        val googleAction = rememberGoogleSignInAction(
            {
                hideKeyboard(view)
                authViewModel.onGoogleStarted()
            },
            authViewModel::onGoogleResult,
        )
        // busy follows googleLoading. The button is disabled while the email/password request has
        // isLoading set.
        GoogleSignInButton(
            googleAction,
            busy = state.googleLoading,
            enabled = !state.isLoading,
            height = 52.dp,
        )
        // The spacing and the divider are drawn only when the client id is non-blank.
        if (GOOGLE_WEB_CLIENT_ID.isNotBlank()) {
            Spacer(modifier = Modifier.height(12.dp))
            GoogleOrDivider()
            Spacer(modifier = Modifier.height(12.dp))
        }

        // ── Email ─────────────────────────────────────────────────────────────
        Text(
            text = stringResource(com.norteren.doevstream.R.string.common_email),
            color = TvColors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeColor.White.copy(alpha = 0.08f), authFieldShape)
                .border(
                    if (emailFocused) 2.dp else 1.dp,
                    if (emailFocused) ComposeColor.White else ComposeColor.White.copy(alpha = 0.25f),
                    authFieldShape,
                )
                .padding(horizontal = 4.dp, vertical = 2.dp),
        ) {
            // The factory runs once per creation of this AndroidView. Everything set there,
            // including listeners and the captured hint, stays fixed until key(mode) rebuilds the
            // view.
            AndroidView(
                factory = { context ->
                    TvEditText(context).apply {
                        // Focusing the field does not open the soft keyboard by itself, so D-pad
                        // focus can pass over the field without showing it.
                        showSoftInputOnFocus = false
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        imeOptions = EditorInfo.IME_ACTION_NEXT
                        hint = emailHint
                        setHintTextColor(Color.argb(128, 255, 255, 255))
                        setTextColor(Color.WHITE)
                        setBackgroundColor(Color.TRANSPARENT)
                        textSize = 16f
                        setSingleLine(true)
                        isFocusable = true
                        isFocusableInTouchMode = true
                        // setPadding takes pixels, not dp, so this inset is 12 px on every screen
                        // density.
                        setPadding(12, 12, 12, 12)
                        // Focus changes set emailFocused, which switches the surrounding Compose
                        // border from 1 dp translucent to 2 dp solid white.
                        setOnFocusChangeListener { _, hasFocus -> emailFocused = hasFocus }
                        addTextChangedListener(object : TextWatcher {
                            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                            // Fires on every change, including setText from the update block. That
                            // echo sends the value AuthViewModel already holds, and the update
                            // block's inequality check then ends the loop.
                            override fun afterTextChanged(s: Editable?) {
                                authViewModel.onEmailChanged(s?.toString().orEmpty())
                            }
                        })
                        // IME Next moves focus to the password view through the shared slot.
                        // Returning true consumes the action, so the default next-focus search
                        // does not also run.
                        setOnEditorActionListener { _, actionId, _ ->
                            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                                passwordField[0]?.requestFocus()
                                true
                            } else {
                                false
                            }
                        }
                        // Stores this view in the shared slot that the password field does not
                        // read but other code in this file may, such as focus hand-off.
                        emailField[0] = this
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                update = { field ->
                    if (field.text.toString() != state.email) {
                        field.setText(state.email)
                        field.setSelection(state.email.length)
                    }
                    if (field.hint?.toString() != emailHint) {
                        // Keeps the hint in step with the resolved string resource without
                        // rebuilding the view.
                        field.hint = emailHint
                    }
                },
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // ── Password ──────────────────────────────────────────────────────────
        Text(
            text = stringResource(com.norteren.doevstream.R.string.common_password),
            color = TvColors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(ComposeColor.White.copy(alpha = 0.08f), authFieldShape)
                    .border(
                        if (passwordFocused) 2.dp else 1.dp,
                        if (passwordFocused) ComposeColor.White else ComposeColor.White.copy(alpha = 0.25f),
                        authFieldShape,
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp),
            ) {
                AndroidView(
                    factory = { context ->
                        TvEditText(context).apply {
                            showSoftInputOnFocus = false
                            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            // Sign-in ends at this field, so the IME shows Done; sign-up continues
                            // to the confirm field with Next. This is set only at creation, which
                            // is why a tab switch has to rebuild the view.
                            imeOptions = when (mode) {
                                AuthMode.SignIn -> EditorInfo.IME_ACTION_DONE
                                AuthMode.SignUp -> EditorInfo.IME_ACTION_NEXT
                            }
                            hint = passwordHint
                            setHintTextColor(Color.argb(128, 255, 255, 255))
                            setTextColor(Color.WHITE)
                            setBackgroundColor(Color.TRANSPARENT)
                            textSize = 16f
                            setSingleLine(true)
                            // Starts masked. The eye button changes masking later through
                            // setPasswordShown, and a rebuilt view starts masked again, matching
                            // passwordShown's reset to false.
                            transformationMethod = PasswordTransformationMethod.getInstance()
                            // The key listener is built from the eye button's focus requester,
                            // which ties key handling in this native view to that Compose button.
                            setOnKeyListener(passwordEyeKeys(passwordEyeFocusRequester))
                            isFocusable = true
                            isFocusableInTouchMode = true
                            setPadding(12, 12, 12, 12)
                            setOnFocusChangeListener { _, hasFocus -> passwordFocused = hasFocus }
                            addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                                override fun afterTextChanged(s: Editable?) {
                                    authViewModel.onPasswordChanged(s?.toString().orEmpty())
                                }
                            })
                            // The listener checks both mode and actionId. In sign-in, Done hides
                            // the keyboard before calling login; in sign-up, Next moves focus to
                            // the confirm field. Any other action returns false, so default
                            // handling runs.
                            setOnEditorActionListener { editorView, actionId, _ ->
                                if (mode == AuthMode.SignIn && actionId == EditorInfo.IME_ACTION_DONE) {
                                    hideKeyboard(editorView)
                                    authViewModel.login()
                                    true
                                } else if (mode == AuthMode.SignUp && actionId == EditorInfo.IME_ACTION_NEXT) {
                                    confirmField[0]?.requestFocus()
                                    true
                                } else {
                                    false
                                }
                            }
                            passwordField[0] = this
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { field ->
                        if (field.text.toString() != state.password) {
                            // Same text sync as the email field. Masking is not touched here, so
                            // visibility set by the eye button survives state updates.
                            field.setText(state.password)
                            field.setSelection(state.password.length)
                        }
                        if (field.hint?.toString() != passwordHint) {
                            field.hint = passwordHint
                        }
                    },
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            // The toggle flips the flag and also applies it straight to the native view, because
            // the update block syncs only text and hint, not masking.
            TvPasswordEyeButton(
                passwordShown,
                {
                    passwordShown = !passwordShown
                    passwordField[0]?.setPasswordShown(passwordShown)
                },
                passwordEyeFocusRequester,
                passwordField,
            )
        }

        // ── Confirm password (sign-up only) ──────────────────────────────────
        if (mode == AuthMode.SignUp) {
            Spacer(modifier = Modifier.height(14.dp))
            Text(
                text = stringResource(R.string.auth_confirm_password),
                color = TvColors.textSecondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .background(ComposeColor.White.copy(alpha = 0.08f), authFieldShape)
                        .border(
                            if (confirmFocused) 2.dp else 1.dp,
                            if (confirmFocused) ComposeColor.White else ComposeColor.White.copy(alpha = 0.25f),
                            authFieldShape,
                        )
                        .padding(horizontal = 4.dp, vertical = 2.dp),
                ) {
                    AndroidView(
                        factory = { context ->
                            TvEditText(context).apply {
                                showSoftInputOnFocus = false
                                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                                // Confirm is the last sign-up field, so Done hides the keyboard
                                // and calls signup.
                                imeOptions = EditorInfo.IME_ACTION_DONE
                                hint = confirmHint
                                setHintTextColor(Color.argb(128, 255, 255, 255))
                                setTextColor(Color.WHITE)
                                setBackgroundColor(Color.TRANSPARENT)
                                textSize = 16f
                                setSingleLine(true)
                                transformationMethod = PasswordTransformationMethod.getInstance()
                                setOnKeyListener(passwordEyeKeys(confirmEyeFocusRequester))
                                isFocusable = true
                                isFocusableInTouchMode = true
                                setPadding(12, 12, 12, 12)
                                setOnFocusChangeListener { _, hasFocus -> confirmFocused = hasFocus }
                                addTextChangedListener(object : TextWatcher {
                                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                                    override fun afterTextChanged(s: Editable?) {
                                        // Each edit of the confirm field goes to its own
                                        // view-model setter, separate from the password.
                                        authViewModel.onConfirmPasswordChanged(s?.toString().orEmpty())
                                    }
                                })
                                setOnEditorActionListener { editorView, actionId, _ ->
                                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        hideKeyboard(editorView)
                                        authViewModel.signup()
                                        true
                                    } else {
                                        false
                                    }
                                }
                                confirmField[0] = this
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        update = { field ->
                            if (field.text.toString() != state.confirmPassword) {
                                field.setText(state.confirmPassword)
                                field.setSelection(state.confirmPassword.length)
                            }
                            if (field.hint?.toString() != confirmHint) {
                                field.hint = confirmHint
                            }
                        },
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // Same toggle pattern as the password eye, bound to the confirm slot and its own
                // focus requester.
                TvPasswordEyeButton(
                    confirmShown,
                    {
                        confirmShown = !confirmShown
                        confirmField[0]?.setPasswordShown(confirmShown)
                    },
                    confirmEyeFocusRequester,
                    confirmField,
                )
            }
        }

        // ── Inline error ──────────────────────────────────────────────────────
        val errorText = state.errorText()
        // errorText is derived from AuthUiState on each recomposition. Null hides both the spacer
        // and the message, so the layout shifts only when an error exists.
        if (errorText != null) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = errorText,
                color = ComposeColor(0xFFCF6679),
                fontSize = 13.sp,
            )
        }

        // ── Submit button ─────────────────────────────────────────────────────
        Spacer(modifier = Modifier.height(16.dp))
        // Both click modifiers call login or signup according to mode. tvClickable also reports
        // focus, which switches the fill from 75% to full brand red and adds the 2 dp white
        // border.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(authButtonShape)
                .background(
                    if (submitFocused) TvColors.brandRed else TvColors.brandRed.copy(alpha = 0.75f),
                    authButtonShape,
                )
                .border(if (submitFocused) 2.dp else 0.dp, ComposeColor.White, authButtonShape)
                .focusRequester(submitFocusRequester)
                .touchClickable {
                    when (mode) {
                        AuthMode.SignIn -> authViewModel.login()
                        AuthMode.SignUp -> authViewModel.signup()
                    }
                }
                .tvClickable(
                    onClick = {
                        when (mode) {
                            AuthMode.SignIn -> authViewModel.login()
                            AuthMode.SignUp -> authViewModel.signup()
                        }
                    },
                    onFocusChanged = { submitFocused = it },
                )
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // While isLoading is set, a 20 dp spinner replaces the label.
            if (state.isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = ComposeColor.White,
                    strokeWidth = 2.dp,
                )
            } else {
                val ctaText = when (mode) {
                    AuthMode.SignIn -> stringResource(R.string.auth_sign_in)
                    AuthMode.SignUp -> stringResource(R.string.auth_create_account)
                }
                Text(
                    text = ctaText,
                    color = ComposeColor.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // Forgot password appears only on the sign-in tab. Its callback prefills the reset view
        // with the current email.
        if (mode == AuthMode.SignIn) {
            Spacer(modifier = Modifier.height(8.dp))
            TvCodeButton(
                stringResource(com.norteren.doevstream.R.string.code_forgot_password),
                false,
                onClick = onForgotPassword,
            )
        }

        if (mode == AuthMode.SignUp) {
            // Records which legal document dialog is open; null closes it. Because it lives inside
            // the sign-up branch under key(mode), a tab switch discards an open dialog.
            var legalDocument by remember { mutableStateOf<LegalDoc?>(null) }
            legalDocument?.let { document ->
                LegalDocumentDialog(document, DeviceType.TV) { legalDocument = null }
            }
            Spacer(modifier = Modifier.height(10.dp))
            SignupConsentText(
                DeviceType.TV,
                { document -> legalDocument = document },
                Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * The selected tab is solid white with black semibold text. An unselected focused tab gets a
 * brighter fill and a faint border; otherwise it gets a dim fill. Picking the tab that is already
 * selected still calls onModeChange, which clears the error.
 */
@Composable
private fun ModeTabRow(mode: AuthMode, onModeChange: (AuthMode) -> Unit) {
    var signInFocused by remember { mutableStateOf(false) }
    var signUpFocused by remember { mutableStateOf(false) }

    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(
            modifier = Modifier
                .clip(authTabShape)
                .background(
                    when {
                        mode == AuthMode.SignIn -> ComposeColor.White
                        signInFocused -> ComposeColor.White.copy(alpha = 0.15f)
                        else -> ComposeColor.White.copy(alpha = 0.08f)
                    },
                    authTabShape,
                )
                .then(
                    if (mode != AuthMode.SignIn && signInFocused) {
                        Modifier.border(1.dp, ComposeColor.White.copy(alpha = 0.4f), authTabShape)
                    } else {
                        Modifier
                    }
                )
                .touchClickable { onModeChange(AuthMode.SignIn) }
                .tvClickable(
                    onClick = { onModeChange(AuthMode.SignIn) },
                    onFocusChanged = { signInFocused = it },
                )
                .padding(horizontal = 24.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.auth_sign_in),
                color = if (mode == AuthMode.SignIn) ComposeColor.Black else TvColors.textTertiary,
                fontSize = 15.sp,
                fontWeight = if (mode == AuthMode.SignIn) FontWeight.SemiBold else FontWeight.Normal,
            )
        }

        Box(
            modifier = Modifier
                .clip(authTabShape)
                .background(
                    when {
                        mode == AuthMode.SignUp -> ComposeColor.White
                        signUpFocused -> ComposeColor.White.copy(alpha = 0.15f)
                        else -> ComposeColor.White.copy(alpha = 0.08f)
                    },
                    authTabShape,
                )
                .then(
                    if (mode != AuthMode.SignUp && signUpFocused) {
                        Modifier.border(1.dp, ComposeColor.White.copy(alpha = 0.4f), authTabShape)
                    } else {
                        Modifier
                    }
                )
                .touchClickable { onModeChange(AuthMode.SignUp) }
                .tvClickable(
                    onClick = { onModeChange(AuthMode.SignUp) },
                    onFocusChanged = { signUpFocused = it },
                )
                .padding(horizontal = 24.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.auth_create_account),
                color = if (mode == AuthMode.SignUp) ComposeColor.Black else TvColors.textTertiary,
                fontSize = 15.sp,
                fontWeight = if (mode == AuthMode.SignUp) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}

// ── QR / Pairing card ─────────────────────────────────────────────────────────

@Composable
private fun QrPairingContent(
    token: String?,
    userCode: String?,
    expired: Boolean,
    error: String?,
    onRefresh: () -> Unit,
) {
    // The white square's content is chosen in a fixed order. An error wins over everything; next,
    // an unexpired token shows the QR code; next, an expired code shows refresh; otherwise a
    // spinner shows. When a user code exists, the square shrinks from 240 to 150 dp to leave room
    // for the manual code.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.tv_auth_sign_in_phone),
            color = ComposeColor.White,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.tv_auth_scan_code),
            color = ComposeColor.White.copy(alpha = 0.7f),
            fontSize = 14.sp,
        )
        // The gap is also smaller (12 dp instead of 32 dp) when a user code exists, part of the
        // same space saving.
        Spacer(modifier = Modifier.height(if (userCode != null) 12.dp else 32.dp))

        Box(
            modifier = Modifier
                .size(if (userCode != null) 150.dp else 240.dp)
                .background(ComposeColor.White, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center,
        ) {
            if (error != null) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = error,
                        color = ComposeColor.Black,
                        fontSize = 14.sp,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Box(
                        modifier = Modifier
                            .background(ComposeColor.Black, RoundedCornerShape(8.dp))
                            .touchClickable(onRefresh)
                            .tvClickable(onClick = onRefresh)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.tv_auth_refresh),
                            color = ComposeColor.White,
                            fontSize = 12.sp,
                        )
                    }
                }
            } else if (token != null && !expired) {
                // Regenerated only when userCode or token changes. With a user code, the payload
                // is PAIR_URL with the code as a query parameter; otherwise it is a tvpair URI
                // carrying the raw token.
                val qrBitmap = remember(userCode, token) {
                    generateQrBitmap(
                        480,
                        if (userCode != null) "$PAIR_URL?code=$userCode" else "tvpair://pair?token=$token",
                    )
                }
                // The Image is drawn at 136 dp inside the 150 dp square, or at 220 dp inside the
                // 240 dp square, so a white margin always surrounds the code.
                Image(
                    bitmap = qrBitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(if (userCode != null) 136.dp else 220.dp),
                )
            } else if (expired) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(R.string.tv_auth_code_expired),
                        color = ComposeColor.Black,
                        fontSize = 14.sp,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Box(
                        modifier = Modifier
                            .background(ComposeColor.Black, RoundedCornerShape(8.dp))
                            .touchClickable(onRefresh)
                            .tvClickable(onClick = onRefresh)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.tv_auth_refresh),
                            color = ComposeColor.White,
                            fontSize = 12.sp,
                        )
                    }
                }
            } else {
                CircularProgressIndicator(color = ComposeColor.Black)
            }
        }

        // The manual code is shown only while a live QR code is on screen
        val showCode = userCode != null && token != null && !expired && error == null
        // Example: with userCode "ABCD1234" and an error set, the square shows the error, showCode
        // is false, and the validity note appears instead of the manual code.
        if (showCode) {
            Spacer(modifier = Modifier.height(12.dp))
            // Shows the pairing address without its https prefix, filled into the string
            // resource's placeholder. maxLines caps it at two lines.
            Text(
                text = stringResource(R.string.tv_auth_pair_go_to, PAIR_URL.removePrefix("https://")),
                color = ComposeColor.White.copy(alpha = 0.8f),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The !! cannot throw here, because showCode already required userCode to be non-null.
            val code = userCode!!
            // An 8-character code is split into two groups of four, so ABCD1234 becomes ABCD-1234.
            // Any other length is shown unchanged.
            Text(
                text = if (code.length == 8) code.take(4) + "-" + code.takeLast(4) else code,
                color = ComposeColor.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                letterSpacing = 3.sp,
                maxLines = 1,
            )
        }
        // When no manual code is shown, a 20 dp spacer and the validity note take its place below
        // the square.
        if (!showCode) {
            Spacer(modifier = Modifier.height(20.dp))
        }
        if (!showCode) {
            Text(
                text = stringResource(R.string.tv_auth_code_valid),
                color = ComposeColor.White.copy(alpha = 0.5f),
                fontSize = 12.sp,
            )
        }
    }
}

@Composable
private fun QrPlaceholderContent() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.tv_auth_sign_in_phone),
            color = TvColors.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.tv_auth_scan_qr),
            color = TvColors.textSecondary,
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(32.dp))
        Box(
            modifier = Modifier
                .size(200.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(ComposeColor.White),
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    imageVector = Icons.Filled.QrCode2,
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                    tint = ComposeColor.Black,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.tv_about_coming_soon),
                    color = ComposeColor.Black.copy(alpha = 0.5f),
                    fontSize = 12.sp,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(R.string.tv_auth_available_next_update),
            color = TvColors.textTertiary,
            fontSize = 12.sp,
        )
    }
}
