package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Text colours of the settings rows on the dark background, as packed Compose colours: white for titles, and the
 * same white at 70% and 50% alpha for subtitles and section labels (the TV screens' TvColors steps); the row
 * dividers in white at 10% alpha; the accent (TvColors.brandRed) for the phone auth fields' cursor, focused border
 * and label, and their error line.
 */
public final class ColorDefaults {
    public static final long primaryText = ColorKt.Color(0xFFFFFFFFL);
    public static final long secondaryText = ColorKt.Color(0xB3FFFFFFL);
    public static final long sectionLabel = ColorKt.Color(0x80FFFFFFL);
    public static final long divider = ColorKt.Color(0x1AFFFFFFL);
    public static final long accent = ColorKt.Color(0xFFE50914L);

    private ColorDefaults() {
    }
}
