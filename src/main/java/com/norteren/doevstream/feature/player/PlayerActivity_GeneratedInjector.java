/*
 * Hilt entry point installed in the activity component, through which the component injects a
 * PlayerActivity's dependencies.
 */
package com.norteren.doevstream.feature.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PlayerActivity_GeneratedInjector {
  void injectPlayerActivity(PlayerActivity playerActivity);
}
