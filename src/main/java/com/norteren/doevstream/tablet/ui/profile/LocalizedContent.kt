package com.norteren.doevstream.tablet.ui.profile

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import java.util.Locale
import unnamed.ResourcesContextWrapper

/**
 * Shows [content] in the app language ([LocaleViewModel.appLanguage]): its strings come from a
 * context with that locale, and right-to-left languages lay out right to left.
 */
@Composable
fun LocalizedContent(content: @Composable () -> Unit) {
    val appLanguage by hiltViewModel<LocaleViewModel>().appLanguage.collectAsState()
    val context = LocalContext.current
    val configuration = remember(appLanguage, context) {
        Configuration(context.resources.configuration).apply { setLocale(Locale.forLanguageTag(appLanguage)) }
    }
    val layoutDirection =
        if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.Rtl else LayoutDirection.Ltr
    val localized = remember(layoutDirection, context, configuration) {
        localizedContext(layoutDirection, context, configuration)
    }
    CompositionLocalProvider(
        LocalContext provides localized,
        LocalConfiguration provides configuration,
        LocalLayoutDirection provides layoutDirection,
    ) { content() }
}

/**
 * The activity's context with resources that follow [configuration] (still the activity underneath, so
 * view models and windows resolve through it); its locale already sets the layout direction, which
 * [layoutDirection] mirrors for Compose.
 */
fun localizedContext(layoutDirection: LayoutDirection, context: Context, configuration: Configuration): Context =
    ResourcesContextWrapper(context, context.createConfigurationContext(configuration).resources)
