/*
 * A lifecycle state observer that ignores every state change it receives.
 */
package unnamed;

public final class NoOpLifecycleObserver implements StateObserver {
    @Override
    public void onStateChanged(LifecycleOwner source, Event event) {
    }
}
