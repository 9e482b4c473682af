package com.norteren.doevstream.tablet.util;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Key of TvDeepLinkViewModel in the view-model provider map: its binary name, as Hilt compares it with the class asked
 * for.
 */
@IdentifierNameString
public final class TvDeepLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norteren.doevstream.tablet.util.TvDeepLinkViewModel";

  @KeepFieldType
  TvDeepLinkViewModel keepFieldType;
}
