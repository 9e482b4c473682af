/*
 * Entry point on the singleton component; Hilt_DoevStreamApp casts its component to this type to
 * inject the app.
 */
package com.norteren.doevstream;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface DoevStreamApp_GeneratedInjector {
  void injectDoevStreamApp(DoevStreamApp doevStreamApp);
}
