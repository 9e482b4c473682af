package com.norteren.doevstream.tablet.ui.auth;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Key of AuthViewModel in the view-model key set: its binary name, as Hilt compares it with the class asked
 * for.
 */
@IdentifierNameString
public final class AuthViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norteren.doevstream.tablet.ui.auth.AuthViewModel";

  @KeepFieldType
  AuthViewModel keepFieldType;
}
