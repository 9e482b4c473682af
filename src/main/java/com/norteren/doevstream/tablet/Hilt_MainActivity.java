/*
 * Base class for MainActivity that manages its dependency component and field injection. Each
 * constructor registers a listener so inject runs when the context becomes available. inject casts
 * the component to MainActivity_GeneratedInjector and fills MainActivity's fields, at most once
 * per instance. componentManager creates the ActivityComponentManager lazily; onCreate primes its
 * saved-state holder and onDestroy clears it.
 */
package com.norteren.doevstream.tablet;

import android.content.Context;
import android.os.Bundle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_MainActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile for the double-checked creation in componentManager().
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_MainActivity() {
    super();
    // Both constructors share this step, so injection is wired up whichever one a subclass uses.
    _initHiltInternal();
  }

  public Hilt_MainActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolders() {
    if (componentManager().getSavedStateHandleHolder().isInvalid()) componentManager().getSavedStateHandleHolder().setExtras(getDefaultViewModelCreationExtras());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Subclasses can override createComponentManager to supply a different manager; it runs
          // at most once per instance.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated context-available callback does nothing.
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so default view-model creation extras are available to the
    // holder.
    initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the holder that onCreate primed.
    componentManager().getSavedStateHandleHolder().clear();
  }
}
