/*
 * Writes the given navigator straight into a deep link handler activity's handler field.
 */
package app.deeplink;

import com.selridex.deeplink.DeepLinkHandlerActivity;

import app.deeplink3.DeepLinkNavigator;

public final class DeepLinkInjector {

    public static void injectHandler(DeepLinkHandlerActivity deepLinkHandlerActivity, DeepLinkNavigator handler) {
        deepLinkHandlerActivity.handler = handler;
    }
}
