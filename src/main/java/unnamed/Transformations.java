package unnamed;

import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.compose.ui.text.input.VisualTransformation;

/** The password fields' transformation: the text as typed while shown, masked with bullets otherwise. */
public final class Transformations {
    private Transformations() {
    }

    public static VisualTransformation forVisibility(Boolean visible) {
        return visible.booleanValue() ? VisualTransformation.Companion.getNone() : new PasswordVisualTransformation('\u2022');
    }
}
