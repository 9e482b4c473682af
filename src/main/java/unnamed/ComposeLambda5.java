/*
 * Composable function object whose invoke runs one of two bodies chosen by kind. Kind 0 is a
 * normal composable body: it asks the composer whether to run, then either emits through
 * NodeKey.emit inside a replace group or skips to the group end. Any other kind calls
 * content.compose again with the stored composition and composable, as done when the composer
 * restarts a scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda5 implements Function2 {
    public final byte kind;
    public final Composition composition;
    public final Content content;
    public final ComposableLambda composable;
    
    /**
     * This overload sets kind 1 and keeps no copy of marker.
     */
    public ComposeLambda5(final Content content, final Composition composition, final ComposableLambda composable, final int marker) {
        this.kind = 1;
        this.content = content;
        this.composition = composition;
        this.composable = composable;
    }
    
    public ComposeLambda5(final Composition composition, final Content content, final ComposableLambda composable) {
        this.kind = 0;
        this.composition = composition;
        this.content = content;
        this.composable = composable;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        Object result = null;
        ComposableLambda composable = null;
        Content content = null;
        Composition composition = null;
        switch (kind) {
            default: {
                content = this.content;
                composition = this.composition;
                composable = this.composable;
                final Composer composer = (Composer)o;
                content.compose(composition, composable, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                result = Unit.INSTANCE;
                return result;
            }
            case 0: {
                // The second argument carries the changed flags for this call.
                final int intValue = (int)o2;
                final boolean b = true;
                content = this.content;
                composition = this.composition;
                composable = this.composable;
                final ComposerImpl composerImpl = (ComposerImpl)o;
                // The first argument is false only when the low two bits of the flags equal 2, and
                // the low bit is passed separately. Flags of 2 pass false, so the composer may
                // skip, while flags of 0 or 3 pass true.
                if (composerImpl.shouldExecute(b & (intValue & 0x3) != 0x2, intValue & 0x1)) {
                    // The group key is a fixed constant so the composer can match this group
                    // across recompositions.
                    composerImpl.startReplaceGroup(866651995);
                    NodeKey.emit(composition, content.state, composable, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
