/*
 * Binds a Koin definition to extra classes so that resolving any of them returns the same factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.module.util

import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.indexKey
import kotlin.reflect.KClass

fun KoinDefinition<*>.bindClasses(classes: Array<KClass<*>>): KoinDefinition<*> {
    val definition = factory.beanDefinition
    definition.secondaryTypes = definition.secondaryTypes + classes

    classes.forEach { clazz ->
        val key = indexKey(clazz, factory.beanDefinition.qualifier, factory.beanDefinition.scopeQualifier)
        module.saveMapping(key, factory)
    }

    return this
}
