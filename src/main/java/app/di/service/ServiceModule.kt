package app.di.service

import app.communication.CommunicationPreferencesPresenter
import app.communication.GarvoRiaWebPresenter
import dagger.Module
import dagger.Provides

/**
 * The communication preferences screen's Dagger module (ServiceModuleFactory calls it): the
 * screen's presenter is the GarvoRiaWebPresenter.
 */
@Module
class ServiceModule {

    @Provides
    fun providePresenter(presenter: GarvoRiaWebPresenter): CommunicationPreferencesPresenter = presenter
}
