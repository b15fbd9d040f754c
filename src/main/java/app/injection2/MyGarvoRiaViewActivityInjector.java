package app.injection2;

import com.selridex.myaccount.MyGarvoRiaViewActivity;

import app.garvoria.GarvoRiaPresenter;

/**
 * Sets garvoRiaViewPresenter and overwrites any value already there.
 */
public final class MyGarvoRiaViewActivityInjector {
    public static void injectGarvoRiaViewPresenter(MyGarvoRiaViewActivity instance, GarvoRiaPresenter presenter) {
        instance.garvoRiaViewPresenter = presenter;
    }
}
