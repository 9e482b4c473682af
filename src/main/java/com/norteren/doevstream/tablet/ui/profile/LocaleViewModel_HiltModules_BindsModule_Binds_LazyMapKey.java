package com.norteren.doevstream.tablet.ui.profile;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Key of LocaleViewModel in the view-model provider map: its binary name, as Hilt compares it with the class asked
 * for.
 */
@IdentifierNameString
public final class LocaleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norteren.doevstream.tablet.ui.profile.LocaleViewModel";

  @KeepFieldType
  LocaleViewModel keepFieldType;
}
