/*
 * Composable body for a player control column that stacks a position label, the player controls
 * and a duration label, centred. It emits a layout node directly through ComposerImpl, gives it a
 * row weight, and fills it with children before closing it with endNode. The playback callbacks
 * passed to PlaybackUi.showPlayerControls are remembered and rebuilt only when their keyed inputs
 * change. The launch action and the reset task receive the same player, job holder, position
 * states and timeline map.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.internal.Ref;

public final class VideoPlayerLambda implements Function2 {
    public final PlayerUiState uiState;
    public final long videoId;
    public final FocusRequester applyReceiver;
    public final ExoPlayer player;
    /**
     * The same Ref goes to both the launch action and the reset task.
     */
    public final Ref.ObjectRef heartbeatJob;
    public final PlayerView playerView;
    public final CoroutineScope scope;
    public final Function1 onSeek;
    public final MutableState controlsModifier;
    public final Function0 onBack;
    public final Function0 onFullscreen;
    public final Function0 onNext;
    public final boolean controlsVisible;
    public final MutableState isPlaying;
    /**
     * Live position: it is shown while playing and is also handed to the controls and to the
     * mode-0 seek lambda.
     */
    public final MutableLongState positionSaver;
    public final MutableState position;
    public final MutableLongState lastKnownPosition;
    public final SnapshotStateMap timeline;
    /**
     * Second ExoPlayer, used only by the ClickHandler that is remembered once.
     */
    public final ExoPlayer withReceiver;

    public VideoPlayerLambda(PlayerUiState playerUiState, long videoId, FocusRequester applyReceiver, ExoPlayer exoPlayer, Ref.ObjectRef jobHolder, PlayerView playerView, CoroutineScope coroutineScope3, Function1 onSeek, MutableState controlsModifier, Function0 onBack, Function0 onFullscreen, Function0 onNext, boolean controlsVisible, MutableState isPlaying, MutableLongState positionSaver, MutableState position, MutableLongState lastKnownPosition, SnapshotStateMap trackSelection, ExoPlayer withReceiver) {
        this.uiState = playerUiState;
        this.videoId = videoId;
        this.applyReceiver = applyReceiver;
        this.player = exoPlayer;
        this.heartbeatJob = jobHolder;
        this.playerView = playerView;
        this.scope = coroutineScope3;
        this.onSeek = onSeek;
        this.controlsModifier = controlsModifier;
        this.onBack = onBack;
        this.onFullscreen = onFullscreen;
        this.onNext = onNext;
        this.controlsVisible = controlsVisible;
        this.isPlaying = isPlaying;
        this.positionSaver = positionSaver;
        this.position = position;
        this.lastKnownPosition = lastKnownPosition;
        this.timeline = trackSelection;
        this.withReceiver = withReceiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        boolean changed = (intValue & 3) != 2;
        int i = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed, i)) {
            Modifier modifier = Modifier.Companion;
            // Weight 1 with fill true lets the column take the row space left over by unweighted
            // siblings; only a Row parent acts on this weight.
            Modifier weighted = RowScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
            MeasurePolicy remember = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getCenterHorizontally(), composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap currentDensity = composerImpl.getCurrentCompositionLocalMap();
            Modifier resolve = ComposedModifierKt.materializeModifier(composerImpl, weighted);
            // Opens the node that the texts, spacers and controls below become children of. The
            // updater sets must follow it, and the endNode at the end closes it.
            composerImpl.startReusableNode();
            // A new node is constructed only while inserting; on recomposition the existing node
            // is reused and only updated.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), remember);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentDensity);
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), Integer.valueOf(hashCode));
            ComposeShims.updaterReconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeShims.updaterSet(composerImpl, ComposeUiNode.Companion.getSetModifier(), resolve);
            boolean booleanValue = (Boolean) this.isPlaying.getValue();
            // While playing, the live positionSaver value is shown; when paused, the position from
            // uiState is shown. For example, playing with positionSaver at 65000 formats 65000
            // whatever uiState holds.
            String formatTime = PlaybackUi.formatTime(booleanValue ? this.positionSaver.getLongValue() : this.uiState.getPositionMs());
            long unspecified = ComposeShims.colorUnspecified();
            ComposeShims.Text(formatTime, null, unspecified, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
            SpacerKt.Spacer(ComposeShims.height(modifier, 8.0f), composerImpl, 6);
            SpeedSettings speedSettings = new SpeedSettings(1.0f, true);
            boolean playing = (Boolean) this.isPlaying.getValue();
            long longValue = this.positionSaver.getLongValue();
            // The launch action is keyed on uiState, player, job holder, view and scope by
            // identity, and on videoId by value. The state holders it also captures are not keys,
            // so swapping only them keeps the old action.
            boolean changed1 = composerImpl.changedInstance(this.uiState);
            ExoPlayer exoPlayer = this.player;
            boolean changed2 = changed1 | composerImpl.changedInstance(exoPlayer);
            Ref.ObjectRef jobHolder = this.heartbeatJob;
            boolean changed3 = changed2 | composerImpl.changedInstance(jobHolder);
            PlayerView playerView = this.playerView;
            boolean changed4 = changed3 | composerImpl.changedInstance(playerView);
            CoroutineScope coroutineScope3 = this.scope;
            boolean changed5 = changed4 | composerImpl.changedInstance(coroutineScope3);
            long j = this.videoId;
            boolean changed6 = changed5 | composerImpl.changed(j);
            // These changed and rememberedValue calls run unconditionally and in a fixed order,
            // because the composer matches each one to a slot by position; reordering or making
            // one conditional shifts every later slot.
            Object rememberedValue = composerImpl.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            MutableState mutableValue = this.isPlaying;
            MutableLongState positionState = this.positionSaver;
            MutableState mutableValue2 = this.position;
            SnapshotStateMap trackSelection = this.timeline;
            // The empty marker means nothing is stored yet, as on first composition, so the action
            // is built even when no key changed.
            if (changed6 || rememberedValue == emptyMarker) {
                rememberedValue = new VideoPlayerLaunchAction(this.uiState, exoPlayer, jobHolder, playerView, coroutineScope3, mutableValue, positionState, mutableValue2, this.lastKnownPosition, trackSelection, j);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 callback = (Function0) rememberedValue;
            Function1 lambda1 = this.onSeek;
            // Both seek lambdas are keyed only on onSeek: mode 0 carries positionState, and mode 1
            // gets null.
            boolean changed7 = composerImpl.changed(lambda1);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed7 || rememberedValue2 == emptyMarker) {
                rememberedValue2 = new SeekLambda(lambda1, positionState, (byte) 0);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            Function1 lambda12 = (Function1) rememberedValue2;
            // changed is called again instead of reusing changed7, because each call compares
            // against its own stored slot.
            boolean changed8 = composerImpl.changed(lambda1);
            Object rememberedValue3 = composerImpl.rememberedValue();
            if (changed8 || rememberedValue3 == emptyMarker) {
                rememberedValue3 = new SeekLambda(lambda1, null, (byte) 1);
                composerImpl.updateRememberedValue(rememberedValue3);
            }
            Function1 lambda13 = (Function1) rememberedValue3;
            // Keyed only on the job holder and the player, although the task also captures the
            // timeline map and three states.
            boolean changed9 = composerImpl.changedInstance(jobHolder) | composerImpl.changedInstance(exoPlayer);
            Object rememberedValue4 = composerImpl.rememberedValue();
            if (changed9 || rememberedValue4 == emptyMarker) {
                PlayerResetTask playerResetTask = new PlayerResetTask(jobHolder, exoPlayer, trackSelection, positionState, mutableValue2, mutableValue, (byte) 1);
                composerImpl.updateRememberedValue(playerResetTask);
                rememberedValue4 = playerResetTask;
            }
            Function0 callback2 = (Function0) rememberedValue4;
            MutableState modifier22 = this.controlsModifier;
            boolean changed10 = composerImpl.changed(modifier22);
            Object rememberedValue5 = composerImpl.rememberedValue();
            if (changed10 || rememberedValue5 == emptyMarker) {
                // Rebuilt when the controlsModifier state holder passed to changed differs from
                // the stored one.
                rememberedValue5 = new ModifierLambda(modifier22, (byte) 29);
                composerImpl.updateRememberedValue(rememberedValue5);
            }
            Function0 callback3 = (Function0) rememberedValue5;
            // Has no key: the ClickHandler built on first composition is kept, so a later
            // withReceiver value is not picked up.
            Object rememberedValue6 = composerImpl.rememberedValue();
            if (rememberedValue6 == emptyMarker) {
                rememberedValue6 = new ClickHandler(this.withReceiver, (byte) 0);
                composerImpl.updateRememberedValue(rememberedValue6);
            }
            // controlsVisible is negated for the last boolean argument, so true here passes false.
            PlaybackUi.showPlayerControls(speedSettings, this.uiState, playing, longValue, j, this.applyReceiver, callback, lambda12, lambda13, callback2, callback3, (Function0) rememberedValue6, this.onBack, this.onFullscreen, this.onNext, !this.controlsVisible, composerImpl, 0, 0);
            SpacerKt.Spacer(ComposeShims.height(modifier, 8.0f), composerImpl, 6);
            // The duration always comes from uiState, unlike the position label, which switches
            // its source while playing.
            ComposeShims.Text(PlaybackUi.formatTime(this.uiState.getDurationMs()), null, unspecified, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, 262122, composerImpl, 0, 0);
            // Closes the node opened by startReusableNode; the execute branch must reach this
            // call.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
