/*
 * Hilt asks this builder for a view's component. view(View) stores the view and returns the same
 * builder for chaining, and build() then returns a new ViewComponentImpl. The singleton, retained
 * and activity components are fixed at construction. Neither they nor the stored view are handed
 * to the built component. WithFragment follows the same view-then-build order for views inside
 * fragments, but it holds no parent components.
 */
package unnamed;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Builds the component of one view. No view of the app has injected members, so the view
 * components hold nothing.
 */
public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final ActivityComponentImpl activityImpl;
    public View view;

    public ViewComponentBuilderImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
    }

    /**
     * Returning this lets view(v).build() run as one chain. A second call replaces the stored
     * view.
     */
    @Override public final ViewComponentBuilder view(View view) {
        this.view = view;
        return this;
    }

    @Override public final ViewComponent build() {
        return new ViewComponentImpl();
    }

    public static final class ViewComponentImpl implements ViewComponent, GeneratedComponent {
    }

    /** The same for a view inside a fragment. */
    public static final class WithFragment implements ViewWithFragmentComponentBuilder {
        public View view;

        /**
         * As in the outer builder, only the last view given is kept.
         */
        @Override public final ViewWithFragmentComponentBuilder view(View view) {
            this.view = view;
            return this;
        }

        @Override public final ViewWithFragmentComponent build() {
            return new WithFragmentComponentImpl();
        }
    }

    public static final class WithFragmentComponentImpl implements ViewWithFragmentComponent, GeneratedComponent {
    }
}
