/*
 * Creates a Koin Module and applies the declaration block to it.
 */
package app.module.util

import org.koin.core.module.Module

fun createModule(lenient: Boolean = false, moduleDeclaration: Module.() -> Unit): Module {
    return Module(lenient).apply {
        moduleDeclaration()
    }
}
