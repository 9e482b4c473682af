/*
 * Builds the app's singleton component through a supplier that hands it this Application, and
 * injects the app through that same component. The component is reached through componentManager
 * and generatedComponent. Injection happens at most once, guarded by a flag, and always before
 * Application.onCreate runs.
 */
package com.norteren.doevstream;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.SingletonComponentImpl;

/**
 * Base of DoevStreamApp: holds the singleton component, created once on first use, and injects the
 * app's fields in onCreate before the app's own start-up code runs.
 */
public abstract class Hilt_DoevStreamApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set on the first hiltInternalInject call and never cleared, so later calls do nothing.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The component gets this Application as its context module, so it can only be built once
      // the app object exists.
      return new SingletonComponentImpl(new ApplicationContextModule(Hilt_DoevStreamApp.this));
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the app's fields are already set when
    // Application.onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is raised before injecting, so a nested call made during injection returns
      // instead of injecting twice.
      injected = true;
      ((DoevStreamApp_GeneratedInjector) generatedComponent()).injectDoevStreamApp(UnsafeCasts.<DoevStreamApp>unsafeCast(this));
    }
  }
}
