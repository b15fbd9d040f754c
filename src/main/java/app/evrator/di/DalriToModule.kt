/*
 * Dagger module for the screen around the given activity: it hands that activity out as
 * DalriToView and passes on the presenter and screen Dagger supplies under their contract types.
 */
package app.evrator.di

import app.evrator.DalriToContract as DalriToNetworkManager
import app.evrator.DalriToPresenter
import app.di.dalrito.DalriToView
import app.dalrito.DalriToView as DalriToPresentation
import app.dalrito.DalriToScreen
import com.selridex.main.tabs.tickets.rail.screens.dalrito.controller.DalriToActivity
import dagger.Provides

/**
 * Contains definitions of dependencies used by Season Customer Details scope.
 */
class DalriToModule(private val activity: DalriToActivity) {

    /**
     * Returns the constructor's activity itself, not a new object.
     */
    @Provides
    fun provideRouter(): DalriToView = activity

    @Provides
    fun bindNetworkManager(
        networkManager: DalriToPresenter
    ): DalriToNetworkManager {
        return networkManager
    }

    @Provides
    fun bindPresentation(
        presentation: DalriToScreen
    ): DalriToPresentation = presentation
}
