/*
 * Supplies TrailerExtractor objects to Dagger; one shared factory, reached through create, builds
 * a new extractor on each get.
 */
package com.norteren.doevstream.tablet.trailer;

import dagger.internal.Factory;

public final class TrailerExtractor_Factory implements Factory<TrailerExtractor> {
  @Override
  public TrailerExtractor get() {
    return newInstance();
  }

  public static TrailerExtractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrailerExtractor newInstance() {
    return new TrailerExtractor();
  }

  /**
   * The JVM initialises this nested class only on its first use, so INSTANCE is created on the
   * first create call.
   */
  public static final class InstanceHolder {
    static final TrailerExtractor_Factory INSTANCE = new TrailerExtractor_Factory();

    private InstanceHolder() {
    }
  }
}
