package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpacerComposable implements Function3 {
    public final float height;

    public SpacerComposable(float height) {
        this.height = height;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        ScopeReceiver scope = (ScopeReceiver) first;
        Composer composer = (Composer) second;
        int intValue = ((Integer) third).intValue();
        scope.getClass();
        // Skipped only when the masked flags equal 16 and shouldExecute agrees.
        boolean shouldRun = (intValue & 17) != 16;
        int skipBit = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRun, skipBit)) {
            Modifier companion = Modifier.Companion;
            // The box is always 60 wide and `height` tall.
            Modifier sized = Padding.withSize(companion, 60.0f, this.height);
            MeasurePolicy measurePolicy = BoxMeasure.policy(BoxKeys.TOP_START, false);
            int hashCode = Long.hashCode(composerImpl.key);
            ProviderSet locals = composerImpl.currentCompositionLocals();
            Modifier materialized = LayoutFlags.materialize(composerImpl, sized);
            Scopes.COMPANION.getClass();
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.recordSideEffect(ComposeEffects.CONSTRUCTOR);
            } else {
                composerImpl.skipToGroupEnd();
            }
            Invalidator.set(composerImpl, BoxKeys.SET_MEASURE_POLICY, measurePolicy);
            Invalidator.set(composerImpl, BoxKeys.SET_LOCALS, locals);
            Integer num = hashCode;
            Invalidator.set(composerImpl, BoxKeys.SET_KEY_HASH, num);
            Invalidator.applyKeyHash(composerImpl);
            Invalidator.set(composerImpl, BoxKeys.SET_MODIFIER, materialized);
            long color = Colors.transparent;
            // A transparent divider of length 22, so it reserves space without drawing.
            DividerKt.divider(Padding.withLength(companion, 22.0f), color, 0.0f, 0L, 0, 0.0f, composerImpl, 54, 60);
            // Closes the node opened by startNode.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
