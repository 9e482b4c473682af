/*
 * Attaches a Compose composition to a host view group, reusing what earlier calls left there. The
 * first call also launches a coroutine that feeds a channel and registers an observer on that
 * channel. Every call then finds or creates the root view at child 0, finds or creates the
 * composition stored in its tag, sets the content and installs a frame scheduler.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.norteren.doevstream.R;

public abstract class ComposeViewBinder {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static final WrappedComposition ensureComposition(ComposeHost host, Content content, Scope scope) {
        // compareAndSet lets exactly one caller, across all hosts, run the startup block, even if
        // calls race.
        boolean firstCall = ComposeInit.started.compareAndSet(false, true);
        WrappedComposition composition = null;
        if (firstCall) {
            Channel channel = ObjectUtils.newChannel(1, 6, null);
            AwaitFetch.launch(AwaitFetch.scopeOf((CoroutineContext) NodeKeys.mainContext.getValue()), null, null, new SubscribeLambda((byte) 5, null, channel), 3);
            Observer observer = new Observer(channel, (byte) 10);
            // The pending list is replaced under the monitor, and flush runs only after the lock
            // is released.
            synchronized (Lock.monitor) {
                Lock.pending = ListUtils.plus(observer, Lock.pending);
            }
            Lock.flush();
        }
        ComposeRootView rootView;
        // A host whose first child is not a ComposeRootView keeps that child and gets a new root
        // view added beside it.
        if (host.getChildCount() > 0) {
            View childAt = host.getChildAt(0);
            if (childAt instanceof ComposeRootView) {
                rootView = (ComposeRootView) childAt;
            } else {
                rootView = null;
            }
            if (rootView != null) {
                rootView.setComposeViewContext(content);
            } else {
                rootView = null;
            }
        } else {
            host.removeAllViews();
            rootView = null;
        }
        if (rootView == null) {
            rootView = new ComposeRootView(host.getContext(), content);
            host.addView(rootView.getView(), WRAP_PARAMS);
        }
        rootView.setComposeViewContext(content);
        // When the host already has a view context, the content is retained once more and the root
        // view records that the count was raised during setup.
        if (host.getComposeViewContext$ui() != null) {
            content.retain();
            rootView.setComposeViewContextIncrementedDuringInit$ui(true);
        }
        // The composition lives in the root view's tag, so later calls on the same host reuse it
        // instead of building a new applier.
        Object tag = rootView.getTag(R.id.wrapped_composition_tag);
        if (tag instanceof WrappedComposition) {
            composition = (WrappedComposition) tag;
        }
        if (composition == null) {
            ComposeEffects root = rootView.getRoot();
            ChangeWriter applier = new ChangeWriter(root);
            FrameClock clock = content.frameClock();
            SyncEntry entry = new SyncEntry(applier, clock);
            composition = new WrappedComposition(rootView, entry);
            rootView.setTag(R.id.wrapped_composition_tag, composition);
        }
        composition.setContent(scope);
        FrameClock frameClock = content.frameClock();
        rootView.setFrameEndScheduler$ui(new FrameScheduler(frameClock));
        return composition;
    }
}
