package app.constraint

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Resource look-ups that need a context.
 */
object ContextResourceUtils {

    /**
     * A copy of the drawable tinted with the colour resource, sized to its intrinsic bounds so it
     * can be drawn inside text (an ImageSpan).
     */
    @JvmStatic
    fun getTintedDrawable(context: Context, @DrawableRes drawableId: Int, @ColorRes colorId: Int): Drawable {
        val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId)!!.mutate())
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorId))
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    /**
     * The resource id a theme attribute points at (0 when the theme does not set it).
     */
    @JvmStatic
    fun getAttributeResIdFromContext(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.resourceId
    }

    @JvmStatic
    fun getThemeResId(context: Context, @AttrRes attr: Int): Int = getAttributeResIdFromContext(context, attr)

    /** The colour a theme attribute resolves to (0 when the theme does not set it). */
    @JvmStatic
    fun resolveColorAttr(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
