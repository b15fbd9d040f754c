package app.injection2;

import com.selridex.myaccount.MyGarvoRiaViewActivity;

import com.selridex.myaccount.addrailcardmodule.GarvoRiaPresenter;

/**
 * Sets the presenter and overwrites any value already there.
 */
public final class MyGarvoRiaViewActivityInjector {
    public static void injectGarvoRiaViewPresenter(MyGarvoRiaViewActivity instance, GarvoRiaPresenter presenter) {
        instance.presenter = presenter;
    }
}
