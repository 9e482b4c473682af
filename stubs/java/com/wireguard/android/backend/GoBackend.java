// Stand-in for the WireGuard library's GoBackend (com.wireguard.android:tunnel): the real one drives the kernel
// tunnel through Android's VpnService (its permission dialog) and the Go library; neither exists in a run on the host.
// Here a tunnel's state is only recorded and reported back, so the app's own VPN code (profiles, config, autostart,
// watchdog, status) runs as it would.
package com.wireguard.android.backend;

import android.content.Context;
import com.wireguard.config.Config;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class GoBackend implements Backend {
    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());

    public GoBackend(final Context context) {
    }

    @Override
    public Set<String> getRunningTunnelNames() {
        return new HashSet<>(running);
    }

    @Override
    public Tunnel.State getState(final Tunnel tunnel) {
        return running.contains(tunnel.getName()) ? Tunnel.State.UP : Tunnel.State.DOWN;
    }

    @Override
    public Statistics getStatistics(final Tunnel tunnel) {
        return new Statistics();
    }

    @Override
    public String getVersion() {
        return "stand-in";
    }

    @Override
    public boolean isAlwaysOn() {
        return false;
    }

    @Override
    public boolean isLockdownEnabled() {
        return false;
    }

    /** UP needs a config; TOGGLE flips the recorded state. The tunnel hears of every change. */
    @Override
    public Tunnel.State setState(final Tunnel tunnel, Tunnel.State state, final Config config) {
        if (state == Tunnel.State.TOGGLE) {
            state = getState(tunnel) == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        }
        if (state == Tunnel.State.UP && config == null) {
            throw new IllegalArgumentException("no config");
        }
        if (state == Tunnel.State.UP) {
            running.add(tunnel.getName());
        } else {
            running.remove(tunnel.getName());
        }
        tunnel.onStateChange(state);
        return state;
    }
}
