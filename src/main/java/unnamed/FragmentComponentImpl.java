/*
 * Fragment-level component that keeps its parent singleton, retained and activity components. It
 * answers view-model factory requests by delegating to the activity component, and it hands out
 * builders for view components created under a fragment.
 */
package unnamed;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment component: its view-model factories are the activity's.
 */
public final class FragmentComponentImpl extends HiltFragmentComponent {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final ActivityComponentImpl activityImpl;

    public FragmentComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
    }

    @Override public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.activityImpl.getHiltInternalFactoryFactory();
    }

    @Override public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Returns a new builder on every call; the builder takes none of this component's parents.
        return new ViewComponentBuilderImpl.WithFragment();
    }
}
