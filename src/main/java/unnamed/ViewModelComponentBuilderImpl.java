/*
 * Hilt sets the saved-state handle and the lifecycle through the two chained setters, then calls
 * build(). build() creates a ViewModelMapModule from the singleton and retained components plus
 * the handle. The lifecycle is stored but not passed on. The setters must run before build(), or
 * the module gets whatever handle was last set, which is null at first.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds one view-model component per view model Hilt creates, holding that view model's saved
 * state.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    /**
     * A later call replaces the handle; only the one set when build() runs reaches the component.
     */
    @Override public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override public final ViewModelComponent build() {
        return new ViewModelMapModule(this.singletonImpl, this.activityRetainedImpl, this.savedStateHandle);
    }
}
