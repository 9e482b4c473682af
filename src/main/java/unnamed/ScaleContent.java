/*
 * Composable dialog content that provides four composition locals again, the context,
 * configuration, resources and lifecycle owner captured from the page, and then draws the wrapped
 * content with the stored animations flag. Each call to invoke either does the whole
 * provide-and-draw step or skips the group.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * renderWithAnimationScale's dialog content: the dialog's window gets the page's context, configuration, resources
 * and lifecycle owner again (the app's language lives in its context), and [content] gets the animations-off flag.
 */
public final class ScaleContent implements Function2 {
    public final Context context;
    public final Configuration configuration;
    public final Resources resources;
    public final LifecycleOwner owner;
    public final Function3 content;
    public final boolean animationsDisabled;

    public ScaleContent(Context context, Configuration configuration, Resources resources, LifecycleOwner owner,
            Function3 content, boolean animationsDisabled) {
        this.context = context;
        this.configuration = configuration;
        this.resources = resources;
        this.owner = owner;
        this.content = content;
        this.animationsDisabled = animationsDisabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The body must run only when the low two bits of changed are not 2. For example, changed
        // = 0 runs it, while changed = 2 lets the composer skip unless it demands execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ProvidedValue[] values = new ProvidedValue[] {
                AndroidCompositionLocals_androidKt.getLocalContext().provides(context),
                AndroidCompositionLocals_androidKt.getLocalConfiguration().provides(configuration),
                AndroidCompositionLocals_androidKt.getLocalResources().provides(resources),
                AndroidCompositionLocals_androidKt.getLocalLifecycleOwner().provides(owner),
            };
            // startProviders and endProviders must pair around the content call, so the content
            // reads the page's values and not the dialog window's.
            composer.startProviders(values);
            // The content's own changed flags are passed as 0.
            content.invoke(animationsDisabled, composer, 0);
            composer.endProviders();
        } else {
            // Skipping keeps the slot table aligned with the last run without drawing anything
            // again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
