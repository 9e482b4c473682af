/*
 * A Runnable that defers one of two static bodies of CreatePasswordCredentialController, each
 * called with the controller and request captured here. The mode byte alone decides which body
 * runs.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

public final class CreatePasswordRunnable implements Runnable {
    public final byte mode;
    public final CreatePasswordCredentialController controller;
    public final CreateRequestData request;

    public CreatePasswordRunnable(CreatePasswordCredentialController controller, CreateRequestData request, byte mode) {
        this.mode = mode;
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void run() {
        // Only exactly 0 picks the first body; 1 and every other byte fall through to the second.
        if (this.mode == 0) {
            CreatePasswordCredentialController.$r8$lambda$7hGjwWXCeLAYqMWxDzFfoJv_6w4(this.controller, this.request);
            return;
        }
        CreatePasswordCredentialController.$r8$lambda$eaMWeJGgmTAdp_rnPfcm8sJpXI8(this.controller, this.request);
    }
}
