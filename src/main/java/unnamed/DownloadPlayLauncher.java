/*
 * Plays a downloaded title when invoked with its DownloadEntity. It first checks that the entity's
 * file is finished and non-empty, and shows a toast with the title string if it is not. Otherwise
 * it records the entity id in the MutableState and launches PlayerActivity through the
 * activity-result launcher, passing the file's URI and the title details.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.compose.ManagedActivityResultLauncher;
import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import java.io.File;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Plays a finished download in the player (moved out of DownloadPlayAction, opcode 1).
 */
public final class DownloadPlayLauncher implements Function1 {
  public final boolean isLandscape;
  public final Object owner;
  public final Object title;
  public final Object context;
  public final Object onResult;
  public final Object state;

  /**
   * Builds the download playback action.
   */
  public DownloadPlayLauncher(
      DevicePairingViewModel owner,
      Context context,
      String title,
      ManagedActivityResultLauncher onResult,
      boolean isLandscape,
      MutableState state) {
    this.owner = owner;
    this.context = context;
    this.title = title;
    this.onResult = onResult;
    this.isLandscape = isLandscape;
    this.state = state;
  }

  @Override
  public final Object invoke(Object p0) {
    boolean isLandscape = this.isLandscape;
      DevicePairingViewModel this$0 = (DevicePairingViewModel) this.owner;
      Context context = (Context) this.context;
      String str = (String) this.title;
      ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) this.onResult;
      MutableState stateHolder = (MutableState) this.state;
      DownloadEntity local = (DownloadEntity) p0;
      // Calling getClass() on a null entity, repository or context throws NullPointerException, so
      // each of these calls acts as a null check.
      local.getClass();
      this$0.repository.getClass();
      File fileOrNull = null;
      String filePath = local.getFilePath();
      // Only a finished, non-empty download file can be played.
      if (filePath != null) {
        fileOrNull = new File(filePath);
        if (local.getParsedState() != DownloadState.DONE || !fileOrNull.exists() || fileOrNull.length() <= 0) {
          fileOrNull = null;
        }
      }
      if (fileOrNull == null) {
        // The constructor's title string is the toast text; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, str, 0).show();
      } else {
        // The id is recorded before the launch, so it is already set when the player starts.
        stateHolder.setValue(local.getId());
        context.getClass();
        Intent intent = new Intent(context, (Class<?>) com.norteren.doevstream.feature.player.PlayerActivity.class);
        intent.putExtra("type", local.getType());
        intent.putExtra("contentId", local.getContentId());
        intent.putExtra("title", local.getTitle());
        intent.putExtra("poster", local.getPosterUrl());
        // The player gets a file URI of the local copy instead of a network stream, and the
        // local_file extra marks it as such.
        intent.putExtra("streamUrl", Uri.fromFile(fileOrNull).toString());
        intent.putExtra("local_file", true);
        intent.putExtra("launch_source", "download");
        // Season and episode are sent only for episodic entities, and episodeTitle only when it is
        // present.
        if (local.isEpisodic()) {
          intent.putExtra("season", local.getSeason());
          intent.putExtra("episode", local.getEpisode());
          String episodeTitle = local.getEpisodeTitle();
          if (episodeTitle != null) {
            intent.putExtra("episodeTitle", episodeTitle);
          }
        }
        // The landscape extra is added only when the flag is true; otherwise the intent carries no
        // landscape extra.
        if (isLandscape) {
          intent.putExtra("landscape", true);
        }
        launcher.launch(intent);
      }
      return Unit.INSTANCE;
  }
}
