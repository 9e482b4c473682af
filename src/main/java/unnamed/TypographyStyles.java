package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Four shared styles, sized 28, 22, 18 and 16, with letter spacing falling from 0.08 to 0.04, each
 * with its own colour and flags 17.
 */
public abstract class TypographyStyles {
    public static final TextStyleSpec headlineLarge;
    public static final TextStyleSpec headlineMedium;
    public static final TextStyleSpec titleStyle;
    public static final TextStyleSpec bodyStyle;

    static {
        uz2 solidColor = new uz2(ColorKt.Color(2148141578L));
        headlineLarge = new TextStyleSpec(0L, solidColor, 28.0f, 0.08f, 17);
        uz2 solidColor2 = new uz2(ColorKt.Color(2567571978L));
        headlineMedium = new TextStyleSpec(0L, solidColor2, 22.0f, 0.08f, 17);
        uz2 solidColor3 = new uz2(ColorKt.Color(3003779594L));
        titleStyle = new TextStyleSpec(0L, solidColor3, 18.0f, 0.06f, 17);
        uz2 solidColor4 = new uz2(ColorKt.Color(3859417610L));
        bodyStyle = new TextStyleSpec(0L, solidColor4, 16.0f, 0.04f, 17);
        uz2 solidColor5 = new uz2(ColorKt.Color(4027716114L));
        new TextStyleSpec(0L, solidColor5, 60.0f, 0.15f, 17);
    }
}
