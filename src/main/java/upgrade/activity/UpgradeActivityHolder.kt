/*
 * Wraps an UpgradeParentActivity in a private field and exposes no members.
 */
package upgrade.activity

import com.selridex.feature.upgrade.parent.UpgradeParentActivity

class UpgradeActivityHolder(
    private val activity: UpgradeParentActivity,
)
