/*
 * Memoises type names per KClass in one process-wide cache; getTypeName reads it first, and
 * computeTypeName resolves and stores the name on a miss.
 */
@file:JvmName("TypeNameCache")

package app.typecache

import kotlin.reflect.KClass
import app.time.TypeNameProvider

/**
 * Process-wide memoisation of [KClass] → type name.
 */
private val typeNameCache = TypeNameProvider.createCache()

fun KClass<*>.computeTypeName(): String =
    run {
        TypeNameProvider.resolveName(this).also { name ->
            typeNameCache[this] = name
        }
    }

fun KClass<*>.getTypeName(): String =
    typeNameCache[this] ?: computeTypeName()
