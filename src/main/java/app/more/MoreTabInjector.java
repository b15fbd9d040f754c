/*
 * Static helpers that write dependencies into a MoreFragment's package-visible fields, one field
 * per method. The names do not always match the field that is set: injectBannerHelper sets config,
 * and injectController sets presenter.
 */
package app.more;

import android.view.Menu;

import config.ConfigManager;
import app.config2.FlavourProvider;
import app.journey.menu.MenuView;

public final class MoreTabInjector {

    public static void injectBannerHelper(
            MoreFragment fragment,
            FlavourProvider config
    ) {
        fragment.config = config;
    }

    /**
     * The ConfigManager is stored in the field named featureFlags.
     */
    public static void injectService(
            MoreFragment fragment,
            ConfigManager featureFlags
    ) {
        fragment.featureFlags = featureFlags;
    }

    public static void injectMenu(
            MoreFragment fragment,
            Menu menu
    ) {
        // A plain assignment, with no checks, so passing null simply clears the fragment's menu.
        fragment.menu = menu;
    }

    public static void injectNavigator(
            MoreFragment fragment,
            MoreTabNavigator navigator
    ) {
        fragment.navigator = navigator;
    }

    public static void injectController(
            MoreFragment fragment,
            MenuView controller
    ) {
        // The MenuView is stored in the fragment's presenter field.
        fragment.presenter = controller;
    }

}
