package com.norteren.doevstream.tablet;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Key of ExternalPlayerViewModel in the view-model key set: its binary name, as Hilt compares it with the class asked
 * for.
 */
@IdentifierNameString
public final class ExternalPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norteren.doevstream.tablet.ExternalPlayerViewModel";

  @KeepFieldType
  ExternalPlayerViewModel keepFieldType;
}
