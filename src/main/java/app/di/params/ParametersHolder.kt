/*
 * Stores a list of values and returns the first non-null one that is an instance of a given class,
 * or null when none is.
 */
package app.di.params

import kotlin.reflect.KClass

open class ParametersHolder(private val _values: List<Any?> = ArrayList()) {
    fun <T> findValue(clazz: KClass<*>): T? =
        _values.firstOrNull { clazz.isInstance(it) && it != null } as T?

    override fun toString() = "DefinitionParameters$_values"

    companion object
}
