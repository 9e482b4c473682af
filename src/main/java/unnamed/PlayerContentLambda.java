/*
 * Compose content lambda for the player activity, where the byte variant picks the body that
 * invoke runs. The outer body puts a nested instance of this class inside the TV theme. The nested
 * body reads playback state and intent extras from the activity. It then passes them, with two
 * remembered activity callbacks, to the video player composable. Both bodies skip their work when
 * Compose reports that their inputs are unchanged.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import com.norteren.doevstream.feature.player.PlayerActivity;
import com.norteren.doevstream.tablet.ui.theme.TvThemeKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

/**
 * Variant 0 wraps the content in the app theme whose body is a variant-1 lambda. Any other variant
 * renders the video player.
 */
public final class PlayerContentLambda implements Function2 {
   public final byte variant;
   public final PlayerActivity activity;

   public PlayerContentLambda(PlayerActivity activity, byte variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      byte variant = this.variant;
      Unit u = Unit.INSTANCE;
      PlayerActivity activity = this.activity;
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerObject;
            int changed = (Integer)changedObject;
            int stability = PlayerActivity.unsetFlag;
            // False only when the low two bits are exactly 2; e.g. changed = 6 gives 6 & 3 = 2, so
            // parametersChanged is false and shouldExecute, given bit 0, decides whether to run or
            // skip.
            boolean parametersChanged = (changed & 3) != 2;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.shouldExecute(parametersChanged, changed & 1)) {
               // Remembering the nested lambda under a fixed key reuses one instance across
               // recompositions instead of allocating a new body each time.
               TvThemeKt.TvTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1501244382, true, new PlayerContentLambda(activity, (byte)1), composerImpl, 54), composerImpl, 6);
            } else {
               // Skipping still closes the current group, so the composer's slot table stays
               // balanced.
               composerImpl.skipToGroupEnd();
            }
            return u;
         }
         default: {
            Composer composer = (Composer)composerObject;
            int changed = (Integer)changedObject;
            int stability = PlayerActivity.unsetFlag;
            boolean parametersChanged = (changed & 3) != 2;
            int flags = changed & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (!composerImpl.shouldExecute(parametersChanged, flags)) {
               composerImpl.skipToGroupEnd();
               return u;
            }

            // Collecting the flow as State subscribes this composition, so each new
            // backgroundPlayback value triggers recomposition.
            State backgroundPlayback = SnapshotStateKt.collectAsState(activity.backgroundPlayback, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0);
            PipController pipController = activity.pipHelper;
            // True only when the flag is set and the activity is not ready; e.g. flag true, ready
            // false gives true, while flag true, ready true gives false.
            boolean backgroundPlay = (Boolean)backgroundPlayback.getValue() && !(Boolean)activity.ready.getValue();
            // A missing type, contentId, title, episodeTitle or content_source becomes an empty
            // string, while poster, streamUrl, infoHash and episodeThumbnailUrl may stay null.
            String type = activity.getIntent().getStringExtra("type");
            if (type == null) {
               type = "";
            }

            String contentId = activity.getIntent().getStringExtra("contentId");
            if (contentId == null) {
               contentId = "";
            }

            String title = activity.getIntent().getStringExtra("title");
            if (title == null) {
               title = "";
            }

            String episodeTitle = activity.getIntent().getStringExtra("episodeTitle");
            if (episodeTitle == null) {
               episodeTitle = "";
            }

            String poster = activity.getIntent().getStringExtra("poster");
            String streamUrl = activity.getIntent().getStringExtra("streamUrl");
            String infoHash = activity.getIntent().getStringExtra("infoHash");
            // A missing season or episode extra reads as 0.
            int season = activity.getIntent().getIntExtra("season", 0);
            int episode = activity.getIntent().getIntExtra("episode", 0);
            String episodeThumbnailUrl = activity.getIntent().getStringExtra("episodeThumbnailUrl");
            String contentSource = activity.getIntent().getStringExtra("content_source");
            if (contentSource == null) {
               contentSource = "";
            }

            boolean localFile = activity.getIntent().getBooleanExtra("local_file", false);
            // The callback is rebuilt only when the activity instance changes or nothing is
            // remembered yet; otherwise the stored one is reused, so the player receives a stable
            // function.
            boolean activityChanged = composerImpl.changed(activity);
            Object remembered = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (activityChanged || remembered == empty) {
               remembered = new ActivityCallback(activity, (byte)1);
               composerImpl.updateRememberedValue(remembered);
            }

            Function0 onBack = (Function0)remembered;
            // changed and rememberedValue both consume slots in order, so this second block needs
            // its own check and must run in the same order on every composition.
            boolean activityChangedAgain = composerImpl.changed(activity);
            remembered = composerImpl.rememberedValue();
            if (activityChangedAgain || remembered == empty) {
               remembered = new ActivityCallback(activity, (byte)2);
               composerImpl.updateRememberedValue(remembered);
            }

            // The variant-1 callback goes in as onBack and the variant-2 callback as the next
            // function argument.
            PlaybackUi.videoPlayer(type, contentId, title, episodeTitle, poster, streamUrl, infoHash, season, episode, episodeThumbnailUrl,
                                   contentSource, localFile, onBack, (Function0)remembered, pipController, backgroundPlay, null,
                                   composerImpl, 0, 0);
            return u;}
      } }
}
