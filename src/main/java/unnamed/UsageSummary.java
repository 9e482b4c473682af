/*
 * Immutable usage total that combines with another through merge. Durations are combined with
 * ComposeShims.durationPlus, the latest timestamp is the larger of the two, and the error flag is
 * set if either side has errors. For example, timestamps 100 and 250 merge to 250.
 */
package unnamed;

public final class UsageSummary {
    public final long totalMillis;
    public final long latestTimestamp;

    public final boolean hasErrors;

    public UsageSummary(long totalMillis, long latestTimestamp, boolean hasErrors) {
        this.totalMillis = totalMillis;
        this.latestTimestamp = latestTimestamp;
        this.hasErrors = hasErrors;
    }

    public final UsageSummary merge(UsageSummary other) {
        return new UsageSummary(
                ComposeShims.durationPlus(this.totalMillis, other.totalMillis),
                Math.max(this.latestTimestamp, other.latestTimestamp),
                this.hasErrors || other.hasErrors
        );
    }
}
