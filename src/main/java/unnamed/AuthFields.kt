/*
 * Builds stateless pieces of the code forms: every value, callback and loading flag comes from the
 * caller, and nothing is remembered here. codeField and passwordField both feed the private field
 * and differ only in label source, keyboard type and whether the modifier may be null; the
 * password type also turns on masking. Errors take their colour from ColorDefaults.accent, and the
 * fields take their shape and colours from LoginScreenKt.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.R

/**
 * The phone's e-mail code forms' pieces (the reset body calls them): the error and notice lines, the
 * primary button, the code and password fields (the sign-in screen's field shape and colours), a text
 * button. [imeAction] is ImeAction's value; the keyboard's action runs [onIme].
 */
object AuthFields {
    /**
     * Each non-null message draws its own 10 dp spacer and line, and a null one draws nothing;
     * with both set, the accent-coloured error comes first and the 70% white notice follows.
     */
    @JvmStatic
    @Composable
    fun messages(error: String?, info: String?) {
        if (error != null) {
            Spacer(Modifier.height(10.dp))
            Text(error, color = Color(ColorDefaults.accent.toULong()), fontSize = 13.sp)
        }
        if (info != null) {
            Spacer(Modifier.height(10.dp))
            Text(info, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
        }
    }

    /** Full width, white; a spinner in place of [label] and no clicks while [loading]. */
    @JvmStatic
    @Composable
    fun primaryButton(onClick: () -> Unit, label: String, loading: Boolean) {
        // With enabled = !loading, clicks are ignored while the spinner shows.
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(56.dp),
            enabled = !loading,
            shape = LoginScreenKt.spacingDefault,
            colors = ButtonDefaults.buttonColors(containerColor = Color.White, contentColor = Color.Black),
        ) {
            // The spinner replaces the label inside the fixed 56 dp, full-width button, so the
            // button keeps its size while loading.
            if (loading) CircularProgressIndicator(Modifier.size(22.dp), color = Color.Black, strokeWidth = 2.dp)
            else Text(label, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }

    /**
     * A null modifier falls back to the plain Modifier; the label comes from code_label and the
     * keyboard is numeric.
     */
    @JvmStatic
    @Composable
    fun codeField(value: String, onValueChange: (String) -> Unit, imeAction: Int, onIme: () -> Unit, modifier: Modifier?) =
        field(stringResource(R.string.code_label), value, onValueChange, KeyboardType.Number, imeAction, onIme, modifier ?: Modifier)

    /**
     * Unlike codeField, the caller supplies the label and a non-null modifier; the Password type
     * makes field mask the text.
     */
    @JvmStatic
    @Composable
    fun passwordField(label: String, value: String, onValueChange: (String) -> Unit, imeAction: Int, onIme: () -> Unit, modifier: Modifier) =
        field(label, value, onValueChange, KeyboardType.Password, imeAction, onIme, modifier)

    /**
     * Only imeAction 7 gives Done and every other value gives Next; whichever it is, the
     * keyboard's action key calls onIme.
     */
    @Composable
    private fun field(label: String, value: String, onValueChange: (String) -> Unit, type: KeyboardType, imeAction: Int, onIme: () -> Unit, modifier: Modifier) {
        // fillMaxWidth is appended to the caller's modifier, so the field always spans the width;
        // singleLine makes the action key run onIme instead of inserting a newline.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.fillMaxWidth(),
            label = { Text(label) },
            visualTransformation = if (type == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = type, imeAction = if (imeAction == 7) ImeAction.Done else ImeAction.Next),
            keyboardActions = KeyboardActions { onIme() },
            singleLine = true,
            shape = LoginScreenKt.textFieldShape,
            colors = LoginScreenKt.textFieldColors(currentComposer),
        )
    }

    /**
     * A disabled button ignores clicks, and its text drops from 85% to 40% opacity.
     */
    @JvmStatic
    @Composable
    fun textButton(onClick: () -> Unit, text: String, enabled: Boolean) {
        TextButton(onClick = onClick, enabled = enabled) { Text(text, color = Color.White.copy(alpha = if (enabled) 0.85f else 0.4f)) }
    }
}
