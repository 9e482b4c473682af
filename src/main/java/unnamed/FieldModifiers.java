package unnamed;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Unit;

/**
 * The app's text-field helpers (moved out of the R8 grab-bag ComposeUiHelpers), used by the phone
 * sign-in and sign-up fields, the IPTV settings fields and the profile name field.
 */
public final class FieldModifiers {
    private FieldModifiers() {
    }

    public static final KeyboardOptions copyWithFalseFlag(KeyboardOptions keyboardOptions) {
        // Keeps capitalization, keyboardType and imeAction, and turns autocorrection off (FALSE).
        return ComposeShims.keyboardOptionsWithoutAutoCorrect(keyboardOptions);
    }

    public static final Modifier applyDefaultClip(Modifier modifier3) {
        // The field is a semantics node of its own; the properties block (R8 lambda kind 7) is in
        // no file of the first commit and sets nothing here.
        return SemanticsModifierKt.semantics(modifier3, false, receiver -> Unit.INSTANCE);
    }
}
