/*
 * Reports whether the currently active network has internet capability, by asking the
 * ConnectivityManager for that network's capabilities.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public final class ActiveNetworkChecker implements NetworkChecker {
    
    public final ConnectivityManager connectivityManager;
    
    @Override
    public final boolean isNetworkAvailable() {
        // A null capabilities result counts as no network, so the check returns false instead of
        // failing.
        NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(this.connectivityManager.getActiveNetwork());
        // 12 is NET_CAPABILITY_INTERNET
        return capabilities != null && capabilities.hasCapability(12);
    }
    
    public ActiveNetworkChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }
}
