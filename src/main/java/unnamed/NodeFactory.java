/*
 * Setup body for a DisposableEffect. It creates a PlaybackLifecycleObserver for the view model
 * held in $lifecycle and the state held in $lifecycleOwner, and registers it on the Lifecycle. It
 * then returns an ObserverNode holding that lifecycle, observer and view model as the effect's
 * result. When $id is 0 it builds observer variant 0 with node variant 2; any other $id builds
 * observer variant 1 with node variant 3.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.Lifecycle;

public final class NodeFactory implements Function1 {
    public final byte $id;
    public final IptvChannelViewModel $lifecycle;
    public final State $lifecycleOwner;
    public final Lifecycle $this_LifecycleStartEffectScope;

    public NodeFactory(Lifecycle nodeHost, IptvChannelViewModel iptvChannelViewModel, State mutableValue, byte b) {
        this.$id = b;
        this.$this_LifecycleStartEffectScope = nodeHost;
        this.$lifecycle = iptvChannelViewModel;
        this.$lifecycleOwner = mutableValue;
    }

    @Override
    public final Object invoke(Object obj) {
        ObserverNode observerNode;
        byte b = this.$id;
        IptvChannelViewModel iptvChannelViewModel = this.$lifecycle;
        Lifecycle nodeHost = this.$this_LifecycleStartEffectScope;
        State mutableValue = this.$lifecycleOwner;
        // The DisposableEffectScope argument is only cast; everything the effect needs comes from
        // the captured fields.
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) obj;
        switch (b) {
            case 0:
                PlaybackLifecycleObserver playbackLifecycleObserver = new PlaybackLifecycleObserver(iptvChannelViewModel, mutableValue, (byte) 0);
                // The node receives the same observer instance that was just registered, so it
                // refers to exactly the observer that is on the lifecycle.
                nodeHost.addObserver(playbackLifecycleObserver);
                observerNode = new ObserverNode(nodeHost, playbackLifecycleObserver, iptvChannelViewModel, (byte) 2);
                return observerNode;
            default:
                PlaybackLifecycleObserver playbackLifecycleObserver2 = new PlaybackLifecycleObserver(iptvChannelViewModel, mutableValue, (byte) 1);
                nodeHost.addObserver(playbackLifecycleObserver2);
                observerNode = new ObserverNode(nodeHost, playbackLifecycleObserver2, iptvChannelViewModel, (byte) 3);
                return observerNode;
        }
    }
}
