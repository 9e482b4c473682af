/*
 * Tracks observers, each with an optional Disposable, and reports whether any observer's lifecycle
 * is active.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    public final Runnable onEmpty;
    public final CopyOnWriteArrayList observers = new CopyOnWriteArrayList();
    public final HashMap disposables = new HashMap();

    public ListenerRegistry(Runnable onEmpty) {
        this.onEmpty = onEmpty;
    }

    public final boolean hasActiveObserver() {
        // Each entry must be a ListenerImpl or the cast throws. The first active lifecycle found
        // ends the scan with true.
        Iterator itr = observers.iterator();
        while (itr.hasNext()) {
            Listener observer = (Listener) itr.next();
            ListenerImpl observerImpl = (ListenerImpl) observer;
            if (observerImpl.lifecycle.isActive()) return true;
        }
        return false;
    }

    public final void removeObserver(Listener observer) {
        observers.remove(observer);
        Disposable disposable = (Disposable) disposables.remove(observer);
        if (disposable != null) {
            disposable.dispose();
        }
        // onEmpty runs after every removal, even when other observers remain or the observer was
        // never registered.
        onEmpty.run();
    }
}
