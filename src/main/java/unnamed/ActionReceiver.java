package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the picture-in-picture window's action broadcasts and hands the action to the controller's handler. */
public final class ActionReceiver extends BroadcastReceiver {
    public final PipController controller;
    public final byte id;

    public ActionReceiver(PipController controller, byte id) {
        this.controller = controller;
        this.id = id;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("pip_action");
        if (action != null) {
            controller.paramsProvider.invoke(action);
        }
    }
}
