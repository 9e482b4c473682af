package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;

/**
 * Static helpers the compiled composables share (the members the built bodies call): a spacer before
 * a string or a full-width modifier, a string read in a group of its own, the layout node's key hash.
 */
public final class StringBuilders {

    /** A spacer [height] high, then the string [id]. */
    public static String spacerThenString(float height, int id, Composer composer, Composer stringComposer, Modifier modifier) {
        SpacerKt.Spacer(ComposeShims.height(modifier, height), composer, 6);
        return StringResources_androidKt.stringResource(id, stringComposer, 0);
    }

    /** The string [id], read inside a replace group keyed [key]. */
    public static String groupString(Composer composer, int key, int id, Composer stringComposer, boolean unused) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, stringComposer, 0);
        composer.endReplaceGroup();
        return text;
    }

    /** A spacer [height] high, then [fullWidth] filling [fraction] of the width. */
    public static Modifier spacedFullWidth(Modifier modifier, float height, Composer composer, Modifier fullWidth, float fraction) {
        SpacerKt.Spacer(ComposeShims.height(modifier, height), composer, 6);
        return SizeKt.fillMaxWidth(fullWidth, fraction);
    }

    /** Sets the node's composite key hash, as a layout's emission does before its modifier. */
    public static void setKeyHash(int hash, Composer composer, Function2 setter, Composer reconcileComposer) {
        ComposeShims.updaterSet(composer, setter, hash);
        ComposeShims.updaterReconcile(reconcileComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
    }
}
