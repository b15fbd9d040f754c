/*
 * Declares one injection entry point that fills an UpgradeFragment's dependencies.
 */
package app.upgrade.di;

import com.selridex.feature.upgrade.mvp.UpgradeFragment;

public interface UpgradeComponent {
   void inject(UpgradeFragment fragment);
}
