package com.norteren.doevstream.tablet.ui.home;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Key of AdultViewModel in the view-model provider map: its binary name, as Hilt compares it with the class asked
 * for.
 */
@IdentifierNameString
public final class AdultViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norteren.doevstream.tablet.ui.home.AdultViewModel";

  @KeepFieldType
  AdultViewModel keepFieldType;
}
