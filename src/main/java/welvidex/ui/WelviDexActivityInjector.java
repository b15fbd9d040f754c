package welvidex.ui;

import com.selridex.feature.welvidex.parent.WelviDexActivity;

/**
 * Supplies dependencies to a WelviDexActivity after it has been created.
 */
public interface WelviDexActivityInjector {
    void inject(WelviDexActivity welviDexActivity);
}
