/*
 * Continuation for a suspended IptvChannelViewModel.resolveChannels call. It holds the resume
 * label, the result and saved locals.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public boolean savedFlag;
    public final IptvChannelViewModel viewModel;
    public int label;
    public List savedList;
    public Object result;
    public Map savedMap;

    public SuspendContinuation3(IptvChannelViewModel iptvChannelViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = iptvChannelViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, following the Kotlin coroutine
        // convention. resolveChannels then clears the bit and continues from the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.resolveChannels(null, false, null, this);
    }
}
