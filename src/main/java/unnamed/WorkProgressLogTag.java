/*
 * Calls LogTags.tagFor for WorkProgressUpdater once, when the class initializes.
 */
package unnamed;

public final class WorkProgressLogTag {
    static {
        LogTags.tagFor("WorkProgressUpdater");
    }
}
