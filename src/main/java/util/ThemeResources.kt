package util

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

/** The resource a theme attribute of this context's theme names (0 when the theme sets none). */
fun Context.resolveResourceId(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}
