/*
 * Builds a DependencyGraph by loading modules into it, returning itself so calls can be chained.
 */
package app.modules

import app.time.MonotonicClock

/**
 * The private constructor means build() is the only way to get an instance.
 */
class GraphBuilder private constructor() {
    val graph : DependencyGraph = DependencyGraph()
    /**
     * Passed on every load; nothing in this class changes it from true.
     */
    private var allowOverride: Boolean = true

    fun load(modules: List<Module>): GraphBuilder {
        // Timing and counting happen only when INFO is enabled; otherwise modules load without
        // measurement.
        if(graph.logger.isEnabled(level = Level2.INFO)) {
            val start = MonotonicClock.nanoTime()
            loadModules(modules)
            // nanoseconds to milliseconds
            val duration = (MonotonicClock.nanoTime() - start) / 1E06
            val count = graph.instanceRegistry.definitionCount()
            graph.logger.log(Level2.INFO, "loaded $count definitions in $duration ms")
        } else {
            loadModules(modules)
        }
        return this
    }

    fun load(module: Module): GraphBuilder = load(listOf(module))

    fun createEagerInstances() {
        graph.createEagerInstances()
    }

    private fun loadModules(modules: List<Module>) {
        graph.loadModules(modules, allowOverride)
    }


    companion object {
        fun build() = GraphBuilder()
    }


}
