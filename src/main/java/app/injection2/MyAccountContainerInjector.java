/*
 * Sets dependencies on a MyAccountContainerActivity by writing its fields directly. Each static
 * method assigns exactly one field (router, analytics, helper, accountView or featureFlags) and
 * replaces any value already there. None of them checks for null, so passing null clears that
 * field. The methods touch separate fields, so they can be called in any order.
 */
package app.injection2;

import com.selridex.myaccount.MyAccountContainerActivity;
import com.selridex.myaccount.GarvoRiaViewContract;

import app.config2.ResourceProvider;
import app.schedulers.SchedulerProvider;

public final class MyAccountContainerInjector {
    public static void injectRouter(MyAccountContainerActivity instance, SchedulerProvider router) {
        instance.router = router;
    }

    public static void injectAnalytics(MyAccountContainerActivity instance, ResourceProvider accessibilityProvider) {
        instance.analytics = accessibilityProvider;
    }

    public static void injectHelper(MyAccountContainerActivity instance, MyAccountConfigProvider configProvider) {
        instance.helper = configProvider;
    }

    public static void injectAccountView(MyAccountContainerActivity instance, GarvoRiaViewContract garvoRiaViewContract) {
        instance.accountView = garvoRiaViewContract;
    }

    public static void injectFeatureFlags(MyAccountContainerActivity instance, FeatureFlags signInStatus) {
        instance.featureFlags = signInStatus;
    }
}
