/*
 * Value type for a completed sync, implementing SyncOutcome, with field-wise equality, a matching
 * hash and an Ok(...) text form.
 */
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
                // Equal only when all three values match exactly; any other type, including other
                // SyncOutcome implementations, is unequal.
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
        // Combines the fields with multiplier 31 in field order, so objects that are equal share a
        // hash. For example, channels 1, programmes 2 and millis 3 give (1*31+2)*31+3 = 1026.
        int programmesHash = (channelsHash * 31 + Integer.hashCode(this.programmes)) * 31;
        return Long.hashCode(this.millis) + programmesHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Ok(channels=").append(this.channels).append(", programmes=").append(this.programmes).append(", millis=");
        return builder.append(this.millis).append(")").toString();
    }
}
