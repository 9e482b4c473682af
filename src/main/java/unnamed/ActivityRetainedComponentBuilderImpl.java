/*
 * Builds the activity-retained component: the builder is made with the singleton component,
 * receives a SavedStateHandleHolder through a chaining setter, and build() passes both to a new
 * ActivityRetainedComponentImpl.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the component that outlives configuration changes of one activity.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    /**
     * Stays null until savedStateHandleHolder() is called, and build() passes whatever is held at
     * that moment, null included.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }

    @Override public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override public final ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(this.singletonImpl, this.savedStateHandleHolder);
    }
}
