/*
 * Two-argument lambda whose behaviour is picked by kind. Kind 0 returns a spring spec built from
 * fixed arguments, whatever DelayMark values it gets; any other kind compares two VisibilityPhase
 * values.
 */
package unnamed;

import java.util.Map;

public final class TransitionSpecSelector extends ArityLambda implements SuspendFunction2 {

    /**
     * Shared instances, both of arity 2, that differ only in kind.
     */
    public static final TransitionSpecSelector ZERO_TYPE = new TransitionSpecSelector((byte) 0, 2);

    public static final TransitionSpecSelector ONE_TYPE = new TransitionSpecSelector((byte) 1, 2);

    public final byte kind;

    public TransitionSpecSelector(byte kind, int arity) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                long packedValue = ((DelayMark) obj).packedValue;
                long packedValue2 = ((DelayMark) obj2).packedValue;
                Map thresholds = VisibilityThresholds.MAP;
                return ComposableLambdas.spring(0.0f, 400.0f, new DelayMark(4294967297L), 1);
            default:
                VisibilityPhase from = (VisibilityPhase) obj;
                VisibilityPhase to = (VisibilityPhase) obj2;
                // Yields true only for a PostExit to PostExit pair; any other pair, including
                // equal phases other than PostExit, yields false.
                return from == to && to == VisibilityPhase.PostExit;
        }
    }
}
