/*
 * A single Function1 that stands in for several one-argument lambdas: the byte picks what invoke
 * does, and the boolean is the one value every case applies to its argument. Case 0 draws a card's
 * decoration straight into the draw scope. The other cases hand the flag, with the argument cast
 * to the type they expect, to helper functions of the TV screens and return what those give back.
 * An argument of the wrong type for the chosen case fails with a ClassCastException.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.addons.TvAddonKeyboardKt;
import com.norteren.doevstream.tablet.ui.home.TvBillboardKt;
import com.norteren.doevstream.tablet.ui.home.TvContentRowsKt;
import com.norteren.doevstream.tablet.ui.home.TvTopNavBarKt;
import com.norteren.doevstream.tablet.ui.home.TvTouchCardKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Values 0 and 12 to 20 of ActionDispatcher, moved out of it so the rest builds: a card's gradient
 * overlays and outline (0), a three-field ChipState copy (12),
 * the add-on keyboard's key drawing (13, 14) and the TV home's focus lambdas (15 to 20), over pieces that no file holds.
 */
public final class ActionDispatcherRows implements Function1 {
    /**
     * The value every case uses: it switches case 0's extra drawing off when true, and it is
     * passed as is to the helpers of the other cases.
     */
    public final boolean enabled;
    public final byte value;

    /**
     * Both values are fixed for the object's life, so each instance behaves as one fixed lambda.
     */
    public ActionDispatcherRows(byte b, boolean z) {
        this.value = b;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.value) {
            case 0:
                CanvasScope drawBehind = (CanvasScope) obj;
                Float one = 1.0F;
                Float zero = 0.0F;
                DrawContentScope contentScope = (DrawContentScope) drawBehind;
                // The content is drawn first, so the overlays and outline that follow paint over
                // it.
                contentScope.drawContent();
                // Two gradient overlays and a gradient outline are drawn only when not enabled
                if (!this.enabled) {
                    ColorStop[] outlineStops = new ColorStop[2];
                    ColorStop[] topStops = new ColorStop[2];
                    long baseColor = Color2.BASE_COLOR;
                    // Top gradient from the base colour at 12% alpha at stop 0 to the clear colour
                    // at stop 0.3, so the tint fades out within the first 30% of the gradient.
                    topStops[0] = new ColorStop(zero, new Color2(ComposeShims.colorCopyAlpha(baseColor, 0.12F)));
                    Float topEnd = 0.3F;
                    long clearColor = Color2.DEFAULT_COLOR;
                    topStops[1] = new ColorStop(topEnd, new Color2(clearColor));
                    GradientBrush topBrush = GradientFactory.linear(topStops, 0.0F, 0.0F, 14);
                    float topRadius = contentScope.toPx(20.0F);
                    // The corner radius packs two float bit patterns into one long, x in the high
                    // 32 bits and y in the low 32; both are the same 20 dp in pixels, so at a
                    // density of 2 each corner gets a 40 px radius.
                    DrawScope.drawRoundRect(drawBehind, topBrush, 0L, 0L,
                            (long) Float.floatToRawIntBits(topRadius) << 32 | Float.floatToRawIntBits(topRadius) & 0xffffffffL,
                            null, 246);
                    Float bottomStart = 0.8F;
                    // Clear until stop 0.8, then shade at 20% alpha at stop 1, which darkens only
                    // the last fifth.
                    ColorStop bottomFirst = new ColorStop(bottomStart, new Color2(clearColor));
                    long shadeColor = ComposeShims.colorCopyAlpha(Color2.SHADE_COLOR, 0.2F);
                    GradientBrush bottomBrush = GradientFactory.linear(new ColorStop[]{bottomFirst, new ColorStop(one, new Color2(shadeColor))}, 0.0F, 0.0F, 14);
                    float bottomRadius = contentScope.toPx(20.0F);
                    DrawScope.drawRoundRect(drawBehind, bottomBrush, 0L, 0L,
                            (long) Float.floatToRawIntBits(bottomRadius) << 32 | Float.floatToRawIntBits(bottomRadius) & 0xffffffffL,
                            null, 246);
                    // The outline fades from the base colour at 45% alpha to 8% alpha.
                    outlineStops[0] = new ColorStop(zero, new Color2(ComposeShims.colorCopyAlpha(baseColor, 0.45F)));
                    outlineStops[1] = new ColorStop(one, new Color2(ComposeShims.colorCopyAlpha(baseColor, 0.08F)));
                    GradientBrush outlineBrush = GradientFactory.linear(outlineStops, 0.0F, 0.0F, 14);
                    float outlineRadius = contentScope.toPx(20.0F);
                    // The StrokeStyle of 1.2 dp makes this third rectangle an outline, where the
                    // two before it are filled.
                    DrawScope.drawRoundRect(drawBehind, outlineBrush, 0L, 0L,
                            (long) Float.floatToRawIntBits(outlineRadius) << 32 | Float.floatToRawIntBits(outlineRadius) & 0xffffffffL,
                            new StrokeStyle(contentScope.toPx(1.2F), 0.0F, 0, 0, null, 30), 214);
                }
                // Unit is returned whether or not the overlays were drawn.
                return Unit.INSTANCE;
            case 12:
                ChipState chipState = (ChipState) obj;
                // By Kotlin's copy$default mask, 4 marks the third parameter as defaulted, so that
                // field keeps chipState's value, while the first takes the flag and the second
                // null.
                return ChipState.copy$default(chipState, this.enabled, null, 4);
            case 13:
                DrawScope back = (DrawScope) obj;
                // The flag and the draw scope go to the keyboard helper, and its result is
                // returned unchanged; case 14 does the same for the highlight.
                return TvAddonKeyboardKt.drawKeyboardKeys(this.enabled, back);
            case 14:
                DrawScope highlight = (DrawScope) obj;
                return TvAddonKeyboardKt.drawKeyboardHighlight(this.enabled, highlight);
            case 15:
                MutableState mutableValue = (MutableState) obj;
                // Cases 15 to 19 each pass the flag and the state holder to a different screen's
                // helper and return its result.
                return TvBillboardKt.setSelectable(this.enabled, mutableValue);
            case 16:
                MutableState mutableValue2 = (MutableState) obj;
                return TvBillboardKt.setDisplayed(this.enabled, mutableValue2);
            case 17:
                MutableState mutableValue3 = (MutableState) obj;
                return TvContentRowsKt.setInvertedFlag(this.enabled, mutableValue3);
            case 18:
                MutableState mutableValue4 = (MutableState) obj;
                return TvTopNavBarKt.setInvertedEnabled(this.enabled, mutableValue4);
            case 19:
                MutableState mutableValue5 = (MutableState) obj;
                return TvTopNavBarKt.setSearchEnabled(this.enabled, mutableValue5);
            // Value 20 and every value not listed above.
            default:
                // Any byte outside 0 and 12 to 19 lands here, so an unexpected value still runs
                // this helper rather than failing.
                MutableState appState = (MutableState) obj;
                return TvTouchCardKt.setFocusableWhen(this.enabled, appState);
        }
    }
}
