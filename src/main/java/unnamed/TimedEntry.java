/*
 * Mutable pair of a millisecond time and an EntryPayload, defaulting to 0 and null.
 */
package unnamed;

public final class TimedEntry {
   public long timeMillis;
   public EntryPayload payload;
}
