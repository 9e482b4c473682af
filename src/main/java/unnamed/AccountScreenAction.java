package unnamed;

import com.norteren.doevstream.tablet.ui.account.TvAccountScreenKt;

/**
 * Callback whose kind picks one of three job functions, all called with the same owner and two
 * values.
 */
public final class AccountScreenAction implements Callback {
    public final Modifier2 owner;
    public final MutableValue first;
    public final MutableValue second;
    public final byte kind;

    public AccountScreenAction(Modifier2 owner, MutableValue first, MutableValue second, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // kind 0 calls cancelAndSetJobTwo and kind 1 calls cancelAndSetJob. Any other kind calls
        // cancelAndSetJobThree.
        switch (this.kind) {
            case 0:
                MutableValue mutableValue1 = this.first;
                MutableValue mutableValue2 = this.second;
                return TvAccountScreenKt.cancelAndSetJobTwo(this.owner, mutableValue1, mutableValue2);
            case 1:
                MutableValue mutableValue3 = this.first;
                MutableValue mutableValue4 = this.second;
                return TvAccountScreenKt.cancelAndSetJob(this.owner, mutableValue3, mutableValue4);
            default:
                MutableValue mutableValue5 = this.first;
                MutableValue mutableValue6 = this.second;
                return TvAccountScreenKt.cancelAndSetJobThree(this.owner, mutableValue5, mutableValue6);
        }
    }
}
