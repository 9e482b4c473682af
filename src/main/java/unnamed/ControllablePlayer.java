/*
 * Wraps the PlaybackConfig's player in a ForwardingPlayer that rewrites which commands are
 * offered, builds metadata from the config and overrides seeking. Seek back and forward move by a
 * fixed 10 s, clamped to the start and, when known, to the duration. Next and previous requests go
 * to config.skipHandler with +1 or -1 when one is set, and otherwise fall through to the wrapped
 * player. The command set is rebuilt from config on every query.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;

import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class ControllablePlayer extends ForwardingPlayer {

    public final PlaybackConfig config;

    /**
     * Command ids that are added while active with a skip handler and removed while inactive.
     */
    public final List commandsWhenActive;

    /**
     * Command ids that are added while inactive.
     */
    public final List commandsWhenInactive;

    public ControllablePlayer(PlaybackConfig info) {
        super(info.player);
        config = info;
        Integer[] numArray = new Integer[4];
        numArray[0] = 9;
        numArray[1] = 8;
        numArray[2] = 7;
        numArray[3] = 6;
        commandsWhenActive = Arrays.asList(numArray);
        Integer[] numArray2 = new Integer[2];
        numArray2[0] = 11;
        numArray2[1] = 12;
        commandsWhenInactive = Arrays.asList(numArray2);
    }

    @Override
    public final Player.Commands getAvailableCommands() {
        Player.Commands commands = super.getAvailableCommands();
        Player.Commands.Builder builder = commands.buildUpon();
        // Active: the seek-back, seek-forward and in-item seek commands are always removed. The
        // four ids in commandsWhenActive are added only when a skip handler exists; without one,
        // they stay as the wrapped player reports them.
        if (config.active) {
            if (config.skipHandler != null) {
                for (Object commandNumber : commandsWhenActive) {
                    builder.add(((Number) commandNumber).intValue());
                }
            }
            builder.removeAll(new int[]{Player.COMMAND_SEEK_BACK, Player.COMMAND_SEEK_FORWARD, Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM});
        } else {
            for (Object commandNumber2 : commandsWhenInactive) {
                builder.add(((Number) commandNumber2).intValue());
            }
            // Inactive: the active-only ids are stripped even if the wrapped player offers them.
            int[] array = CollectionsKt.toIntArray(commandsWhenActive);
            builder.removeAll(Arrays.copyOf(array, array.length));
        }
        Player.Commands result = builder.build();
        return result;
    }

    @Override
    public final MediaMetadata getMediaMetadata() {
        MediaMetadata.Builder builder = new MediaMetadata.Builder()
                .setTitle(config.title)
                .setDisplayTitle(config.title)
                .setArtist(config.artist);
        // Artwork is set only when the config has a URI string; title doubles as the display
        // title.
        String artworkUri = config.artworkUri;
        if (artworkUri != null) {
            builder.setArtworkUri(Uri.parse(artworkUri));
        }
        MediaMetadata metadata = builder.build();
        return metadata;
    }

    @Override
    public final long getSeekBackIncrement() {
        // Matches the 10 000 ms step used by seekBack and seekForward.
        return 10_000L;
    }

    @Override
    public final long getSeekForwardIncrement() {
        return 10_000L;
    }

    @Override
    public final boolean isCommandAvailable(int command) {
        // Checks the overridden command set, so callers see the rewritten commands rather than the
        // wrapped player's.
        return getAvailableCommands().contains(command);
    }

    @Override
    public final void seekBack() {
        // Clamped at zero: from 4 000 ms the target of −6 000 becomes 0.
        long position = getCurrentPosition() - 10_000L;
        seekTo(position < 0L ? 0L : position);
    }

    @Override
    public final void seekForward() {
        long duration = getDuration();
        long position;
        // A positive duration caps the target: 55 000 + 10 000 with a 60 000 ms duration seeks to
        // 60 000. A zero or negative duration applies no cap.
        if (duration > 0L) {
            position = getCurrentPosition() + 10_000L;
            if (position > duration) {
                position = duration;
            }
        } else {
            position = getCurrentPosition() + 10_000L;
        }
        seekTo(position);
    }

    @Override
    public final void seekToNext() {
        Function1 handler = config.skipHandler;
        if (handler != null) {
            handler.invoke(1);
        } else {
            super.seekToNext();
        }
    }

    @Override
    public final void seekToNextMediaItem() {
        Function1 handler = config.skipHandler;
        if (handler != null) {
            handler.invoke(1);
        } else {
            super.seekToNextMediaItem();
        }
    }

    @Override
    public final void seekToPrevious() {
        Function1 handler = config.skipHandler;
        if (handler != null) {
            handler.invoke(-1);
        } else {
            super.seekToPrevious();
        }
    }

    @Override
    public final void seekToPreviousMediaItem() {
        Function1 handler = config.skipHandler;
        if (handler != null) {
            handler.invoke(-1);
        } else {
            super.seekToPreviousMediaItem();
        }
    }
}
