package app.time

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Resolves a class's type name (its JVM name) and makes the shared cache that app.typecache keeps
 * the resolved names in; the cache is safe to use from several threads.
 */
object TypeNameProvider {

    fun createCache(): MutableMap<KClass<*>, String> = ConcurrentHashMap()

    fun resolveName(type: KClass<*>): String = type.java.name
}
