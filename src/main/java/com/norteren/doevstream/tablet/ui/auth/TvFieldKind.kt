package com.norteren.doevstream.tablet.ui.auth

/**
 * Kinds of input field on the TV auth screen.
 */
enum class TvFieldKind { EMAIL, PASSWORD, CODE }
