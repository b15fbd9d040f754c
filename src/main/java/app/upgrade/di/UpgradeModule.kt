package app.upgrade.di

import app.navigation3.NavigationHost
import app.navigation3.UpgradeGatewayParams
import app.upgrade.UpgradeNavigator
import app.upgrade.UpgradePresenter
import com.selridex.feature.ralrilin.parent.RalriLinController
import com.selridex.feature.upgrade.mvp.UpgradeFragment
import dagger.Module
import dagger.Provides

/**
 * Each provider hands Dagger an object the fragment or graph already owns rather than building a
 * new one.
 */
@Module
class UpgradeModule(
    private val fragment: UpgradeFragment
) {
    @Provides
    fun provideRalriLinController(): RalriLinController =
        fragment.activity as RalriLinController

    @Provides
    fun provideAnalytics(analytics: UpgradeGatewayParams): NavigationHost = analytics

    @Provides
    fun providePresenter(presenter: UpgradePresenter): UpgradeNavigator = presenter
}
