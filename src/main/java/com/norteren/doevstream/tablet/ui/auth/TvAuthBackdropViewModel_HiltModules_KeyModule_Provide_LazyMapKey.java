package com.norteren.doevstream.tablet.ui.auth;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Key of TvAuthBackdropViewModel in the view-model key set: its binary name, as Hilt compares it with the class asked
 * for.
 */
@IdentifierNameString
public final class TvAuthBackdropViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norteren.doevstream.tablet.ui.auth.TvAuthBackdropViewModel";

  @KeepFieldType
  TvAuthBackdropViewModel keepFieldType;
}
