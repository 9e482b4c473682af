package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;

import kotlin.jvm.functions.Function1;

/**
 * The player's view (LambdaDispatcher's kind 0, moved here; PlaybackUi.videoPlayer builds it): a Media3 PlayerView
 * on the player without its own controls, handed to the holder, its subtitles styled from the subtitle settings
 * (size, vertical offset, bold, text, background and outline colours of PlayerSettingsState).
 */
public final class PlayerViewFactory implements Function1 {
    public final Object first;
    public final Object second;
    public final Object third;

    public PlayerViewFactory(ExoPlayer player, MutableState holder, PlayerSettingsState settings) {
        this.first = player;
        this.second = holder;
        this.third = settings;
    }

    @Override
    public final Object invoke(Object arg) {
        Typeface typeface = null;
        Object candidate = null;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
                ExoPlayer player = (ExoPlayer) first;
                MutableState value = (MutableState) second;
                PlayerSettingsState syncSettings = (PlayerSettingsState) third;
                Context context = (Context) arg;
                PlayerView playerView = new PlayerView(context);
                playerView.setPlayer(player);
                playerView.setUseController(false);
                // The holder receives the view even when no subtitle view exists. Styling is then
                // skipped but playback still works.
                value.setValue(playerView);
                SubtitleView subtitleView = playerView.getSubtitleView();
                if (subtitleView != null) {
                    // Embedded styles and sizes are turned off so that the colours and size from
                    // syncSettings below are the ones shown.
                    subtitleView.setApplyEmbeddedStyles(false);
                    subtitleView.setApplyEmbeddedFontSizes(false);
                    int foregroundColor = syncSettings.subtitleTextColor;
                    int backgroundColor = syncSettings.subtitleBackgroundColor;
                    int edgeColor = syncSettings.subtitleOutlineColor;
                    // Edge type 1 (outline) is used only when an edge colour is set. A colour of 0
                    // means no edge is drawn.
                    int edgeType = edgeColor != 0 ? 1 : 0;
                    if (syncSettings.subtitleBold) {
                        typeface = Typeface.DEFAULT_BOLD;
                        candidate = typeface;
                    }
                    // The window colour is 0, so no window box is drawn behind the text. The
                    // typeface stays null unless bold is requested.
                    subtitleView.setStyle(new CaptionStyleCompat(foregroundColor, backgroundColor, 0, edgeType, edgeColor, typeface));
                    // Size and offset are percentages. For example, a size of 150 gives 1.5 × 0.0533 ≈ 0.08
                    // of the view height for text size, and an offset of 10 gives a bottom padding of 0.10.
                    subtitleView.setFractionalTextSize((syncSettings.subtitleTextSizePercent / 100.0f) * 0.0533f);
                    subtitleView.setBottomPaddingFraction(syncSettings.subtitleVerticalOffsetPercent / 100.0f);
                }
                return playerView;
    }
}
