/*
 * Supplies a surface's color, padding, shape, alpha, a fresh content animation and a remembered
 * color state to composable content through composition locals, then runs that content. Content
 * takes every value as an argument, while ContentWithDefaults takes shape (and alpha when flagged)
 * from the current locals and padding from localStyle, then forwards to Content. Both record
 * per-argument change flags in the int they receive. Both also register a restart block with the
 * same arguments so the composer can rerun them alone.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;

public abstract class ComposeSurfaces {
    /**
     * Key for the ContentPadding that Content provides and ContentWithDefaults reads back, so
     * nested surfaces reuse the outer padding.
     */
    public static final KeyTemplate localStyle;

    static {
        new LazyScope(new ComposableLambdaSpec((byte) 18));
        localStyle = new KeyTemplate(new ComposableLambdaSpec((byte) 19), (byte) 1);
    }

    public static final void Content(SurfaceColor surfaceColor, ContentPadding contentPadding, ContentShape contentShape, ContentAlpha contentAlpha, Function2 suspendFunction2, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(904511636);
        int dirty;
        // Each argument owns a three-bit slot in i (surfaceColor bits 1-3, contentPadding bits
        // 4-6, and so on); a zero slot makes the method ask the composer and record 4 (changed) or
        // 2 (unchanged) in that slot.
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(surfaceColor) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composerImpl.changed(contentPadding) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composerImpl.changed(contentShape) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composerImpl.changed(contentAlpha) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composerImpl.changedInstance(suspendFunction2) ? 16384 : 8192;
        }
        // The first argument is false only when every slot holds the unchanged pattern and bit 0
        // is clear: 2+16+128+1024+8192 = 9362, so any changed slot or a set bit 0 makes the masked
        // value differ.
        if (composerImpl.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            ContentAnimation animation = ContentAnimations.create(false, 0.0f, 7);
            long color = surfaceColor.value;
            boolean colorChanged = composerImpl.changed(color);
            Object remembered = composerImpl.rememberedValue();
            // Rebuilt only when the color changes or nothing is stored yet; it pairs the color
            // with the same color at 0.4 alpha.
            if (colorChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new SurfaceState(color, ComposeShims.colorCopyAlpha(color, 0.4f));
                composerImpl.updateRememberedValue(remembered);
            }
            BaseCallbacks.withLocals(new ProvidedValue[]{LocalContentColor.LOCAL.provides(surfaceColor), localStyle.provides(contentPadding), LocalContentAnimation.LOCAL.provides(animation), LocalContentShape.LOCAL.provides(contentShape), LocalSurfaceState.LOCAL.provides((SurfaceState) remembered), LocalContentAlpha.LOCAL.provides(contentAlpha)}, ComposableLambdaKt.rememberComposableLambda(-1750539308, true, new ComposeContentWrapper(contentAlpha, suspendFunction2), composerImpl, 54), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentRecompose(surfaceColor, contentPadding, contentShape, contentAlpha, suspendFunction2, i, (byte) 0);
        }
    }

    public static final void ContentWithDefaults(SurfaceColor surfaceColor, ContentShape contentShape, ContentAlpha contentAlpha, Function2 suspendFunction2, Composer composer, int i, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-449719819);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(surfaceColor) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            // contentShape's slot is marked unchanged without a comparison and is cleared again
            // before the call to Content.
            dirty |= 16;
        }
        if ((i & 384) == 0) {
            // A set 4 bit in defaults means alpha comes from LocalContentAlpha, so the passed
            // value is not compared.
            dirty |= (defaults & 4) == 0 && composerImpl.changed(contentAlpha) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composerImpl.changedInstance(suspendFunction2) ? 2048 : 1024;
        }
        ContentShape contentShape2;
        ContentAlpha contentAlpha2;
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            composerImpl.startDefaults();
            int masked;
            // -113 clears bits 4-6 (shape's slot) and -1009 clears bits 4-9 (shape and alpha), so
            // Content compares those values itself.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                masked = dirty & -113;
                if ((defaults & 4) != 0) {
                    masked = dirty & -1009;
                }
            } else {
                contentShape = (ContentShape) composerImpl.consume(LocalContentShape.LOCAL);
                masked = dirty & -113;
                if ((defaults & 4) != 0) {
                    contentAlpha = (ContentAlpha) composerImpl.consume(LocalContentAlpha.LOCAL);
                    masked = dirty & -1009;
                }
            }
            contentShape2 = contentShape;
            contentAlpha2 = contentAlpha;
            composerImpl.endDefaults();
            ContentPadding contentPadding = (ContentPadding) composerImpl.consume(localStyle);
            // Shifting by three moves alpha's slot (bits 7-9) into Content's fourth slot (10-12)
            // and the lambda's (10-12) into its fifth (13-15). surfaceColor keeps bits 1-3, and
            // padding and shape get empty slots. For example, alpha unchanged (128) becomes 1024.
            int shifted = masked << 3;
            Content(surfaceColor, contentPadding, contentShape2, contentAlpha2, suspendFunction2, composerImpl, (masked & 14) | (shifted & 7168) | (shifted & 57344));
        } else {
            composerImpl.skipToGroupEnd();
            contentAlpha2 = contentAlpha;
            contentShape2 = contentShape;
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentDefaultsRecompose(surfaceColor, contentShape2, contentAlpha2, suspendFunction2, i, defaults);
        }
    }
}
