/*
 * Defers a call on a credential sign-in controller to whatever runs it. The constructor captures
 * the controller, one argument and a selector byte, and run passes the controller and the argument
 * to one of three static methods on the controller class.
 */
package unnamed;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

public final class BeginSignInRunnable implements Runnable {
    public final byte $delegateSource;
    public final CredentialProviderBeginSignInController controller;
    public final mt2 argument;

    public BeginSignInRunnable(CredentialProviderBeginSignInController credentialProviderBeginSignInController, mt2 argument, byte $receiver) {
        this.$delegateSource = $receiver;
        this.controller = credentialProviderBeginSignInController;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte $receiver = this.$delegateSource;
        mt2 argument = this.argument;
        CredentialProviderBeginSignInController _this = this.controller;
        // Selectors 0 and 1 each pick their own method, and every other byte value falls through
        // to the third.
        switch ($receiver) {
            case 0:
                CredentialProviderBeginSignInController.$r8$lambda$hxvlTH6p_6Q13m2wUQfJXWRStzQ(_this, argument);
                return;
            case 1:
                CredentialProviderBeginSignInController.$r8$lambda$_b_lnp2JJ6BeraMH13F3mUAieEk(_this, argument);
                return;
            default:
                CredentialProviderBeginSignInController.$r8$lambda$FSqmH0toWBBnlIPbA1fgpx8SLdQ(_this, argument);
                return;
        }
    }
}
