package app.module.util

import app.di.Binding
import app.di.bindingKey
import app.reflect.ClassReference

/**
 * Registers the same factory under one key per class, using the definition's qualifier and scope
 * qualifier.
 */
fun Binding<*>.bindClasses(classes: Array<ClassReference<*>>): Binding<*> {
    val definition = factory.definition
    // The classes are appended to any types already bound, so calling this twice keeps both sets.
    definition.boundTypes = definition.boundTypes + classes

    classes.forEach { clazz ->
        val key = bindingKey(clazz, factory.definition.qualifier, factory.definition.scopeQualifier)
        module.register(key, factory)
    }

    return this
}
