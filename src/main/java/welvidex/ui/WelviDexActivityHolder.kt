/*
 * Holds the single WelviDexActivity passed in, with no members of its own.
 */
package welvidex.ui

import com.selridex.feature.welvidex.parent.WelviDexActivity

internal class WelviDexActivityHolder(
    private val activity: WelviDexActivity
)
