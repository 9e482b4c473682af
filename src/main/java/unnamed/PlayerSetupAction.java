/*
 * In variant 0, attaches a state listener to an ExoPlayer and builds a progressive HTTP source
 * from url, merged with a second source when secondaryUrl is set. It then prepares the player and
 * returns a disposable holding the player, listener, two states and the audio focus objects. In
 * variant 1, it passes its stored fields and the String argument to the profile selector screen
 * builder and returns that result. The untyped fields are cast back to their variant's types
 * inside invoke, so each constructor's argument types must match those casts.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import com.norteren.doevstream.tablet.ui.profile.KidsLockViewModel;
import com.norteren.doevstream.tablet.ui.profile.ProfileSelectorViewModel;
import com.norteren.doevstream.tablet.ui.profile.TvProfileSelectorScreenKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of two actions, chosen by variant. Several fields hold different types per variant. In
 * variant 0, owner is an ExoPlayer, audioManager an AudioManager, focusRequest an
 * AudioFocusRequest and auxiliary a Callback. In variant 1, they are a ProfileScope, a
 * ProfileSelectorViewModel, a MutableValue and a Profile.
 */
public final class PlayerSetupAction implements Function1 {
    /**
     * 0 selects the player setup path and 1 the profile screen path; it is set by whichever
     * constructor was used.
     */
    public final byte variant;
    public final Object owner;
    public final String url;
    public final String secondaryUrl;
    public final MutableState primaryState;
    public final Object viewModel;
    public final Function0 callback;
    public final MutableState secondaryState;
    public final Object audioManager;
    public final Object focusRequest;
    public final MutableState tertiaryState;
    public final Object auxiliary;

    /**
     * For variant 1, several parameters land in fields named for variant 0: the
     * ProfileSelectorViewModel goes into audioManager and a MutableState into focusRequest.
     */
    public PlayerSetupAction(ProfileScope owner, String url, MutableState primaryState, MutableState secondaryState,
            MutableState tertiaryState, KidsLockViewModel viewModel, Profile auxiliary,
            ProfileSelectorViewModel audioManager, Function0 callback, String secondaryUrl, MutableState focusRequest) {
        variant = 1;
        this.owner = owner;
        this.url = url;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.viewModel = viewModel;
        this.auxiliary = auxiliary;
        this.audioManager = audioManager;
        this.callback = callback;
        this.secondaryUrl = secondaryUrl;
        this.focusRequest = focusRequest;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (variant) {
            case 0:
                {
                    ExoPlayer player = (ExoPlayer) owner;
                    PlaybackStateHolder stateHolder = (PlaybackStateHolder) viewModel;
                    AudioManager manager = (AudioManager) audioManager;
                    AudioFocusRequest request = (AudioFocusRequest) focusRequest;
                    Function0 releaseCallback = (Function0) auxiliary;
                    PlayerStateListener listener = new PlayerStateListener(primaryState, stateHolder, player, callback,
                            secondaryState, manager, request, tertiaryState, releaseCallback);
                    // The listener is registered before the source is set and prepare starts
                    // loading.
                    player.addListener(listener);
                    // One HTTP data source factory is shared by both progressive sources.
                    DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
                    BaseMediaSource source = new ProgressiveMediaSource.Factory(factory)
                            .createMediaSource(MediaItem.fromUri(url));
                    String secondaryUrl = this.secondaryUrl;
                    if (secondaryUrl != null) {
                        // A separate second track is played alongside the main one.
                        ProgressiveMediaSource secondarySource = new ProgressiveMediaSource.Factory(factory)
                                .createMediaSource(MediaItem.fromUri(secondaryUrl));
                        // Replaces the single source with one that combines the tracks of both.
                        source = new MergingMediaSource(new MediaSource[]{source, secondarySource});
                    }
                    player.setMediaSource(source);
                    player.prepare();
                    // The listener and the audio focus manager and request are handed to the
                    // returned ExoPlayerDisposable together with the player.
                    return new ExoPlayerDisposable(player, listener, primaryState, secondaryState, manager, request);
                }
            default:
                {
                    // The profile path does no player work. It only unpacks the fields under their
                    // variant 1 types.
                    ProfileScope scope = (ProfileScope) owner;
                    KidsLockViewModel kidsLockViewModel = (KidsLockViewModel) viewModel;
                    Profile rating = (Profile) auxiliary;
                    ProfileSelectorViewModel profileSelectorViewModel = (ProfileSelectorViewModel) audioManager;
                    MutableState state = (MutableState) focusRequest;
                    String selection = (String) argument;
                    return TvProfileSelectorScreenKt.buildScreen(scope, url, primaryState, secondaryState,
                            tertiaryState, kidsLockViewModel, rating, profileSelectorViewModel, callback, secondaryUrl,
                            state, selection);
                }
        }
    }

    /**
     * Creates variant 0. Its parameter order differs from the variant 1 constructor.
     */
    public PlayerSetupAction(ExoPlayer owner, String url, String secondaryUrl, MutableState primaryState,
            PlaybackStateHolder viewModel, Function0 callback, MutableState secondaryState, AudioManager audioManager,
            AudioFocusRequest focusRequest, MutableState tertiaryState, Function0 auxiliary) {
        variant = 0;
        this.owner = owner;
        this.url = url;
        this.secondaryUrl = secondaryUrl;
        this.primaryState = primaryState;
        this.viewModel = viewModel;
        this.callback = callback;
        this.secondaryState = secondaryState;
        this.audioManager = audioManager;
        this.focusRequest = focusRequest;
        this.tertiaryState = tertiaryState;
        this.auxiliary = auxiliary;
    }
}
