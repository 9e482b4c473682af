package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.norteren.doevstream.feature.player.PlayerActivity;

/** The player's back press: hands the played item and its outcome back to the caller. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final PlayerActivity activity;
    public final byte id;

    public BackPressCallback(PlayerActivity activity, byte id) {
        super(true);
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.finishWithResult();
    }
}
