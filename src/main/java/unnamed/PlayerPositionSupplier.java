/*
 * Adapts a Player to SimpleBasePlayer.PositionSupplier, reading one position value, chosen by
 * positionType, on each get call.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

public final class PlayerPositionSupplier implements SimpleBasePlayer.PositionSupplier {
    public final byte positionType;
    public final Player player;

    /**
     * Nothing is captured here; every get reads the player's current value.
     */
    public PlayerPositionSupplier(Player player, byte b) {
        this.positionType = b;
        this.player = player;
    }

    @Override // androidx.media3.common.SimpleBasePlayer.PositionSupplier
    public final long get() {
        // 0 is the current position, 1 the buffered position, 2 the content position and 3 the
        // content buffered position; any other value gives the total buffered duration.
        byte b = this.positionType;
        Player player = this.player;
        switch (b) {
            case 0:
                return player.getCurrentPosition();
            case 1:
                return player.getBufferedPosition();
            case 2:
                return player.getContentPosition();
            case 3:
                return player.getContentBufferedPosition();
            default:
                return player.getTotalBufferedDuration();
        }
    }
}
