/*
 * Increment callback for a counter: each invoke adds step to value, lowers the result to at most
 * max, and passes it to onChange.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The plus button of SettingsScreens.counterRow: hands onChange value plus step, held at max. */
public final class CounterPlus implements Function0 {
    public final Function1 onChange;
    public final int value;
    public final int step;
    public final int max;

    public CounterPlus(Function1 onChange, int value, int step, int max) {
        this.onChange = onChange;
        this.value = value;
        this.step = step;
        this.max = max;
    }

    @Override
    public final Object invoke() {
        // Example: value 8, step 5, max 10 gives min(13, 10) = 10, so onChange receives 10.
        this.onChange.invoke(Math.min(this.value + this.step, this.max));
        return Unit.INSTANCE;
    }
}
