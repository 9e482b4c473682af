/*
 * Decrement callback for a counter: each invoke subtracts step from value, raises the result to at
 * least min, and passes it to onChange.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The minus button of SettingsScreens.counterRow: hands onChange value less step, held at min. */
public final class CounterMinus implements Function0 {
    public final Function1 onChange;
    public final int value;
    public final int step;
    public final int min;

    public CounterMinus(Function1 onChange, int value, int step, int min) {
        this.onChange = onChange;
        this.value = value;
        this.step = step;
        this.min = min;
    }

    @Override
    public final Object invoke() {
        // Example: value 3, step 5, min 0 gives max(-2, 0) = 0, so onChange receives 0.
        this.onChange.invoke(Math.max(this.value - this.step, this.min));
        return Unit.INSTANCE;
    }
}
