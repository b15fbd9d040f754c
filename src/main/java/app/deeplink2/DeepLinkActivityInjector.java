/*
 * Injection entry point that fills dependencies into a DeepLinkHandlerActivity.
 */
package app.deeplink2;

import com.selridex.deeplink.DeepLinkHandlerActivity;

public interface DeepLinkActivityInjector {

    public void inject(DeepLinkHandlerActivity deepLinkHandlerActivity);
}
