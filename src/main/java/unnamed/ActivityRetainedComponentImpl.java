/*
 * Each ActivityComponentBuilderImpl made here gets the shared singleton component and this
 * component as its parents, so every activity component built from this retained scope reaches the
 * same singleton component. The retained lifecycle comes from a provider that this component
 * holds.
 */
package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Activity-retained component: one per activity across configuration changes. It holds the
 * singleton component and the retained lifecycle, and builds the activity components.
 */
public final class ActivityRetainedComponentImpl extends AbstractActivityRetainedComponent {
    /**
     * This same instance, kept as a field so it can be handed to each new activity builder as its
     * retained parent.
     */
    public final ActivityRetainedComponentImpl selfImpl = this;
    public final SingletonComponentImpl singletonImpl;
    public final Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl, SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonImpl = singletonImpl;
        // DoubleCheck makes the provider create the lifecycle once, on the first get(), and return
        // that same instance afterwards for as long as this component lives.
        this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override public final ActivityComponentBuilder activityComponentBuilder() {
        // A new builder is made on each call, and every one shares this component and the
        // singleton component.
        return new ActivityComponentBuilderImpl(this.singletonImpl, this.selfImpl);
    }

    @Override public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.provideActivityRetainedLifecycleProvider.get();
    }
}
