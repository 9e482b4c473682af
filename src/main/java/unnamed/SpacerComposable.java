/*
 * Composable list-item body that emits a box 60 wide and height tall, holding a 22-sized circular
 * progress indicator. It follows the node emission pattern: decide whether to run, create or reuse
 * a layout node, set its measure policy, locals, key hash and modifier, emit the child, then close
 * the node.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class SpacerComposable implements Function3 {
    public final float height;

    public SpacerComposable(float height) {
        this.height = height;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        LazyItemScope scope = (LazyItemScope) first;
        Composer composer = (Composer) second;
        int intValue = ((Integer) third).intValue();
        // Throws a NullPointerException if the item scope is null.
        scope.getClass();
        // shouldRun is false only when the masked flags equal 16; with bit 16 clear it is always
        // true.
        boolean shouldRun = (intValue & 17) != 16;
        int skipBit = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRun, skipBit)) {
            Modifier companion = Modifier.Companion;
            Modifier sized = ComposeShims.size(companion, 60.0f, this.height);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash is folded to an int and later stored on the node.
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, sized);
            ComposeUiNode.Companion.getClass();
            composerImpl.startReusableNode();
            // During insertion a new node is created; on recomposition the node already at this
            // position is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            // These updates must run between startReusableNode and endNode, so they reach the node
            // that createNode or useNode selected.
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Integer num = hashCode;
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), num);
            ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), materialized);
            long color = ComposeShims.colorTransparent();
            // The indicator is sized 22 by 22 and takes its color from colorTransparent.
            ComposeShims.CircularProgressIndicator(ComposeShims.size(companion, 22.0f), color, 0.0f, 0L, 0, 0.0f, composerImpl, 54, 60);
            // Closes the node opened by startReusableNode; the two calls must stay paired or the
            // composer's group nesting breaks.
            composerImpl.endNode();
        } else {
            composerImpl.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
