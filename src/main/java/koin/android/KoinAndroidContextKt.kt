/*
 * Registers the given Android context in the graph as a singleton module, logging at INFO when
 * that level is enabled.
 */
package koin.android

import android.app.Application
import android.content.Context
import dsl.bindClasses
import dsl.module
import logging.Level2
import app.modules.GraphBuilder

fun GraphBuilder.withAndroidContext(androidContext: Context): GraphBuilder {
    if (graph.logger.isEnabled(Level2.INFO)) {
        val logger = graph.logger
        if (logger.isEnabled(Level2.INFO)) {
            logger.log(Level2.INFO, "[init] declare Android Context")
        }
    }
    if (androidContext is Application) {
        // One singleton, resolvable both as Context and as Application
        graph.loadModules(
            listOf(
                module {
                    single { androidContext as Application }.bindClasses(arrayOf(Context::class, Application::class))
                }
            )
        )
    } else {
        graph.loadModules(
            listOf(
                module {
                    // A context that is not an Application is bound only under its own Context
                    // type.
                    single { androidContext }
                }
            )
        )
    }
    // Returns the same builder so configuration calls can be chained.
    return this
}
