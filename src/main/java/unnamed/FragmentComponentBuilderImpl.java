/*
 * Builds a fragment-scoped component and holds the three enclosing components from its creation.
 * fragment() records the fragment and returns the builder for chaining. build() creates a
 * FragmentComponentImpl over the same singleton, retained and activity components.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the component of one fragment; its parent is the activity component that made this
 * builder.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final ActivityComponentImpl activityImpl;
    public Fragment fragment;

    public FragmentComponentBuilderImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
    }

    @Override public final FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Each call returns a new component, so two builds give two separate fragment components over
     * the same parents.
     */
    @Override public final FragmentComponent build() {
        return new FragmentComponentImpl(this.singletonImpl, this.activityRetainedImpl, this.activityImpl);
    }
}
