package com.norteren.doevstream.tablet.ui.account;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Key of TvDevicesViewModel in the view-model provider map: its binary name, as Hilt compares it with the class asked
 * for.
 */
@IdentifierNameString
public final class TvDevicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norteren.doevstream.tablet.ui.account.TvDevicesViewModel";

  @KeepFieldType
  TvDevicesViewModel keepFieldType;
}
