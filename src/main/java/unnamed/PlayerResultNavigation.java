/*
 * Runs one of two navigation steps chosen by stepIndex, with three captured values whose types
 * depend on the step. Step 1 handles the player activity's result: it reports the completed count
 * and a flag to a callback, then opens the detail route and, for a series with a season, an
 * episode player route on top of it. Step 2 opens a continue-watching item: a series with a
 * matching history entry goes straight to the player, and anything else goes to its detail route.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.norteren.doevstream.core.database.entity.WatchHistoryEntity;
import com.norteren.doevstream.core.ui.model.ContentItem;

import java.util.List;
import androidx.activity.result.ActivityResult;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;

/**
 * The app bodies of StepLambda (moved out of it: the library bodies there stay a library copy): the player result
 * (result_type/id/season/episode extras) and the continue-watching item both navigate to the detail route. Same step
 * numbers.
 */
public final class PlayerResultNavigation implements Function1 {
  /**
   * Selects the switch branch in invoke; any value other than 1 or 2 throws
   * IllegalArgumentException.
   */
  public final byte stepIndex;

  /**
   * Step 1 expects the result callback, the NavController and the count format string; step 2
   * expects the NavController, the count format and a State holding the continue-watching list.
   */
  public final Object firstCapture;
  public final Object secondCapture;
  public final Object thirdCapture;

  public PlayerResultNavigation(Object firstCapture, Object secondCapture, Object thirdCapture, byte stepIndex) {
    this.stepIndex = stepIndex;
    this.firstCapture = firstCapture;
    this.secondCapture = secondCapture;
    this.thirdCapture = thirdCapture;
  }

  @Override
  public final Object invoke(Object arg) {
      byte step = stepIndex;

      Unit unit = Unit.INSTANCE;

      switch (step) {
        case 1: {
          Function2 onResult = (Function2) firstCapture;
          NavController navController = (NavController) secondCapture;
          String countFormat = (String) thirdCapture;
          ActivityResult result = (ActivityResult) arg;

          // The data intent can be null even with RESULT_OK, so every extra falls back to null or
          // 0.
          Intent data = result.getData();
          int resultCode = result.getResultCode();
          if (resultCode == android.app.Activity.RESULT_OK) {
            String resultType = data != null ? data.getStringExtra("result_type") : null;
            String resultId = data != null ? data.getStringExtra("result_id") : null;
            int resultSeason = data != null ? data.getIntExtra("result_season", 0) : 0;
            int resultEpisode = data != null ? data.getIntExtra("result_episode", 0) : 0;
            String launchSource = data != null ? data.getStringExtra("launch_source") : null;
            int completedCount = data != null ? data.getIntExtra("result_completed_count", 0) : 0;

            // The flag is false when the launch source is "download" or no id came back; for
            // example, source "detail" with id "x" gives true.
            onResult.invoke(completedCount, !Intrinsics.areEqual(launchSource, "download") && resultId != null);

            // Choose between the detail route and the player route
            if (Intrinsics.areEqual(resultType, "series") && Intrinsics.areEqual(launchSource, "episode")) {
              // Nothing to navigate to for an episode launch.
            } else if (Intrinsics.areEqual(resultType, "series") && resultId != null) {
              navController.navigate(
                  new StringBuilder("detail?type=").append(Uri.encode(resultType)).append("&id=").append(Uri.encode(resultId)).append("&source=")
                      .append(Uri.encode("")).toString());

              // The player route goes on top of the detail route only when a season came back; a
              // missing season extra reads as 0 and stays on detail. The count format takes the
              // episode number, so "%d" with episode 3 gives "3".
              if (resultSeason > 0) {
                String finalId = resultId;
                navController.navigate(
                    EpisodeRoute.player(
                        resultSeason, resultEpisode, finalId, "", String.format(countFormat, resultEpisode), null, null));
              }
            } else if (!Intrinsics.areEqual(launchSource, "detail") && resultType != null && resultId != null) {
              // Skipped when the launch source is "detail" or when the type or id is missing.
              navController.navigate(
                  new StringBuilder("detail?type=").append(Uri.encode(resultType)).append("&id=").append(Uri.encode(resultId)).append("&source=")
                      .append(Uri.encode("")).toString());
            }
          }
          return unit;
        }

        case 2: {
          NavController navController = (NavController) firstCapture;
          String countFormat = (String) secondCapture;
          State continueWatchingItems = (State) thirdCapture;
          ContentItem item = (ContentItem) arg;

          WatchHistoryEntity historyItem = null;
          // Uses the first history entry whose id matches the item. The State value is cast to a
          // list, so it must hold WatchHistoryEntity items.
          for (WatchHistoryEntity it : (List<WatchHistoryEntity>) continueWatchingItems.getValue()) {
            if (Intrinsics.areEqual(it.getId(), item.getId())) {
              historyItem = it;
              break;
            }
          }

          if (Intrinsics.areEqual(item.getType(), "series") && historyItem != null) {
            String id = item.getId();
            String title = item.getName();
            // A stored season or episode below 1 falls back to 1, so an entry saved with 0 and 0
            // opens S1E1.
            int season = historyItem.getSeason() > 0 ? historyItem.getSeason() : 1;
            int episode = historyItem.getEpisode() > 0 ? historyItem.getEpisode() : 1;
            navController.navigate(
                EpisodeRoute.player(
                    season, episode, id, title, String.format(countFormat, episode), null, null));
          } else if (Intrinsics.areEqual(item.getType(), "series")) {
            // A series without history takes the same detail route as every other type.
            navController.navigate(
                new StringBuilder("detail?type=").append(Uri.encode(item.getType())).append("&id=").append(Uri.encode(item.getId())).append("&source=")
                    .append(Uri.encode("")).toString());
          } else {
            navController.navigate(
                new StringBuilder("detail?type=").append(Uri.encode(item.getType())).append("&id=").append(Uri.encode(item.getId())).append("&source=")
                    .append(Uri.encode("")).toString());
          }
          return unit;
        }

        default:
          throw new IllegalArgumentException("PlayerResultNavigation step " + step);
      }
  }
}
