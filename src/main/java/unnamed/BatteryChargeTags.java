/*
 * Holds a log tag built once, at class initialization, through LogTags.withPrefix.
 */
package unnamed;

public abstract class BatteryChargeTags {

    public static final String TAG;

    static {
        String tagWithPrefix = "BatteryChrgTracker";
        TAG = LogTags.withPrefix(tagWithPrefix);
    }
}
