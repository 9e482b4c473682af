/*
 * Shows a full-screen intro video and then leaves for the main screen or the TV activity. onCreate
 * picks the clip and orientation from the current UI mode and TvLauncher's television check,
 * builds a PlayerView inside a black FrameLayout, plays the clip with ExoPlayer, and holds
 * transient audio focus. In the TV hand-off case, a five-second watchdog and any key release both
 * call navigateToMain, whose navigated flag lets it run only once. onDestroy cancels pending
 * callbacks, abandons audio focus and releases the player.
 */
package com.norteren.doevstream;

import android.app.UiModeManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import unnamed.NavigateRunnable;
import unnamed.PlaybackListener;
import unnamed.TvLauncher;
import androidx.activity.ComponentActivity;

/**
 * Plays the intro video, then opens the main screen or hands off to the TV activity.
 */
public final class SplashActivity extends ComponentActivity {

    public static final int $stable;

    /**
     * Bound to the main looper so the watchdog runs on the UI thread.
     * removeCallbacksAndMessages(null) clears every pending post.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ExoPlayer player;
    /**
     * Set on the first successful navigateToMain, so later triggers return early.
     */
    public boolean navigated;
    /**
     * True only in the hand-off case, where TvLauncher reports a television while the UI mode is
     * not television.
     */
    public boolean isTelevision;

    static {
        $stable = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object systemService = getSystemService("uimode");
        UiModeManager uiModeManager = (UiModeManager) systemService;
        boolean isTvMode = uiModeManager.getCurrentModeType()
                == Configuration.UI_MODE_TYPE_TELEVISION;
        // The two flags never both hold. For example, a device in television UI mode gets isTvMode
        // true and isTv false, so it is locked to landscape, starts no watchdog, and opens
        // MainActivity when navigation runs.
        boolean isTv = !isTvMode && TvLauncher.isTelevision(this);
        isTelevision = isTv;
        // TV UI mode keeps landscape, the TV hand-off leaves orientation free, phones stay portrait.
        setRequestedOrientation(isTvMode
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : isTv ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        int resId = isTvMode || isTv ? R.raw.splash_tv : R.raw.splash_phone;
        // Builds an android.resource URI from the package name and the raw resource id, so
        // ExoPlayer reads the clip from the app's own resources.
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + resId);

        PlayerView playerView = new PlayerView(this);
        playerView.setUseController(false);
        playerView.setBackgroundColor(Color.BLACK);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        root.addView(playerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        final WindowInsetsController insetsController = getWindow().getInsetsController();
        // The controller may be null, and then the bars are left as they are.
        if (insetsController != null) {
            insetsController.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
            insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        getWindow().getDecorView().setBackgroundColor(Color.BLACK);

        // Transient focus requested with no listener. onDestroy abandons it with the same null
        // listener.
        Object systemService2 = getSystemService("audio");
        ((AudioManager) systemService2).requestAudioFocus(
                (AudioManager.OnAudioFocusChangeListener) null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

        ExoPlayer exoPlayer = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(exoPlayer);
        // The true argument lets ExoPlayer handle audio focus for these attributes itself.
        exoPlayer.setAudioAttributes(
                new AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                        .build(),
                true);
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUri));
        exoPlayer.addListener(new PlaybackListener(this));
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        player = exoPlayer;

        if (isTelevision) {
            Runnable watchdog = new NavigateRunnable(this, (byte) 0); // caps the intro length for the TV hand-off
            // After 5000 ms navigation happens even if the clip is still playing. navigateToMain
            // and onDestroy both cancel this post.
            mainHandler.postDelayed(watchdog, 5000L);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the watchdog so it cannot fire after the activity is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        ((AudioManager) getSystemService("audio")).abandonAudioFocus(
                (AudioManager.OnAudioFocusChangeListener) null);
        ExoPlayer player = this.player;
        if (player != null) {
            player.release();
        }
        // Clearing the field stops a later onDestroy from releasing the player twice.
        this.player = null;
    }

    /** On the TV hand-off, any key skips the intro. */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        // Outside the hand-off case, keys get the default handling.
        if (!isTelevision) {
            return super.onKeyUp(keyCode, event);
        }
        navigateToMain();
        return true;
    }

    public final void navigateToMain() {
        // A watchdog firing after a key press, or any call on a finishing activity, returns here
        // without starting a second activity.
        if (navigated || isFinishing() || isDestroyed()) {
            return;
        }
        navigated = true;
        mainHandler.removeCallbacksAndMessages(null);
        if (isTelevision) {
            // Passes no intent, so the TV activity starts without the deep-link data that
            // MainActivity forwards.
            TvLauncher.startTvActivity(this, null);
            finish();

            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Applies the zoom transition to the switch from the splash to MainActivity.
        overridePendingTransition(R.anim.zoom_in_enter, R.anim.zoom_in_exit);
        finish();
    }
}
