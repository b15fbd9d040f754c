/*
 * Static helpers that write straight into RegistrationFragment's fields; the method names do not
 * match the fields (injectRouter sets config, injectTracker sets loginParent).
 */
package app.myaccount.registration;

import app.injection2.MyAccountConfigProvider;
import tabs.TabsPresenter;

public final class JourneySearchFragmentInjector {
    public static void injectRouter(RegistrationFragment registrationFragment, MyAccountConfigProvider config) {
        registrationFragment.config = config;
    }

    public static void injectTracker(RegistrationFragment registrationFragment, TabsPresenter loginParent) {
        registrationFragment.loginParent = loginParent;
    }

    /**
     * Assigns the presenter without binding it to any view.
     */
    public static void injectPresenter(RegistrationFragment registrationFragment, JourneySearchBasePresenter presenter) {
        registrationFragment.presenter = presenter;
    }
}
