package com.norteren.doevstream.tablet;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final boolean IS_PLAY_BUILD = false;

  /** Compile-time switch for adult content. */
  public static final boolean ADULT_CONTENT_ALLOWED = true;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "full";

  public static final int VERSION_CODE = 13;

  public static final String VERSION_NAME = "1.3.3";

  public static final String LIBRARY_PACKAGE_NAME = "com.norteren.doevstream.tablet";
}
