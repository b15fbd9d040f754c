/*
 * Navigation target pointing at DeepLinkHandlerActivity; the route name it reports is an empty
 * string rather than a named route.
 */
package app.di11;

import app.injection2.NavigationTarget;
import com.selridex.deeplink.DeepLinkHandlerActivity;

public final class DeepLinkActivityInfo implements NavigationTarget {
    @Override
    public String getRouteName() {
        return "";
    }

    @Override
    public Class<?> getTargetClass() {
        return DeepLinkHandlerActivity.class;
    }
}
