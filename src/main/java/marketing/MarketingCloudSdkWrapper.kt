package marketing

import android.content.Context
import com.salesforce.marketingcloud.InitializationStatus
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk

/**
 * The Marketing Cloud SDK's static entry points behind one object that can be injected.
 */
class MarketingCloudSdkWrapper {

    fun init(context: Context, config: MarketingCloudConfig, onInitialised: (InitializationStatus) -> Unit) {
        MarketingCloudSdk.init(context, config) { status -> onInitialised(status) }
    }

    fun requestSdk(whenReady: (MarketingCloudSdk) -> Unit) {
        MarketingCloudSdk.requestSdk { sdk -> whenReady(sdk) }
    }
}
