package unnamed;

import androidx.compose.runtime.MutableLongState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The player controls' seek callbacks: kind 0 moves the scrub position by a delta (case 22 of
 * SwitchFunction1), any other kind hands a position on to onSeek as it is.
 */
public final class SeekLambda implements Function1 {
    public final Function1 first;
    public final MutableLongState second;
    public final byte kind;

    public SeekLambda(Function1 onSeek, MutableLongState scrubPosition, byte kind) {
        this.first = onSeek;
        this.second = scrubPosition;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Function1 function14 = (Function1) first;
                    MutableLongState scope = (MutableLongState) second;
                    long longValue = (Long) obj;
                    // Adds the delta to the stored value; 30000 plus 10000 gives 40000.
                    function14.invoke(scope.getLongValue() + longValue);
                    return Unit.INSTANCE;
                }
            default:
                first.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
