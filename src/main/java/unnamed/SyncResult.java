package unnamed;

/**
 * Successful sync outcome: the channel and programme counts and the duration in milliseconds.
 */
public final class SyncResult implements SyncOutcome {
    public final int channels;
    public final int programmes;
    public final long millis;
    public SyncResult(int channels, int programmes, long millis)
    {
        this.channels = channels;
        this.programmes = programmes;
        this.millis = millis;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SyncResult) {
                SyncResult syncResult = (SyncResult) object;
                if (this.channels == syncResult.channels && this.programmes == syncResult.programmes && this.millis == syncResult.millis) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int channelsHash = Integer.hashCode(this.channels);
        int programmesHash = Preconditions3.combineHash(this.programmes, channelsHash * 31, 31);
        return Long.hashCode(this.millis) + programmesHash;
    }

    @Override
    public final String toString() {
        // Renders as Ok(channels=…, programmes=…, millis=…), listing the fields in declaration
        // order.
        StringBuilder builder = Preconditions3.startBuilder(this.channels, "Ok(channels=", ", programmes=", this.programmes, ", millis=");
        return Preconditions3.finishBuilder(this.millis, ")", builder);
    }
}
