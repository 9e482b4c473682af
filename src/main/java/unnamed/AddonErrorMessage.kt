package unnamed

import android.content.Context
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.norteren.doevstream.R
import java.io.IOException
import retrofit2.HttpException

/** The line shown when an add-on's manifest can't be fetched, read or installed. */
fun addonErrorMessage(context: Context, error: Throwable): String = when (error) {
    // A malformed body fails as MalformedJsonException, an IOException, so it is checked first.
    is JsonParseException, is MalformedJsonException -> context.getString(R.string.addons_error_not_manifest)
    is HttpException -> context.getString(R.string.addons_error_http, error.code())
    is IOException -> context.getString(R.string.addons_error_unreachable)
    else -> context.getString(R.string.addons_error_failed, error.message ?: error.javaClass.simpleName)
}
