/*
 * Answers ResourceProvider lookups by delegating to the Resources of the given Context, which is
 * read once at construction. Most methods pass a resource id straight through.
 * getPluralFormattedString instead finds a plurals resource by name and returns null when none
 * exists.
 */
package app.config2

import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

class ResourceProviderImpl(private val context: Context) : ResourceProvider {

    private var resources: Resources =
            context.resources

    companion object {}

    override fun getFormattedString(resId: Int, vararg formatArgs: Any?): String {
        return resources.getString(resId, *formatArgs)
    }

    /**
     * getIdentifier returns 0 when this package has no plurals resource of that name, and that
     * case becomes null instead of an exception.
     */
    override fun getPluralFormattedString(name: String, number: Int, vararg formatArgs: Any): String? {
        var resId = resources.getIdentifier(name, "plurals", context.packageName)
        return if (resId == 0) null else resources.getQuantityString(resId, number, *formatArgs)
    }

    override fun getStringArray(arrayResId: Int): Array<String> {
        return resources.getStringArray(arrayResId)
    }

    override fun getQuantityText(resId: Int, number: Int): String {
        return resources.getQuantityText(resId, number).toString()
    }

    override fun getQuantityFormattedString(resId: Int, number: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(resId, number, *formatArgs)
    }

    /**
     * Passes quantity both to pick the plural form and as the first format argument. With 3 and
     * "%1$d trains" the result is "3 trains".
     */
    override fun getQuantityFormattedByCount(resId: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(resId, quantity, quantity, *formatArgs)
    }

    override fun getText(resId: Int): CharSequence {
        return resources.getText(resId)
    }

    /**
     * Uses ResourcesCompat so float resources can be read through one call on every API level.
     */
    override fun getFloat(resId: Int): Float {
        return ResourcesCompat.getFloat(resources, resId)
    }

    override fun getString(resId: Int): String {
        return resources.getString(resId)
    }

    override fun getBoolean(resId: Int): Boolean {
        return resources.getBoolean(resId)
    }

    override fun getInt(resId: Int): Int {
        return resources.getInteger(resId)
    }
}
