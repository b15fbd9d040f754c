/*
 * Declares injection of dependencies into a BottomBarBaseActivity.
 */
package app.inject.module;

import com.selridex.main.controller.BottomBarBaseActivity;

public interface ControllerInjector {
    void inject(BottomBarBaseActivity bottomBarBaseActivity);

}
