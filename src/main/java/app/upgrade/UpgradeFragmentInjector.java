/*
 * Assigns an UpgradeNavigator and a RalriLinView directly to UpgradeFragment's listener and
 * service fields. Each static method sets one field and returns nothing.
 */
package app.upgrade;

import app.ralrilin.di.RalriLinView;

import com.selridex.feature.upgrade.mvp.UpgradeFragment;

public final class UpgradeFragmentInjector {
    public static void injectListener(UpgradeFragment upgradeFragment, UpgradeNavigator upgradeNavigator) {
        upgradeFragment.listener = upgradeNavigator;
    }

    public static void injectService(UpgradeFragment upgradeFragment, RalriLinView ralriLinView) {
        upgradeFragment.service = ralriLinView;
    }
}
