package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import dev.chrisbanes.haze.HazeStyle;
import dev.chrisbanes.haze.HazeTint;

/**
 * Four shared haze (frosted glass) styles, blur radius 28, 22, 18 and 16 dp with the noise factor
 * falling from 0.08 to 0.04, each with its own tint; the other HazeStyle parameters keep their defaults.
 */
public abstract class TypographyStyles {
    public static final HazeStyle headlineLarge;
    public static final HazeStyle headlineMedium;
    public static final HazeStyle titleStyle;
    public static final HazeStyle bodyStyle;

    static {
        HazeTint solidColor = ComposeShims.hazeTint(ColorKt.Color(2148141578L));
        headlineLarge = ComposeShims.hazeStyle(solidColor, 28.0f, 0.08f);
        HazeTint solidColor2 = ComposeShims.hazeTint(ColorKt.Color(2567571978L));
        headlineMedium = ComposeShims.hazeStyle(solidColor2, 22.0f, 0.08f);
        HazeTint solidColor3 = ComposeShims.hazeTint(ColorKt.Color(3003779594L));
        titleStyle = ComposeShims.hazeStyle(solidColor3, 18.0f, 0.06f);
        HazeTint solidColor4 = ComposeShims.hazeTint(ColorKt.Color(3859417610L));
        bodyStyle = ComposeShims.hazeStyle(solidColor4, 16.0f, 0.04f);
        HazeTint solidColor5 = ComposeShims.hazeTint(ColorKt.Color(4027716114L));
        ComposeShims.hazeStyle(solidColor5, 60.0f, 0.15f);
    }
}
