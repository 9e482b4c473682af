package unnamed;

import androidx.media3.common.Player;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The player controls' play/pause button (kind 0): pauses a playing player, else plays. */
public final class ClickHandler implements Function0 {
    public final Player player;
    public final byte kind;

    public ClickHandler(Player player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.player.isPlaying()) {
            this.player.pause();
        } else {
            this.player.play();
        }
        return Unit.INSTANCE;
    }
}
