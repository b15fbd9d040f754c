/*
 * Loads flattened modules into the instance and scope registries and times the creation of eager
 * instances.
 */
package app.modules

import app.time.MonotonicClock

class DependencyGraph {
    val scopeRegistry = DefaultQualifiers(this)
    val instanceRegistry = InstanceRegistry(this)
    private val propertyRegistry = PropertyRegistry(this)
    var logger : Logger2 = PrintLogger()
        private set

    fun createEagerInstances() {
        // Each DEBUG log is guarded so nothing is written when that level is off.
        if (logger.isEnabled(Level2.DEBUG)) {
            logger.log(Level2.DEBUG, "Eager instances ...")
        }
        val start = MonotonicClock.nanoTime()
        instanceRegistry.createEagerInstances()
        // nanoseconds to milliseconds
        val duration = (MonotonicClock.nanoTime() - start) / 1E06
        val message = "Eager instances created in $duration ms"
        if (logger.isEnabled(Level2.DEBUG)) {
            logger.log(Level2.DEBUG, message)
        }
    }

    fun loadModules(modules: List<Module>, allowOverride: Boolean = true) {
        // Modules are flattened once, and the same list goes to both registries, instances first.
        val flatten = ModuleFlattener.flatten(modules)
        instanceRegistry.loadModules(flatten, allowOverride)
        scopeRegistry.loadModules(flatten)
    }
}
