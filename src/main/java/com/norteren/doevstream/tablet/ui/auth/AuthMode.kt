package com.norteren.doevstream.tablet.ui.auth

/** Which form the auth screen shows. */
enum class AuthMode { SignIn, SignUp }
