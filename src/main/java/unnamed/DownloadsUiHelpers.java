/*
 * Static helpers for the downloads page. They give a local file URL with a fallback, draw the page
 * title through TopBar, and fold a list of DownloadEntity into one TaskState and one progress
 * fraction. The status and progress helpers only read the list they are given.
 */
package unnamed;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.norteren.doevstream.R;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * The app's downloads page helpers (page title, aggregate status and progress, local file URL), moved out of the
 * AppHelpers grab-bag (whose other bodies are library copies).
 */
public final class DownloadsUiHelpers {
    private DownloadsUiHelpers() {
    }

    public static String fileUrlOrDefault(String path, String fallback) {
        if (path != null) {
            File file = new File(path);
            if (!file.exists() || file.length() <= 0L) {
                file = null;
            }
            if (file != null) {
                return "file://" + file.getAbsolutePath();
            }
        }
        return fallback;
    }

    public static final void showPageTitle(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1302483257);
        int flags = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        // The body is skipped when the modifier is unchanged and the composer allows skipping. The
        // restart scope registered below redraws the title with the same modifier and flags.
        if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
            String title = StringResources_androidKt.stringResource(R.string.dl_page_title, composerImpl, 0);
            TopBar.render(modifier, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1438394132, true, new TitleText(title, (byte) 1), composerImpl, 54),
                    composerImpl, flags & 0xe | 0x180, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new PageTitleRestart(modifier, changed, (byte) 2));
        }
    }

    /**
     * States are checked in a fixed priority: any FAILED, then any RUNNING or QUEUED (ACTIVE),
     * then any WAITING_WIFI, WAITING_NETWORK or PAUSED (WAITING), else DONE. An empty list gives
     * DONE. Example: [DONE, PAUSED, RUNNING] gives ACTIVE.
     */
    public static TaskState getDownloadStatus(List list) {
        ArrayList states = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            states.add(((DownloadEntity) it.next()).getParsedState());
        }
        if (states.contains(DownloadState.FAILED)) {
            return TaskState.FAILED;
        }
        if (!states.isEmpty()) {
            for (DownloadState downloadState : (ArrayList<DownloadState>) states) {
                if (downloadState == DownloadState.RUNNING || downloadState == DownloadState.QUEUED) {
                    return TaskState.ACTIVE;
                }
            }
        }
        if (!states.isEmpty()) {
            for (DownloadState downloadState : (ArrayList<DownloadState>) states) {
                if (downloadState == DownloadState.WAITING_WIFI || downloadState == DownloadState.WAITING_NETWORK || downloadState == DownloadState.PAUSED) {
                    return TaskState.WAITING;
                }
            }
        }
        return TaskState.DONE;
    }

    public static float getDownloadProgress(List list) {
        Iterator it = list.iterator();
        long total = 0L;
        while (it.hasNext()) {
            long size = ((DownloadEntity) it.next()).getSizeBytes();
            if (size < 0L) {
                size = 0L;
            }
            total += size;
        }
        // A zero total (empty list, or only zero or negative sizes) returns 0 before the division.
        if (total <= 0L) {
            return 0.0f;
        }
        Iterator it2 = list.iterator();
        long downloaded = 0L;
        while (it2.hasNext()) {
            downloaded += ((DownloadEntity) it2.next()).getDownloadedBytes();
        }
        // The downloaded bytes are not clamped, so the ratio is coerced into 0 to 1. Example:
        // sizes 100 and 300 with 50 and 150 downloaded give 200/400 = 0.5.
        return RangesKt.coerceIn((float) downloaded / total, 0.0f, 1.0f);
    }
}
