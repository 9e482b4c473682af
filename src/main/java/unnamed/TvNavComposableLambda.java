package unnamed;

import androidx.compose.ui.Modifier;
import android.content.Context;

import com.norteren.doevstream.core.network.model.StreamObject;
import com.norteren.doevstream.core.network.model.StreamTitleContext;
import com.norteren.doevstream.tablet.navigation.ComposableSingletons$TvNavHostKt;
import kotlin.Unit;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.navigation.NavBackStackEntry;
import kotlin.coroutines.CoroutineContext;

/**
 * A single Function4 that dispatches on label to one of many navigation-screen bodies: padded
 * content, stream cards, progress or padded placeholders, a background lambda, a source row, or
 * building a ContextService. Each branch casts the four arguments to its own types, so a caller
 * must pass arguments that match the label or the casts throw ClassCastException. Most branches
 * return Unit, while labels 14 and 15 return their delegate's result and any other label returns a
 * new ContextService.
 */
public final class TvNavComposableLambda implements Function4 {
    /**
     * Fixed at construction. It picks the branch that invoke runs.
     */
    public final byte label;

    public TvNavComposableLambda(byte label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object param0, Object param1, Object param2, Object param3) {
        // Base modifier used by the placeholder branches.
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (this.label) {
            case 0: {
                Composer composer = (Composer) param2;
                // Only param2 is used here as the composer. Vertical padding of 120 above and 110
                // below is passed with the fixed flags 54.
                CommonSupport.composables.paddedContent(ComposeShims.PaddingValues(0.0F, 120.0F, 0.0F, 110.0F), composer, 54);
                return unit;
            }
            case 1: {
                StreamObject streamObject = (StreamObject) param0;
                StreamTitleContext titleContext = (StreamTitleContext) param1;
                Composer composer = (Composer) param2;
                int changed = (Integer) param3;
                // Keeps bits 0x70 and 0xe of changed and adds 0x180. For example, changed 0x16
                // gives 0x10 | 0x6 | 0x180 = 0x196.
                CommonSupport.composables.streamCard(streamObject, titleContext, composer, changed & 0x70 | (changed & 0xe | 0x180));
                return unit;
            }
            case 2: {
                StreamObject streamObject = (StreamObject) param0;
                StreamTitleContext titleContext = (StreamTitleContext) param1;
                Composer composer = (Composer) param2;
                int changed = (Integer) param3;
                // Same body as label 1.
                CommonSupport.composables.streamCard(streamObject, titleContext, composer, changed & 0x70 | (changed & 0xe | 0x180));
                return unit;
            }
            case 3: {
                int changed = (Integer) param3;
                ComposerImpl composer = (ComposerImpl) param2;
                // The first argument is false only when bit 0x80 is set and bit 0x1 is clear. For
                // example, changed 0x80 gives false, and 0x81 gives true. When shouldExecute
                // returns false, the group is skipped instead of composed.
                if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    // Full-width progress placeholder, with the same call used by labels 5 and 9
                    // to 12.
                    ItemPlaceholders.progressPlaceholder(0.0F, 0.0F, SizeKt.fillMaxWidth(modifier, 1.0F), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                // Label 4 emits nothing and does not touch the composer.
                return unit;
            }
            case 5: {
                int changed = (Integer) param3;
                ComposerImpl composer = (ComposerImpl) param2;
                if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    ItemPlaceholders.progressPlaceholder(0.0F, 0.0F, SizeKt.fillMaxWidth(modifier, 1.0F), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                int changed = (Integer) param3;
                ComposerImpl composer = (ComposerImpl) param2;
                if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    // Padded placeholder with arguments 0 and 12, with the same call used by label
                    // 13.
                    ItemPlaceholders.paddedPlaceholder(ComposeShims.paddingSymmetric(modifier, 0.0F, 12.0F), composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                int changed = (Integer) param3;
                ComposerImpl composer = (ComposerImpl) param2;
                // Labels 7 and 8 compose nothing when they run. They only skip the group
                // otherwise.
                if (!composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                int changed = (Integer) param3;
                ComposerImpl composer = (ComposerImpl) param2;
                if (!composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                int changed = (Integer) param3;
                ComposerImpl composer = (ComposerImpl) param2;
                if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    ItemPlaceholders.progressPlaceholder(0.0F, 0.0F, SizeKt.fillMaxWidth(modifier, 1.0F), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                int changed = (Integer) param3;
                ComposerImpl composer = (ComposerImpl) param2;
                if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    ItemPlaceholders.progressPlaceholder(0.0F, 0.0F, SizeKt.fillMaxWidth(modifier, 1.0F), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                int changed = (Integer) param3;
                ComposerImpl composer = (ComposerImpl) param2;
                if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    ItemPlaceholders.progressPlaceholder(0.0F, 0.0F, SizeKt.fillMaxWidth(modifier, 1.0F), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                int changed = (Integer) param3;
                ComposerImpl composer = (ComposerImpl) param2;
                if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    ItemPlaceholders.progressPlaceholder(0.0F, 0.0F, SizeKt.fillMaxWidth(modifier, 1.0F), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                int changed = (Integer) param3;
                ComposerImpl composer = (ComposerImpl) param2;
                if (composer.shouldExecute((changed & 0x81) != 128, changed & 1)) {
                    ItemPlaceholders.paddedPlaceholder(ComposeShims.paddingSymmetric(modifier, 0.0F, 12.0F), composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                // Casts the arguments to the nav-host types and returns the delegate's result
                // rather than Unit.
                return ComposableSingletons$TvNavHostKt.invokeBackgroundLambda((AnimatedContentScope) param0, (NavBackStackEntry) param1, (Composer) param2, (Integer) param3);
            }
            case 15: {
                // The source row body moved to SourceRowContent.
                return new SourceRowContent().invoke(param0, param1, param2, param3);
            }
            default: {
                // Any label outside 0 to 15 lands here. It composes nothing and returns a new
                // ContextService built from the four arguments.
                CoroutineContext coroutineContext = (CoroutineContext) param0;
                Context context = (Context) param1;
                ServiceConfig config = (ServiceConfig) param2;
                ServiceOwner owner = (ServiceOwner) param3;
                return new ContextService(coroutineContext, context, config, owner);
            }
        }
    }
}
