package com.norteren.doevstream.tablet.ui.search;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Key of TvSearchViewModel in the view-model key set: its binary name, as Hilt compares it with the class asked
 * for.
 */
@IdentifierNameString
public final class TvSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norteren.doevstream.tablet.ui.search.TvSearchViewModel";

  @KeepFieldType
  TvSearchViewModel keepFieldType;
}
