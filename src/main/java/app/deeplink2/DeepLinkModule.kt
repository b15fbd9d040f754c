/*
 * Supplies a DeepLinkRouter, bound to the given activity, as the DeepLinkNavigator.
 */
package app.deeplink2

import app.deeplink3.DeepLinkNavigator
import app.deeplink3.DeepLinkRouter
import com.selridex.deeplink.DeepLinkHandlerActivity

class DeepLinkModule(private val activity: DeepLinkHandlerActivity) {

    fun createNavigator(): DeepLinkNavigator = DeepLinkRouter(activity)
}
