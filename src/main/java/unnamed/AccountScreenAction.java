/*
 * Wraps one of three TvAccountScreenKt calls as a no-argument Kotlin function so it can be handed
 * over as a callback. On each run it passes owner and the two MutableState values on unchanged,
 * and kind picks which call is made.
 */
package unnamed;

import com.norteren.doevstream.tablet.ui.account.TvAccountScreenKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class AccountScreenAction implements Function0 {
    public final Modifier2 owner;
    public final MutableState first;
    public final MutableState second;
    /**
     * Read only by invoke: 0 calls cancelAndSetJobTwo, 1 calls cancelAndSetJob, and any other
     * value calls cancelAndSetJobThree.
     */
    public final byte kind;

    public AccountScreenAction(Modifier2 owner, MutableState first, MutableState second, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableValue1 = this.first;
                MutableState mutableValue2 = this.second;
                return TvAccountScreenKt.cancelAndSetJobTwo(this.owner, mutableValue1, mutableValue2);
            case 1:
                MutableState mutableValue3 = this.first;
                MutableState mutableValue4 = this.second;
                return TvAccountScreenKt.cancelAndSetJob(this.owner, mutableValue3, mutableValue4);
            // Every kind other than 0 and 1 lands here, so a byte outside the expected range still
            // makes a call rather than failing.
            default:
                MutableState mutableValue5 = this.first;
                MutableState mutableValue6 = this.second;
                return TvAccountScreenKt.cancelAndSetJobThree(this.owner, mutableValue5, mutableValue6);
        }
    }
}
