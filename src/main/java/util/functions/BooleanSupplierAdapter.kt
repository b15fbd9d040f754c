package util.functions

import androidx.core.splashscreen.SplashScreen

/**
 * Lets a Kotlin lambda be passed where a SplashScreen.KeepOnScreenCondition is expected.
 */
class BooleanSupplierAdapter(private val function: () -> Boolean) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = function()
}
