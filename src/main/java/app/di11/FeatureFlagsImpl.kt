/*
 * Answers feature-flag queries on every call with no caching. Account and native-registration
 * flags come from ConfigManager, the notification flag from a boolean resource, and the pico flag
 * from the build flavour.
 */
package app.di11

import app.config2.FlavourProvider
import app.config2.ResourceProvider
import config.ConfigManager
import app.injection2.FeatureFlags
import com.southwesttrains.journeyplanner.R

class FeatureFlagsImpl(
    private val configManager: ConfigManager,
    private val resourceProvider: ResourceProvider,
    private val flavourProvider: FlavourProvider
) : FeatureFlags {

    override fun isMyAccountEnabled() = configManager.isNectarEnabled

    override fun isGarvoRiaEnabled() = resourceProvider.getBoolean(R.bool.salesforce_notifications_enabled)

    override fun isNativeRegistrationEnabled() = configManager.isNativeRegistrationEnabled

    /**
     * Follows the build flavour rather than ConfigManager.
     */
    override fun isPicoEnabled(): Boolean =
        flavourProvider.isPico
}
