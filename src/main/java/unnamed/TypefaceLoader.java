/*
 * Contract for building Typefaces from a weight and style, optionally from a given Font.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceLoader {
    Typeface createTypeface(FontWeight fontWeight, int fontStyle);

    Typeface createTypefaceFromFont(Font font, FontWeight fontWeight, int fontStyle);
}
