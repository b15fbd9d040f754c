package extensions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import app.constraint.ContextResourceUtils

/**
 * The group's direct children, in order.
 */
fun ViewGroup.childViews(): List<View> = (0 until childCount).map { getChildAt(it) }

/**
 * The resource id the theme attribute points at.
 */
fun Context.resolveThemeAttr(@AttrRes attr: Int): Int = ContextResourceUtils.getAttributeResIdFromContext(this, attr)
