/*
 * Dagger module that provides, through static companion functions, one shared
 * MarketingCloudConfig.Builder and one shared MarketingCloudSdkWrapper per singleton-scoped
 * component, plus an unscoped function that yields an Int when invoked.
 */
package app.notifications

import com.salesforce.marketingcloud.MarketingCloudConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlin.random.Random
import marketing.MarketingCloudSdkWrapper

@Module
abstract class MarketingCloudModule {

    companion object {
        @JvmStatic
        @Provides
        @Singleton
        fun createBuilder(): MarketingCloudConfig.Builder {
            return MarketingCloudConfig.builder()
        }

        @JvmStatic
        @Provides
        @Singleton
        fun createConfig(): MarketingCloudSdkWrapper {
            return MarketingCloudSdkWrapper()
        }

        // Each call yields a fresh random value.
        @JvmStatic
        @Provides
        fun getBadgeCountProvider(): () -> Int = { Random.nextInt() }
    }
}
