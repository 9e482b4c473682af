/*
 * Immutable holder that pairs a color state list and a configuration with a theme. Only the
 * theme's hash code is kept, not the theme itself.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemedResourceKey {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    public final int themeHash;

    public ThemedResourceKey(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        // A null theme is stored as 0, so it can't be told apart from a theme whose hash is 0.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
