/*
 * Holds the paused state of HomeViewModel.loadAddonRows between suspension points: a name, two
 * lists, the last result and the resume label. Resuming hands this object back to that method,
 * which continues from the saved label.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation3 extends ContinuationImpl {
    public String name;
    public ArrayList items;
    public ArrayList children;
    public Object response;
    public int label;
    public final HomeViewModel owner;

    public CollectContinuation3(HomeViewModel homeViewModel, ContinuationImpl c) {
        super(c);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object response) {
        this.response = response;
        // Setting the sign bit marks the label as a resumed call. This lets loadAddonRows tell
        // this existing continuation apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadAddonRows(this);
    }
}
