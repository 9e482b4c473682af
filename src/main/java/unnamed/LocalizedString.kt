package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import java.util.Locale

/**
 * A string resource in the current default locale, resolved against a copy of the configuration
 * so the shared resources keep their own locale.
 */
fun localizedString(context: Context, @StringRes id: Int, vararg formatArgs: Any): String {
    val config = Configuration(context.resources.configuration)
    config.setLocale(Locale.getDefault())
    return context.createConfigurationContext(config).getString(id, *formatArgs)
}
