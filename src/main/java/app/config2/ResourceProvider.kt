package app.config2

import androidx.annotation.ArrayRes
import androidx.annotation.BoolRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Reads strings, plurals and values from the app's resources, so presenters and view models can
 * be given text without holding a Context. [ResourceProviderImpl] implements it over a Context's
 * Resources.
 */
interface ResourceProvider {

    fun getString(@StringRes resId: Int): String

    fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any?): String

    /** Looks the plural up by resource name; null when no plural of that name exists. */
    fun getPluralFormattedString(name: String, number: Int, vararg formatArgs: Any): String?

    fun getStringArray(@ArrayRes arrayResId: Int): Array<String>

    fun getQuantityText(@PluralsRes resId: Int, number: Int): String

    fun getQuantityFormattedString(@PluralsRes resId: Int, number: Int, vararg formatArgs: Any): String

    fun getQuantityFormattedByCount(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String

    fun getText(@StringRes resId: Int): CharSequence

    fun getFloat(@DimenRes resId: Int): Float

    fun getBoolean(@BoolRes resId: Int): Boolean

    fun getInt(@IntegerRes resId: Int): Int

    /**
     * The form most callers use: a string with format arguments, as Resources.getString; a null
     * argument is formatted as String.format does ("null").
     */
    @Suppress("UNCHECKED_CAST")
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        getFormattedString(resId, *(formatArgs as Array<out Any>))

    /** As Resources.getQuantityString: [number] picks the plural form, [formatArgs] fill it. */
    @Suppress("UNCHECKED_CAST")
    fun getQuantityString(@PluralsRes resId: Int, number: Int, vararg formatArgs: Any?): String =
        getQuantityFormattedString(resId, number, *(formatArgs as Array<out Any>))

    @Suppress("UNCHECKED_CAST")
    fun getPluralString(@PluralsRes resId: Int, number: Int, vararg formatArgs: Any?): String =
        getQuantityFormattedString(resId, number, *(formatArgs as Array<out Any>))

    fun getInteger(@IntegerRes resId: Int): Int = getInt(resId)

    /**
     * Error texts are plurals named after the backend's error code (lower case); an unknown code
     * gives null.
     */
    fun getErrorMessage(errorCode: String, number: Int, vararg formatArgs: Any): String? =
        getPluralFormattedString(errorCode, number, *formatArgs)
}
