/*
 * Sets the GarvoRiaPresenter on a MyGarvoRiaActivity by assigning its field directly, replacing
 * any value already there.
 */
package app.injection2;

import com.selridex.myaccount.MyGarvoRiaActivity;

import com.selridex.myaccount.addrailcardmodule.GarvoRiaPresenter;

public final class MyGarvoRiaActivityInjector {
    public static void injectGarvoRiaPresenter(MyGarvoRiaActivity instance, GarvoRiaPresenter presenter) {
        instance.garvoRiaPresenter = presenter;
    }
}
