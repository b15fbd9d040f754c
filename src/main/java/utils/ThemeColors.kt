package utils

import android.content.Context
import androidx.annotation.AttrRes
import app.constraint.ContextResourceUtils

/** The colour resource a theme attribute points at (0 when the theme does not set it). */
fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int =
    ContextResourceUtils.getAttributeResIdFromContext(context, attr)
