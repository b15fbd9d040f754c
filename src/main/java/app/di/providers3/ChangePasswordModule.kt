package app.di.providers3

import changepassword.ChangePasswordPresenter
import changepassword.ChangePasswordPresenterImpl
import dagger.Module
import dagger.Provides

/**
 * The change password screen's Dagger module (ProvidesNonNullFactory calls it): the screen's
 * presenter is the ChangePasswordPresenterImpl.
 */
@Module
class ChangePasswordModule {

    @Provides
    fun providePresenter(presenter: ChangePasswordPresenterImpl): ChangePasswordPresenter = presenter
}
