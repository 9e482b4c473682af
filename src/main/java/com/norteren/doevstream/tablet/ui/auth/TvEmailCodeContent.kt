/*
 * Composables for the TV signup-code and reset-password screens, built on native EditText views
 * wrapped in AndroidView so that D-pad and IME keys can be handled directly. Each screen collects
 * its state from EmailCodeViewModel and passes values down to TvCodeField. Each edit goes back
 * through onValue, and the AndroidView update pushes state into the view through syncFieldText,
 * which writes only when the text differs. Every field stores its created view in a one-slot array
 * that the caller owns. Screens use that slot to request focus after a 200 ms wait and to chain
 * Next actions between fields, and the eye button uses it to toggle masking. TvCodeButton drops
 * every click while it is disabled or loading.
 */
package com.norteren.doevstream.tablet.ui.auth

import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.components.TvPasswordEyeButton
import com.norteren.doevstream.tablet.ui.components.passwordEyeKeys
import com.norteren.doevstream.tablet.ui.components.setPasswordShown
import com.norteren.doevstream.tablet.ui.components.touchClickable
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors
import kotlinx.coroutines.delay
import unnamed.EmailCodeViewModel
import com.norteren.doevstream.tablet.ui.components.TvEditText
import unnamed.asString

/**
 * Field, button and status composables shared by the TV signup-code and reset-password screens.
 */

private val fieldShape = RoundedCornerShape(8.dp)
private val buttonShape = RoundedCornerShape(10.dp)

/**
 * The caller owns ref, a one-slot holder that the factory fills with the created TvEditText; the
 * screens read it to move focus, and the eye button reads it to toggle masking. Passing onDone
 * makes the keyboard action Done; leaving it null makes it Next.
 */
@Composable
fun TvCodeField(
    label: String,
    prompt: String,
    value: String,
    kind: TvFieldKind,
    onValue: (String) -> Unit,
    ref: Array<EditText?>,
    onNext: (() -> Unit)? = null,
    onDone: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // Mirrors the native view's focus into Compose state so the border below redraws with the
        // 2 dp white outline when the field is focused.
        var fieldFocused by remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current
        var passwordShown by remember { mutableStateOf(false) }
        // The same requester goes to passwordEyeKeys and to TvPasswordEyeButton, so the key
        // handler can address the eye button that sits beside the field.
        val eyeFocus = remember { FocusRequester() }
        // D-pad moves focus out of the field; left/right only once the cursor is at the text's edge.
        val handleKey = handleKey@{ view: View, keyCode: Int, event: KeyEvent ->
            if (event.action != KeyEvent.ACTION_DOWN) return@handleKey false
            // The listener is only attached to the TvEditText created in the factory below, so the
            // view here is always that field.
            val field = view as EditText
            // For password fields the eye-key handler sees the key first, and if it consumes the
            // key no focus move is tried.
            if (kind == TvFieldKind.PASSWORD && passwordEyeKeys(eyeFocus).onKey(view, keyCode, event)) {
                return@handleKey true
            }
            // Example: with text "abc" and the cursor at 3, Right gives FocusDirection.Right and
            // focus leaves the field; with the cursor at 1 the result is null and the EditText
            // moves its cursor instead.
            val direction = when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> FocusDirection.Up
                KeyEvent.KEYCODE_DPAD_DOWN -> FocusDirection.Down
                KeyEvent.KEYCODE_DPAD_LEFT -> if (field.selectionStart <= 0) FocusDirection.Left else null
                KeyEvent.KEYCODE_DPAD_RIGHT -> if (field.selectionEnd >= field.length()) FocusDirection.Right else null
                else -> null
            }
            // Returns true only when a direction was chosen and the focus manager actually moved;
            // otherwise false lets the EditText handle the key itself.
            direction != null && focusManager.moveFocus(direction)
        }
        Text(
            text = label,
            color = TvColors.textSecondary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
        )
        Spacer(Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(UiColor.White.copy(alpha = 0.08f), fieldShape)
                    .border(
                        if (fieldFocused) 2.dp else 1.dp,
                        if (fieldFocused) UiColor.White else UiColor.White.copy(alpha = 0.25f),
                        fieldShape,
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp),
            ) {
                // Maps the kind to an Android input type; CODE uses the number class, so only
                // digits are offered.
                val inputType = when (kind) {
                    TvFieldKind.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    TvFieldKind.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    TvFieldKind.CODE -> InputType.TYPE_CLASS_NUMBER
                }
                AndroidView(
                    factory = { ctx ->
                        TvEditText(ctx).apply {
                            setShowSoftInputOnFocus(false) // no soft keyboard on focus
                            setInputType(inputType)
                            // Pairs with the editor action listener below, which runs onDone or
                            // onNext to match the action chosen here.
                            imeOptions = if (onDone != null) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
                            hint = prompt
                            setHintTextColor(Color.argb(128, 255, 255, 255))
                            setTextColor(Color.WHITE)
                            setBackgroundColor(Color.TRANSPARENT)
                            textSize = 16f
                            isSingleLine = true
                            // Password fields get masking, a reset typeface and a 14 sp size; this
                            // block comes after the 16 sp assignment, so it overrides it.
                            if (kind == TvFieldKind.PASSWORD) {
                                transformationMethod = PasswordTransformationMethod.getInstance()
                                typeface = Typeface.DEFAULT
                                textSize = 14f
                            }
                            isFocusable = true
                            isFocusableInTouchMode = true
                            // View.setPadding takes raw pixels, not dp.
                            setPadding(12, 12, 12, 12)
                            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                                fieldFocused = hasFocus
                            }
                            setOnKeyListener { view, keyCode, event -> handleKey(view, keyCode, event) }
                            // afterTextChanged fires for every edit, including the setText from
                            // syncFieldText; the equality check there stops this from looping. A
                            // null Editable is passed on as an empty string.
                            addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) {
                                    onValue(s?.toString().orEmpty())
                                }
                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                            })
                            // IME Next/Done run the matching callback and are consumed only when it is set.
                            setOnEditorActionListener { _, actionId, _ ->
                                when (actionId) {
                                    EditorInfo.IME_ACTION_NEXT -> {
                                        onNext?.invoke()
                                        onNext != null
                                    }
                                    EditorInfo.IME_ACTION_DONE -> {
                                        onDone?.invoke()
                                        onDone != null
                                    }
                                    else -> false
                                }
                            }
                            // The slot is filled only when the view is created, so it stays null
                            // until the factory has run.
                            ref[0] = this
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    update = { view -> syncFieldText(value, view) },
                )
            }
            if (kind == TvFieldKind.PASSWORD) {
                Spacer(Modifier.width(8.dp))
                TvPasswordEyeButton(passwordShown, {
                    passwordShown = !passwordShown
                    // Flips the Compose state first and then applies it to the view; if the slot
                    // is still empty, only the state changes.
                    ref[0]?.let { setPasswordShown(it, passwordShown) }
                }, eyeFocus, ref)
            }
        }
    }
}

/**
 * Button that draws its fill and border from primary, focused and enabled, and routes both touch
 * and D-pad clicks to onClick.
 */
@Composable
fun TvCodeButton(
    label: String,
    primary: Boolean,
    loading: Boolean = false,
    enabled: Boolean = true,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onClick: () -> Unit,
) {
    var focused by remember { mutableStateOf(false) }
    // Example: a primary button that is enabled and unfocused gets brand red at 0.75 alpha, or
    // 0.35 when disabled; once focused it gets full red whatever enabled is.
    val fill = when {
        primary && focused -> TvColors.brandRed
        primary -> TvColors.brandRed.copy(alpha = if (enabled) 0.75f else 0.35f)
        focused -> UiColor.White.copy(alpha = 0.15f)
        else -> UiColor.White.copy(alpha = 0.07f)
    }
    val contentColor = when {
        primary -> UiColor.White
        enabled -> TvColors.textSecondary
        else -> TvColors.textTertiary
    }
    Box(
        modifier = modifier
            .clip(buttonShape)
            .background(fill, buttonShape)
            .border(
                if (focused) 2.dp else if (primary) 0.dp else 1.dp,
                if (focused) UiColor.White else UiColor.White.copy(alpha = 0.25f),
                buttonShape,
            )
            .touchClickable { if (enabled && !loading) onClick() }
            .tvClickable({ if (enabled && !loading) onClick() }, onFocusChanged = { focused = it })
            .padding(horizontal = 12.dp, vertical = if (primary) 14.dp else 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        // While loading, the label is swapped for a 20 dp spinner.
        if (loading) CircularProgressIndicator(modifier = Modifier.size(20.dp), color = UiColor.White, strokeWidth = 2.dp) else Text(label, color = contentColor, fontSize = if (primary) 16.sp else 14.sp, fontWeight = if (primary) FontWeight.Bold else FontWeight.Normal, maxLines = 1)
    }
}

/**
 * Signup step where the user enters the emailed code, submits it, can resend after a cooldown, or
 * goes back.
 */
@Composable
fun TvSignupCodeContent(vm: EmailCodeViewModel, email: String, onBack: () -> Unit) {
    val state by vm.signupCodeState.collectAsState()
    val codeRef = remember { arrayOfNulls<EditText>(1) }
    // Keyed on email, so it runs on first show and again if the email changes. It notifies the
    // view model, waits 200 ms, then focuses the code field only if its view is attached to a
    // window.
    LaunchedEffect(email) {
        vm.onSignupCodeShown()
        delay(200)
        codeRef[0]?.let { if (it.isAttachedToWindow) it.requestFocus() }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.code_signup_title), color = TvColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(10.dp))
        // Error text wins over the resent notice, which wins over the intro that names the email.
        IntroOrStatus(
            stringResource(R.string.code_signup_intro, email),
            state.error?.asString(),
            if (state.resent) stringResource(R.string.code_resent) else null,
        )
        Spacer(Modifier.height(18.dp))
        TvCodeField(
            stringResource(R.string.code_label),
            stringResource(R.string.code_hint),
            state.code,
            TvFieldKind.CODE,
            vm::onSignupCode,
            codeRef,
            onDone = { vm.submitSignupCode(email) },
        )
        Spacer(Modifier.height(18.dp))
        TvCodeButton(stringResource(R.string.code_signup_submit), true, state.loading, onClick = { vm.submitSignupCode(email) })
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Example: a cooldown of 30 shows the countdown label with 30 and disables the button;
            // when it reaches 0, the plain resend label shows and the button is enabled.
            val resendLabel = if (state.resendCooldown > 0) {
                stringResource(R.string.code_resend_in, state.resendCooldown)
            } else {
                stringResource(R.string.code_resend)
            }
            TvCodeButton(
                resendLabel,
                false,
                enabled = state.resendCooldown == 0,
                modifier = Modifier.weight(1f),
                onClick = { vm.resendSignupCode(email) },
            )
            // The weights 1 and 0.7 split the row width between resend and back.
            TvCodeButton(stringResource(R.string.common_back), false, modifier = Modifier.weight(0.7f), onClick = onBack)
        }
    }
}

/**
 * Two-stage reset flow switched by state.codeSent: first the email is entered, then the code and
 * the new password twice.
 */
@Composable
fun TvResetPasswordContent(vm: EmailCodeViewModel, onBack: () -> Unit) {
    val state by vm.resetState.collectAsState()
    // Only one stage is composed at a time, so the email field and the code field share this slot,
    // and it holds whichever of them was created last.
    val first = remember { arrayOfNulls<EditText>(1) }
    val pass1 = remember { arrayOfNulls<EditText>(1) }
    val pass2 = remember { arrayOfNulls<EditText>(1) }
    // Keyed on codeSent, so it runs when the screen first shows and again when the stage flips,
    // focusing the first field of the stage now shown.
    LaunchedEffect(state.codeSent) {
        delay(200)
        first[0]?.let { if (it.isAttachedToWindow) it.requestFocus() }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.code_reset_title), color = TvColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        if (!state.codeSent) {
            Text(stringResource(R.string.code_reset_email_intro), color = TvColors.textSecondary, fontSize = 14.sp)
            Spacer(Modifier.height(18.dp))
            TvCodeField(
                stringResource(R.string.common_email),
                stringResource(com.norteren.doevstream.tablet.R.string.hint_email),
                state.email,
                TvFieldKind.EMAIL,
                vm::onResetEmail,
                first,
                onDone = vm::sendResetCode,
            )
            // In the email stage there is no intro slot, so only an error is shown and no info
            // line.
            Status(state.error?.asString(), null)
            Spacer(Modifier.height(18.dp))
            TvCodeButton(stringResource(R.string.code_send), true, state.loading, onClick = vm::sendResetCode)
        } else {
            IntroOrStatus(
                stringResource(R.string.code_reset_code_intro, state.email),
                state.error?.asString(),
                if (state.resent) stringResource(R.string.code_resent) else null,
            )
            Spacer(Modifier.height(12.dp))
            TvCodeField(
                stringResource(R.string.code_label),
                stringResource(R.string.code_hint),
                state.code,
                TvFieldKind.CODE,
                vm::onResetCode,
                first,
                onNext = { pass1[0]?.requestFocus() },
            )
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TvCodeField(
                    stringResource(R.string.code_new_password),
                    stringResource(com.norteren.doevstream.tablet.R.string.tablet_hint_min_6_chars),
                    state.newPassword,
                    TvFieldKind.PASSWORD,
                    vm::onNewPassword,
                    pass1,
                    onNext = { pass2[0]?.requestFocus() },
                    modifier = Modifier.weight(1f),
                )
                TvCodeField(
                    stringResource(R.string.code_confirm_new_password),
                    stringResource(com.norteren.doevstream.tablet.R.string.tablet_hint_repeat_password),
                    state.confirmPassword,
                    TvFieldKind.PASSWORD,
                    vm::onConfirmPassword,
                    pass2,
                    onDone = vm::submitReset,
                    modifier = Modifier.weight(1f),
                )
            }
            Spacer(Modifier.height(14.dp))
            TvCodeButton(stringResource(R.string.code_reset_submit), true, state.loading, onClick = vm::submitReset)
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val resendLabel = if (state.resendCooldown > 0) {
                    stringResource(R.string.code_resend_in, state.resendCooldown)
                } else {
                    stringResource(R.string.code_resend)
                }
                // Resend uses the same sendResetCode call as the first send, gated by the
                // cooldown.
                TvCodeButton(
                    resendLabel,
                    false,
                    enabled = state.resendCooldown == 0,
                    modifier = Modifier.weight(1f),
                    onClick = vm::sendResetCode,
                )
                TvCodeButton(stringResource(R.string.common_back), false, modifier = Modifier.weight(0.7f), onClick = onBack)
            }
        }
        // Back to sign-in appears only in the email stage, because the code stage has its own back
        // button in the row above.
        if (!state.codeSent) {
            Spacer(Modifier.height(10.dp))
            TvCodeButton(stringResource(R.string.code_back_to_sign_in), false, onClick = onBack)
        }
    }
}

@Composable
private fun Status(error: String?, info: String?) {
    // The 12 dp spacer is added only when a message exists, so the gap takes no space when there
    // is nothing to show; an error hides any info.
    if (error != null) { Spacer(Modifier.height(12.dp)); Text(error, color = UiColor(0xFFCF6679), fontSize = 13.sp) }
    else if (info != null) { Spacer(Modifier.height(12.dp)); Text(info, color = UiColor(0xFF4CAF50), fontSize = 13.sp) }
}

// Two-line slot that shows the error, else the info message, else the intro text.
@Composable
private fun IntroOrStatus(intro: String, error: String?, info: String?) {
    // minLines and maxLines are both 2, so the slot keeps the same height when the intro is
    // replaced by a one-line message.
    Text(
        error ?: info ?: intro,
        color = when { error != null -> UiColor(0xFFCF6679); info != null -> UiColor(0xFF4CAF50); else -> TvColors.textSecondary },
        fontSize = 13.sp,
        lineHeight = 18.sp,
        maxLines = 2,
        minLines = 2,
    )
}

/** The field's AndroidView update (DatabaseTask's default kind hands on here): an outside value is pushed into the view. */
fun syncFieldText(value: String, view: TvEditText) {
    // Writing only on a difference keeps recomposition from resetting the text and cursor and
    // stops the watcher from firing again. Example: the view holds "12" and the state is "12", so
    // nothing happens; when the state is cleared, the text is set to "" and the cursor goes to
    // position 0.
    if (view.text.toString() != value) {
        view.setText(value)
        view.setSelection(value.length)
    }
}
