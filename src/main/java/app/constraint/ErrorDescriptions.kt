package app.constraint

import android.content.Context
import com.southwesttrains.journeyplanner.R
import java.util.Locale

/**
 * The text for an error code: the string resource named after the code in lower case (code
 * "ERROR_CM_NOT_PRESENT" reads string "error_cm_not_present"), or the generic error text when the
 * app has none for it.
 */
fun Context.getErrorDescription(errorCode: String): String {
    val resId = resources.getIdentifier(errorCode.lowercase(Locale.ROOT), "string", packageName)
    return getString(if (resId != 0) resId else R.string.error_generic_error_body)
}
