package app.di5

import org.koin.core.module.Module

/**
 * The app's own shared definitions: network, storage and the analytics and ticket-action
 * trackers (app.modules2.AppModules.createModules()).
 *
 * The list holds the modules whose parts are in the build; app.modules2.AppModules.createModules()
 * joins it once app/modules2 names Koin's own classes and its trackers are in.
 */
object AppModules {
    val modules: List<Module>
        get() = app.modules2.AppModules.createModules()
}
