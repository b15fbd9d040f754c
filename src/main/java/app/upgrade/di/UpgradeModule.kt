/*
 * Dagger module for the upgrade fragment that supplies its hosting activity as RalriLinView and
 * binds two injected implementations to their interface types.
 */
package app.upgrade.di

import app.navigation3.NavigationHost
import app.navigation3.UpgradeGatewayParams
import app.upgrade.UpgradeNavigator
import app.upgrade.UpgradePresenter
import app.ralrilin.di.RalriLinView
import com.selridex.feature.upgrade.mvp.UpgradeFragment
import dagger.Module
import dagger.Provides

@Module
class UpgradeModule(
    private val fragment: UpgradeFragment
) {
    /**
     * Call only while the fragment is attached to an activity implementing RalriLinView, otherwise
     * the cast throws.
     */
    @Provides
    fun provideRalriLinController(): RalriLinView =
        fragment.activity as RalriLinView

    /**
     * Returns the same injected UpgradeGatewayParams instance, typed as NavigationHost.
     */
    @Provides
    fun provideAnalytics(analytics: UpgradeGatewayParams): NavigationHost = analytics

    @Provides
    fun providePresenter(presenter: UpgradePresenter): UpgradeNavigator = presenter
}
