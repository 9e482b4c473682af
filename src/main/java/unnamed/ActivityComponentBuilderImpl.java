/*
 * Gathers what Hilt needs for one activity component and builds it: the singleton and
 * activity-retained components are fixed when the builder is made, and build() creates a new
 * ActivityComponentImpl from those two on every call.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the component of one activity instance.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public Activity activity;

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    /**
     * Returns this builder so Hilt can chain activity(...) and build() in one expression.
     */
    @Override public final ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override public final ActivityComponent build() {
        return new ActivityComponentImpl(this.singletonImpl, this.activityRetainedImpl);
    }
}
