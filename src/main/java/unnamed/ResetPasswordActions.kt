package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.internal.FunctionReferenceImpl

// The reset body's compiled lambdas and function references (ResetPasswordBody), by the kinds it builds.

/** A reference to one of EmailCodeViewModel's field setters: 10 e-mail, 11 code, 12 new password, 13 its confirmation. */
class FunctionRefLambda(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {
    override fun invoke(value: String): Any? {
        val vm = boundReceiver as EmailCodeViewModel
        when (kind.toInt()) {
            10 -> vm.onResetEmail(value)
            11 -> vm.onResetCode(value)
            12 -> vm.onNewPassword(value)
            else -> vm.onConfirmPassword(value)
        }
        return Unit
    }
}

/** A reference to EmailCodeViewModel.sendResetCode (kind 6). */
class NoArgFunctionRef(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Byte,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (boundReceiver as EmailCodeViewModel).sendResetCode()
}

/** The e-mail field's keyboard action (kind 17): the keyboard goes and the code is sent. */
class EmailImeAction(private val keyboard: SoftwareKeyboardController?, private val vm: EmailCodeViewModel, private val kind: Byte) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        keyboard?.hide()
        vm.sendResetCode()
    }
}

/** The keyboard goes, then kind 0 sends the code, 1 (the confirmation's keyboard action) and 2 (the button) reset the password. */
class AuthSubmitAction(private val keyboard: SoftwareKeyboardController?, private val vm: EmailCodeViewModel, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        keyboard?.hide()
        if (kind.toInt() == 0) vm.sendResetCode() else vm.submitReset()
    }
}

/** Moves the focus to [target] (kinds 4 and 5: the code field's and the new password's keyboard action). */
class FocusMoveAction(private val target: FocusRequester, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        target.requestFocus()
    }
}
