/*
 * Static setters that write a CustomerSession into a BaseFragment's authDao field, a ConfigManager
 * into its configManager field and a BrowserLauncher into its intentUtils field. Each call
 * replaces any earlier value.
 */
package app.ui;

import config.ConfigManager;
import app.dialog.BrowserLauncher;
import app.session.CustomerSession;

public final class FragmentInjector {

    public static void setCallbacks(BaseFragment host, CustomerSession consumer) {
        host.authDao = consumer;
    }

    public static void setHandler(BaseFragment parent, ConfigManager configManager2) {
        parent.configManager = configManager2;
    }

    public static void setRouter(BaseFragment parent, BrowserLauncher intentUtils) {
        parent.intentUtils = intentUtils;
    }
}
