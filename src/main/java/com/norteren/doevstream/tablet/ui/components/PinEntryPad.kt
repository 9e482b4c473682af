/*
 * Builds the PIN screens for a TV interface in Jetpack Compose: a four-digit entry pad, the
 * D-pad-driven keypad it sits on, a dialog for resetting a forgotten PIN and a dialog for setting,
 * changing or removing a kids PIN. Both dialogs drive TvPinEntryPad through a step state. It runs
 * first in SET_ENTER to capture a PIN, then in SET_CONFIRM to compare it with the remembered first
 * entry, and only then calls the caller's savePin suspend function in a composition-scoped
 * coroutine. In VERIFY mode the pad hands each complete PIN to a PinVerifier, reports the result
 * and counts down any cooldown it returns. The forgot-PIN dialog first asks for proof, either a
 * password typed into a native EditText or a Google re-verification callback. Errors are kept as
 * state and shown in a message line under each step.
 */
package com.norteren.doevstream.tablet.ui.components

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.theme.TvColors
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PinCooldownResult
import unnamed.PinStep
import unnamed.PinVerifier
import unnamed.PinVerifyResult
import unnamed.WrongPinResult

/**
 * Number of digits in every PIN. It sets the count of dots, caps digit entry and is the only
 * length submit accepts, so pressing OK on a shorter entry does nothing.
 */
private const val PIN_LENGTH = 4

/**
 * Shows a title, one dot per digit, a message line and the digit pad, and routes a complete PIN by
 * mode. SET_ENTER and SET_CONFIRM pass it to onPinEntered; VERIFY checks it against expectedPin
 * and passes the result to onVerifyResult. The typed digits are cleared after each accepted
 * submit, so callers only receive a PIN through these callbacks.
 */
@Composable
fun TvPinEntryPad(
    mode: PinStep,
    modifier: Modifier = Modifier,
    expectedPin: String? = null,
    errorMessage: String? = null,
    focusScale: Float = 1f,
    onPinEntered: (String) -> Unit = {},
    onVerifyResult: (PinVerifyResult) -> Unit = {},
    onForgotPin: (() -> Unit)? = null,
) {
    // Keyed on mode, so the typed digits are dropped whenever the mode changes; rememberSaveable
    // also keeps them across a configuration change.
    var pin by rememberSaveable(mode) { mutableStateOf("") }
    // Created once and kept for as long as this pad stays in composition, so repeated verify calls
    // go to the same instance.
    val verifier = remember { PinVerifier() }
    // Seconds left before digits are accepted again. Above zero it blocks digit entry, disables
    // the pad and takes over the message line; it is plain remember, so every new pad starts at
    // zero.
    var cooldownSeconds by remember { mutableStateOf(0L) }
    // True after a wrong PIN until the next digit is typed, which clears it.
    var wrongPin by remember { mutableStateOf(false) }

    // The when covers every PinStep value as an expression, so adding a new step requires a title
    // here.
    val title = when (mode) {
        PinStep.SET_ENTER -> stringResource(R.string.pin_set_enter)
        PinStep.SET_CONFIRM -> stringResource(R.string.pin_set_confirm)
        PinStep.VERIFY -> stringResource(R.string.pin_enter)
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(16.dp))
        // One dot per PIN digit, filled for every digit already entered
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Example: with pin "12", indices 0 and 1 are solid white and indices 2 and 3 are
            // faint.
            for (index in 0 until PIN_LENGTH) {
                Box(
                    Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(if (index < pin.length) Color.White else Color.White.copy(alpha = 0.25f))
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        // Only one message shows at a time, in this order: cooldown, then wrong PIN, then the
        // caller's errorMessage. Example: a cooldown of 5 that follows a wrong PIN shows the
        // cooldown text, not the incorrect text, until the count reaches zero.
        val message = when {
            cooldownSeconds > 0L -> stringResource(R.string.pin_cooldown, cooldownSeconds)
            wrongPin -> stringResource(R.string.pin_incorrect)
            errorMessage != null -> errorMessage
            else -> null
        }
        // An empty message is drawn as a transparent space, so the line keeps its height and the
        // pad below does not shift when a message appears.
        Text(
            text = message ?: " ",
            color = if (message != null) TvColors.brandRed else Color.Transparent,
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(20.dp))

        // Called by the pad's OK key. Any length other than PIN_LENGTH returns early and leaves
        // the digits in place, so the user can finish typing.
        val submit: () -> Unit = submit@{
            if (pin.length != PIN_LENGTH) return@submit
            when (mode) {
                PinStep.SET_ENTER, PinStep.SET_CONFIRM -> {
                    // The typed digits are cleared once handed on, so the pad shows empty again
                    // whether or not the caller changes step.
                    onPinEntered(pin)
                    pin = ""
                }
                PinStep.VERIFY -> {
                    // Without an expected PIN nothing is verified and the typed digits stay.
                    if (expectedPin == null) return@submit
                    val result = verifier.verify(pin, expectedPin)
                    // wrongPin is recomputed on every check, so any other result type clears it.
                    wrongPin = result is WrongPinResult
                    // Only a cooldown result starts the countdown; other results leave
                    // cooldownSeconds as it was.
                    if (result is PinCooldownResult) {
                        cooldownSeconds = result.seconds
                    }
                    // The digits are cleared before the result is reported, so every verify
                    // attempt needs a fresh entry.
                    pin = ""
                    onVerifyResult(result)
                }
            }
        }

        // The pad is disabled while cooldownSeconds is above zero, which blocks Clear and OK as
        // well as the digits.
        TvPinDigitPad(
            focusScale = focusScale,
            onDigit = { digit ->
                if (pin.length < PIN_LENGTH && cooldownSeconds <= 0L) {
                    // A digit is appended only below PIN_LENGTH and outside a cooldown. Example:
                    // with "123" the digit 4 makes "1234", and a fifth digit is ignored. Typing
                    // also clears the wrong-PIN message.
                    pin = pin + digit
                    wrongPin = false
                }
            },
            onClear = { pin = "" },
            onSubmit = submit,
            enabled = cooldownSeconds <= 0L,
        )

        // The forgot link appears only while verifying and only when the caller supplied
        // onForgotPin. The pad does not consume Down on its bottom row, which leaves focus
        // movement toward this link to the default handling.
        if (mode == PinStep.VERIFY && onForgotPin != null) {
            Spacer(Modifier.height(16.dp))
            // Remembered inside the if, so the link's focus flag resets each time the link leaves
            // composition; it only brightens the link text.
            var forgotFocused by remember { mutableStateOf(false) }
            Text(
                text = stringResource(R.string.pin_forgot),
                modifier = Modifier
                    .tvClickable(onClick = onForgotPin, onFocusChanged = { forgotFocused = it })
                    .touchClickable(onForgotPin)
                    .padding(8.dp),
                color = if (forgotFocused) Color.White else Color.White.copy(alpha = 0.5f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }

    // Counts the cooldown down one second at a time
    LaunchedEffect(cooldownSeconds) {
        // Keyed on cooldownSeconds, so each decrement restarts the effect for the next second.
        // Example: 3 becomes 2, 1, then 0 over about three seconds; at 0 the effect does nothing
        // and the pad is enabled again. coerceAtLeast keeps the value from going below zero.
        if (cooldownSeconds > 0L) {
            delay(1000L)
            cooldownSeconds = (cooldownSeconds - 1L).coerceAtLeast(0L)
        }
    }
}

/**
 * Hosts a native EditText in a bordered box next to a show/hide eye button and mirrors its text
 * with the caller. Edits flow out through onValueChange, and the caller's value flows back in
 * through syncPasswordText. The Done editor action on the field calls onSubmit.
 */
@Composable
private fun TvPasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier,
    autoFocus: Boolean = true,
) {
    // Attached to the Box that wraps the native view; autoFocus requests focus through it.
    val focusRequester = remember { FocusRequester() }
    // Set by the EditText's focus listener; it picks the border width and colour.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(8.dp)
    var passwordShown by remember { mutableStateOf(false) }
    val eyeFocusRequester = remember { FocusRequester() }
    // One-slot holder for the EditText built in the factory, so the eye button's click can reach
    // the native view. The slot is null until the factory has run, and the click checks for that.
    val editTextRef = remember { arrayOfNulls<EditText>(1) }

    if (autoFocus) {
        // Waits 100 ms before requesting focus. requestFocus throws when the requester is not yet
        // attached to a node; the empty catch drops that case, and the field then simply starts
        // unfocused.
        LaunchedEffect(Unit) {
            delay(100L)
            try {
                focusRequester.requestFocus()
            } catch (e: Exception) {
            }
        }
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .weight(1f)
                .background(Color.White.copy(alpha = 0.08f), shape)
                .border(
                    if (focused) 2.dp else 1.dp,
                    if (!focused) Color.White.copy(alpha = 0.25f) else Color.White,
                    shape,
                )
                .focusRequester(focusRequester)
                .padding(horizontal = 4.dp, vertical = 2.dp)
        ) {
            // The factory runs once to build and configure the view; update runs on later
            // compositions and pushes value into it.
            AndroidView(
                factory = { context ->
                    val field = TvEditText(context)
                    // The on-screen keyboard stays hidden; input comes from the remote or a hardware keyboard
                    field.showSoftInputOnFocus = false
                    field.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    field.imeOptions = EditorInfo.IME_ACTION_DONE
                    field.setHintTextColor(android.graphics.Color.argb(128, 255, 255, 255))
                    field.setTextColor(android.graphics.Color.WHITE)
                    field.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                    field.textSize = 16f
                    field.setSingleLine(true)
                    field.transformationMethod = PasswordTransformationMethod.getInstance()
                    field.setOnKeyListener(passwordEyeKeys(eyeFocusRequester))
                    field.isFocusable = true
                    field.isFocusableInTouchMode = true
                    field.setPadding(12, 12, 12, 12)
                    field.setOnFocusChangeListener { _, hasFocus -> focused = hasFocus }
                    field.addTextChangedListener(object : TextWatcher {
                        // Only afterTextChanged reports text; the other two callbacks are required
                        // by TextWatcher and do nothing here.
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            // Reports the full text after every change, including changes made by
                            // setText in syncPasswordText. A null Editable is reported as an empty
                            // string.
                            onValueChange(s?.toString() ?: "")
                        }
                    })
                    field.setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            onSubmit()
                            true
                        } else {
                            false
                        }
                    }
                    editTextRef[0] = field
                    field
                },
                modifier = Modifier.fillMaxWidth(),
                update = { field -> syncPasswordText(value, field) },
            )
        }
        Spacer(Modifier.width(8.dp))
        // The click flips passwordShown and then applies it to the EditText if the view exists;
        // the state flips even when the view is not there yet.
        TvPasswordEyeButton(
            passwordShown,
            {
                passwordShown = !passwordShown
                val editText = editTextRef[0]
                if (editText != null) {
                    setPasswordShown(editText, passwordShown)
                }
            },
            eyeFocusRequester,
            editTextRef,
        )
    }
}

/**
 * A 4x3 keypad of digits plus Clear and OK, driven by the D-pad or by touch. Each key forwards to
 * onDigit, onClear or onSubmit only while enabled is true; when disabled, a press neither animates
 * nor calls back. Focus starts on the 1 key.
 */
@Composable
fun TvPinDigitPad(
    modifier: Modifier = Modifier,
    focusScale: Float = 1f,
    onDigit: (Char) -> Unit,
    onClear: () -> Unit,
    onSubmit: () -> Unit,
    enabled: Boolean = true,
) {
    // The pad keeps its left-to-right layout in RTL locales
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The layout grid. rows and focusRequesters share the same indices, so a (row, column)
        // pair names both a key and its requester; every row has three keys.
        val rows = listOf(
            listOf("1", "2", "3"),
            listOf("4", "5", "6"),
            listOf("7", "8", "9"),
            listOf("Clear", "0", "Submit"),
        )
        // One requester per key, created once for the fixed grid.
        val focusRequesters = remember { rows.map { row -> row.map { FocusRequester() } } }
        // Keyed on the remembered list, so this runs once per pad. After 100 ms it focuses the 1
        // key, and the catch drops the exception requestFocus throws if that key is not attached
        // yet.
        LaunchedEffect(focusRequesters) {
            delay(100L)
            try {
                focusRequesters[0][0].requestFocus()
            } catch (e: Exception) {
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            rows.forEachIndexed { rowIndex, row ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    row.forEachIndexed { colIndex, key ->
                        var focused by remember { mutableStateOf(false) }
                        val isAction = key == "Clear" || key == "Submit"
                        // The animation object takes focusScale and this key's focus flag; this
                        // code uses it through triggerPress on a press and applyTo in the graphics
                        // layer.
                        val animation = rememberTvKeyPressAnimation(focusScale, focused)
                        Box(
                            Modifier.width(96.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Shared by remote and touch clicks. Keys are told apart by their
                            // string: Clear and Submit go to their callbacks, and any other key is
                            // a single digit whose character key[0] sends.
                            val onPress: () -> Unit = {
                                if (enabled) {
                                    animation.triggerPress()
                                    if (key == "Clear") {
                                        onClear()
                                    } else if (key == "Submit") {
                                        onSubmit()
                                    } else {
                                        onDigit(key[0])
                                    }
                                }
                            }
                            // Action keys are 96x64 dp rounded rectangles and digits are 64 dp
                            // circles, each centred in a 96 dp cell so the columns line up.
                            // graphicsLayer comes before clip and background, so the animation
                            // transforms the whole drawn key.
                            Box(
                                (if (isAction) Modifier.size(96.dp, 64.dp) else Modifier.size(64.dp))
                                    .graphicsLayer { animation.applyTo(this) }
                                    .clip(if (isAction) RoundedCornerShape(8.dp) else CircleShape)
                                    .background(
                                        if (focused) TvColors.brandRed else Color.White.copy(alpha = 0.1f),
                                        if (isAction) RoundedCornerShape(8.dp) else CircleShape,
                                    )
                                    .border(
                                        if (focused) 3.dp else 0.dp,
                                        if (focused) Color.White else Color.Transparent,
                                        if (isAction) RoundedCornerShape(8.dp) else CircleShape,
                                    )
                                    .focusRequester(focusRequesters[rowIndex][colIndex])
                                    // D-pad moves focus between neighbouring keys
                                    .onPreviewKeyEvent { event ->
                                        if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                                        // Only key-down moves focus; key-up is passed on. The
                                        // target is the neighbouring cell, or null at the grid
                                        // edge. Example: on 5 at (1,1), Left gives (1,0), the 4
                                        // key; on OK at (3,2), Right gives null.
                                        val target = when (event.key) {
                                            Key.DirectionUp ->
                                                if (rowIndex > 0) rowIndex - 1 to colIndex else null
                                            Key.DirectionDown ->
                                                if (rowIndex < rows.lastIndex) rowIndex + 1 to colIndex else null
                                            Key.DirectionLeft ->
                                                if (colIndex > 0) rowIndex to colIndex - 1 else null
                                            Key.DirectionRight ->
                                                if (colIndex < rows[rowIndex].lastIndex) rowIndex to colIndex + 1 else null
                                            else -> null
                                        }
                                        // At an edge the event is not consumed, so focus handling
                                        // outside the pad can take it. A move is consumed, so the
                                        // default focus search does not also run.
                                        if (target == null) {
                                            false
                                        } else {
                                            focusRequesters[target.first][target.second].requestFocus()
                                            true
                                        }
                                    }
                                    .tvClickable(onClick = onPress, onFocusChanged = { focused = it })
                                    .touchClickable(onPress),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Only the displayed label changes; the key string itself still
                                // drives onPress.
                                val label = when (key) {
                                    "Clear" -> "\u232b"
                                    "Submit" -> "OK"
                                    else -> key
                                }
                                Text(
                                    text = label,
                                    color = Color.White,
                                    fontSize = (if (isAction) 16 else 22).sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full-screen dialog that lets the user set a new PIN after proving identity. Steps run PASSWORD,
 * then NEW_PIN_ENTER, then NEW_PIN_CONFIRM; when googleReverify is given, the Google check
 * replaces the PASSWORD step. onPinReset runs only after savePin returns true, and back dismisses
 * from any step.
 */
@Composable
fun ForgotPinDialog(
    verifyPassword: suspend (String) -> Boolean,
    googleReverify: (suspend (Context) -> Int?)? = null,
    savePin: suspend (String) -> Boolean,
    onPinReset: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Strings are resolved here during composition because stringResource is composable and cannot
    // be called inside the coroutines that set the errors.
    val wrongPasswordError = stringResource(R.string.pin_err_wrong_password)
    val saveError = stringResource(R.string.pin_err_save)
    val mismatchError = stringResource(R.string.pin_err_mismatch)
    // Step, password, first PIN and error are plain remembered state, so the dialog restarts from
    // PASSWORD whenever it leaves composition. firstPin holds the entry from NEW_PIN_ENTER for
    // comparison on the confirm step.
    var step by remember { mutableStateOf(ForgotPinStep.PASSWORD) }
    var password by remember { mutableStateOf("") }
    var firstPin by remember { mutableStateOf("") }
    // Set while verifyPassword runs; it blocks a second submit and shows the spinner.
    var loading by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    // Back dismisses from every step, including partway through entering a new PIN.
    BackHandler { onDismiss() }

    // With a Google check supplied, the PASSWORD step shows only that check and returns early.
    // Success sets step to NEW_PIN_ENTER, and the next composition falls through to the PIN pads
    // below.
    if (googleReverify != null && step == ForgotPinStep.PASSWORD) {
        Box(
            Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.85f)),
            contentAlignment = Alignment.Center,
        ) {
            val shape = RoundedCornerShape(16.dp)
            Column(
                Modifier
                    .width(400.dp)
                    .clip(shape)
                    .background(Color(0xFF1A1A1A), shape)
                    .border(1.dp, Color.White.copy(alpha = 0.15f), shape)
                    .padding(36.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                GoogleReverifyContent(
                    googleReverify,
                    { step = ForgotPinStep.NEW_PIN_ENTER },
                    onDismiss,
                )
            }
        }
        return
    }

    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.85f)),
        contentAlignment = Alignment.Center,
    ) {
        val shape = RoundedCornerShape(16.dp)
        Column(
            Modifier
                .width(400.dp)
                .clip(shape)
                .background(Color(0xFF1A1A1A), shape)
                .border(1.dp, Color.White.copy(alpha = 0.15f), shape)
                .padding(36.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (step) {
                ForgotPinStep.PASSWORD -> {
                    Text(
                        text = stringResource(R.string.pin_forgot),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.pin_reset_prompt),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(20.dp))
                    // Ignores blank input and repeat submits while a check is running. On a wrong
                    // password the error is set and password is cleared, and the cleared value
                    // reaches the EditText through syncPasswordText.
                    val submitPassword: () -> Unit = {
                        if (password.isNotBlank() && !loading) {
                            loading = true
                            error = null
                            // Launched in the dialog's scope, so the check is cancelled if the
                            // dialog leaves composition.
                            scope.launch {
                                val verified = verifyPassword(password)
                                loading = false
                                if (verified) {
                                    step = ForgotPinStep.NEW_PIN_ENTER
                                } else {
                                    error = wrongPasswordError
                                    password = ""
                                }
                            }
                        }
                    }
                    // Arguments are passed by position as value, onValueChange and onSubmit; Done
                    // on the field calls submitPassword.
                    TvPasswordField(password, { password = it }, submitPassword)
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = error ?: " ",
                        color = if (error != null) TvColors.brandRed else Color.Transparent,
                        fontSize = 13.sp,
                    )
                    // The spinner sits under the error line and shows only while a password check
                    // runs.
                    if (loading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color.White,
                            strokeWidth = 2.dp,
                        )
                    }
                }
                ForgotPinStep.NEW_PIN_ENTER -> {
                    // A mismatch on the confirm step sends the user back here with error set, and
                    // that error stays on this pad until a new first PIN clears it.
                    TvPinEntryPad(
                        mode = PinStep.SET_ENTER,
                        errorMessage = error,
                        onPinEntered = { pin ->
                            firstPin = pin
                            error = null
                            step = ForgotPinStep.NEW_PIN_CONFIRM
                        },
                    )
                }
                ForgotPinStep.NEW_PIN_CONFIRM -> {
                    TvPinEntryPad(
                        mode = PinStep.SET_CONFIRM,
                        errorMessage = error,
                        onPinEntered = { pin ->
                            if (pin == firstPin) {
                                // Both entries match, so the PIN is saved in the dialog scope.
                                // Success calls onPinReset. On failure saveError shows on this
                                // confirm pad, which has already cleared its digits, and firstPin
                                // is kept so the user can simply retype the PIN.
                                scope.launch {
                                    if (savePin(pin)) {
                                        onPinReset()
                                    } else {
                                        error = saveError
                                    }
                                }
                            } else {
                                // Different PINs mean both entries must be made again.
                                error = mismatchError
                                step = ForgotPinStep.NEW_PIN_ENTER
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Body of the Google check: a prompt, a button that runs googleReverify in a coroutine with a
 * spinner while it runs, an error line and a cancel button. It only calls onVerified; leaving the
 * PASSWORD step is up to the caller.
 */
@Composable
private fun GoogleReverifyContent(
    googleReverify: suspend (Context) -> Int?,
    onVerified: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The Activity is preferred for the call, with the composition's Context as the fallback when
    // no Activity is available.
    val activity = LocalActivity.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var loading by remember { mutableStateOf(false) }
    // String resource id returned by a failed check; it is resolved with stringResource during
    // composition, because the coroutine cannot call it.
    var errorRes by remember { mutableStateOf<Int?>(null) }

    Text(
        text = stringResource(R.string.pin_forgot),
        color = Color.White,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
    )
    Spacer(Modifier.height(8.dp))
    Text(
        text = stringResource(R.string.pin_reset_prompt_google),
        color = Color.White.copy(alpha = 0.6f),
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(16.dp))
    Button(
        onClick = {
            if (!loading) {
                // loading blocks a second check while one is running and swaps the button label
                // for a spinner.
                loading = true
                errorRes = null
                scope.launch {
                    // A null result means the account was verified; otherwise it is the error message
                    val result = googleReverify(activity ?: context)
                    loading = false
                    if (result == null) {
                        onVerified()
                    } else {
                        errorRes = result
                    }
                }
            }
        },
        modifier = Modifier.heightIn(min = 48.dp),
    ) {
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = Color.White,
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = stringResource(R.string.pin_verify_google),
                color = Color.White,
            )
        }
    }
    // The error line only takes space once a check has failed, unlike the blank placeholder lines
    // on the other screens.
    errorRes?.let { messageRes ->
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(messageRes),
            color = Color(0xFFE53935),
            fontSize = 13.sp,
            textAlign = TextAlign.Center,
        )
    }
    Spacer(Modifier.height(8.dp))
    // Cancel dismisses the whole dialog, not just this step.
    TextButton(onClick = onDismiss) {
        Text(text = stringResource(R.string.common_cancel))
    }
}

/**
 * Dialog to set, change or remove the kids PIN. Without an existing PIN it opens straight at
 * SET_ENTER; with one it opens on a choice of change, remove or cancel. Setting goes SET_ENTER
 * then SET_CONFIRM and dismisses after savePin succeeds; removing goes through REMOVE_CONFIRM and
 * dismisses after clearPin succeeds.
 */
@Composable
fun KidsPinSetupDialog(
    hasPin: Boolean,
    savePin: suspend (String) -> Boolean,
    clearPin: suspend () -> Boolean,
    onDismiss: () -> Unit,
) {
    // Resolved during composition so the coroutines below can assign them.
    val saveError = stringResource(R.string.pin_err_save)
    val mismatchError = stringResource(R.string.pin_err_mismatch)
    val removeError = stringResource(R.string.pin_err_remove)
    // hasPin is read only on the first composition; a later change of hasPin does not move the
    // dialog to another step.
    var step by remember { mutableStateOf(if (hasPin) PinSetupStep.CHOICE else PinSetupStep.SET_ENTER) }
    var firstPin by remember { mutableStateOf("") }
    var error by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    BackHandler { onDismiss() }

    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.85f)),
        contentAlignment = Alignment.Center,
    ) {
        val shape = RoundedCornerShape(16.dp)
        val buttonShape = RoundedCornerShape(8.dp)
        Column(
            Modifier
                .width(400.dp)
                .clip(shape)
                .background(Color(0xFF1A1A1A), shape)
                .border(1.dp, Color.White.copy(alpha = 0.15f), shape)
                .padding(36.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (step) {
                PinSetupStep.CHOICE -> {
                    Text(
                        text = stringResource(R.string.pin_kids_title),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(20.dp))
                    // Created inside the CHOICE branch, so this requester and its effect are new
                    // each time the step returns to CHOICE. Focus then lands on Change again, for
                    // example after Cancel on the remove confirmation.
                    val changeFR = remember { FocusRequester() }
                    LaunchedEffect(Unit) {
                        delay(100L)
                        try {
                            changeFR.requestFocus()
                        } catch (e: Exception) {
                        }
                    }
                    var changeFocused by remember { mutableStateOf(false) }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .clip(buttonShape)
                            .background(Color.White.copy(alpha = if (changeFocused) 0.18f else 0.08f), buttonShape)
                            .border(if (changeFocused) 1.dp else 0.dp, Color.White, buttonShape)
                            .focusRequester(changeFR)
                            .tvClickable(
                                onClick = { step = PinSetupStep.SET_ENTER },
                                onFocusChanged = { changeFocused = it },
                            )
                            .touchClickable { step = PinSetupStep.SET_ENTER }
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.pin_change),
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    // Remove gets no initial focus; it is reached by D-pad from the buttons around
                    // it.
                    var removeFocused by remember { mutableStateOf(false) }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .clip(buttonShape)
                            .background(
                                if (removeFocused) Color(0xFF4A0610) else Color(0xFFED1C24).copy(alpha = 0.12f),
                                buttonShape,
                            )
                            .border(if (removeFocused) 1.dp else 0.dp, TvColors.brandRed, buttonShape)
                            .tvClickable(
                                onClick = { step = PinSetupStep.REMOVE_CONFIRM },
                                onFocusChanged = { removeFocused = it },
                            )
                            .touchClickable { step = PinSetupStep.REMOVE_CONFIRM }
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.pin_remove),
                            color = if (removeFocused) {
                                TvColors.brandRed
                            } else {
                                Color(0xFFED1C24).copy(alpha = 0.8f)
                            },
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }
                    Spacer(Modifier.height(10.dp))
                    // Cancel here closes the whole dialog, while Cancel on the remove confirmation
                    // returns to this choice.
                    var cancelFocused by remember { mutableStateOf(false) }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .clip(buttonShape)
                            .background(Color.Transparent, buttonShape)
                            .border(if (cancelFocused) 1.dp else 0.dp, Color.White.copy(alpha = 0.4f), buttonShape)
                            .tvClickable(onClick = onDismiss, onFocusChanged = { cancelFocused = it })
                            .touchClickable(onDismiss)
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.common_cancel),
                            color = Color.White.copy(alpha = 0.7f),
                            fontSize = 14.sp,
                        )
                    }
                }
                PinSetupStep.SET_ENTER -> {
                    TvPinEntryPad(
                        mode = PinStep.SET_ENTER,
                        errorMessage = error,
                        onPinEntered = { pin ->
                            firstPin = pin
                            error = null
                            step = PinSetupStep.SET_CONFIRM
                        },
                    )
                }
                PinSetupStep.SET_CONFIRM -> {
                    TvPinEntryPad(
                        mode = PinStep.SET_CONFIRM,
                        errorMessage = error,
                        onPinEntered = { pin ->
                            if (pin == firstPin) {
                                // Saved in the dialog scope. Only success dismisses; a failure
                                // leaves the user on this confirm pad with saveError shown and
                                // firstPin kept.
                                scope.launch {
                                    if (savePin(pin)) {
                                        onDismiss()
                                    } else {
                                        error = saveError
                                    }
                                }
                            } else {
                                // A mismatch sends the user back to enter a first PIN, and the
                                // message is shown there until a new first PIN is entered.
                                error = mismatchError
                                step = PinSetupStep.SET_ENTER
                            }
                        },
                    )
                }
                // Asks before removing; the error line below shows removeError when clearPin
                // fails.
                PinSetupStep.REMOVE_CONFIRM -> {
                    Text(
                        text = stringResource(R.string.pin_remove_confirm),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        text = stringResource(R.string.pin_removed_note),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = error ?: " ",
                        color = if (error != null) TvColors.brandRed else Color.Transparent,
                        fontSize = 13.sp,
                    )
                    Spacer(Modifier.height(14.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Focus starts on Cancel, so pressing OK straight away returns to the
                        // choice rather than removing the PIN.
                        val cancelFR = remember { FocusRequester() }
                        LaunchedEffect(Unit) {
                            delay(100L)
                            try {
                                cancelFR.requestFocus()
                            } catch (e: Exception) {
                            }
                        }
                        var cancelFocused by remember { mutableStateOf(false) }
                        Box(
                            Modifier
                                .clip(buttonShape)
                                .background(
                                    if (cancelFocused) Color.White.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.1f),
                                    buttonShape,
                                )
                                .border(if (cancelFocused) 2.dp else 0.dp, Color.White, buttonShape)
                                .focusRequester(cancelFR)
                                .tvClickable(
                                    onClick = { step = PinSetupStep.CHOICE },
                                    onFocusChanged = { cancelFocused = it },
                                )
                                .touchClickable { step = PinSetupStep.CHOICE }
                                .padding(horizontal = 28.dp, vertical = 12.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.common_cancel),
                                color = Color.White,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                        var removeFocused by remember { mutableStateOf(false) }
                        // Runs clearPin in the dialog scope. Success closes the dialog; failure
                        // keeps it on this step with removeError.
                        val removePin: () -> Unit = {
                            scope.launch {
                                if (clearPin()) {
                                    onDismiss()
                                } else {
                                    error = removeError
                                }
                            }
                        }
                        Box(
                            Modifier
                                .clip(buttonShape)
                                .background(
                                    if (removeFocused) Color(0xFF4A0610) else Color.White.copy(alpha = 0.1f),
                                    buttonShape,
                                )
                                .border(
                                    if (removeFocused) 2.dp else 0.dp,
                                    if (removeFocused) TvColors.brandRed else Color.Transparent,
                                    buttonShape,
                                )
                                .tvClickable(onClick = removePin, onFocusChanged = { removeFocused = it })
                                .touchClickable(removePin)
                                .padding(horizontal = 28.dp, vertical = 12.dp)
                        ) {
                            Text(
                                text = stringResource(R.string.common_remove),
                                color = if (removeFocused) TvColors.brandRed else Color.White.copy(alpha = 0.8f),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }
        }
    }
}

/** The password field's AndroidView update (DatabaseTask kind 23 hands on here): an outside value is pushed into the view. */
fun syncPasswordText(value: String, field: TvEditText) {
    // Writes only when the view's text differs. That check stops the loop in which setText fires
    // the watcher, the watcher updates state and the AndroidView update calls here again.
    if (field.text.toString() != value) {
        field.setText(value)
        // Moves the cursor to the end of the new text. Example: pushing "" after a wrong password
        // leaves the cursor at 0, and pushing "abc" leaves it at 3.
        field.setSelection(value.length)
    }
}
