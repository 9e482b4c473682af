/*
 * Lists the seven states a download can be in, queued through done.
 */
package unnamed;

public enum DownloadState {
    QUEUED,
    RUNNING,
    WAITING_WIFI,
    WAITING_NETWORK,
    PAUSED,
    FAILED,
    DONE;

    DownloadState() {
    }
}
