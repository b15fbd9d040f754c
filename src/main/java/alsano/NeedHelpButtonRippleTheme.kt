package alsano

import androidx.compose.material.RippleConfiguration
import androidx.compose.material.RippleDefaults
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ui.typography.AppTheme

/**
 * Ripple theme for the need-help button, shared through this single object.
 *
 * RippleTheme, which this used to implement, is deprecated at error level in Compose material and
 * its components no longer read LocalRippleTheme, so the same colour and alpha are handed out as a
 * RippleConfiguration, to be provided through LocalRippleConfiguration.
 */
internal object NeedHelpButtonRippleTheme {

    /**
     * The colour comes from the theme's local colours at composition time, so it follows theme
     * changes.
     */
    @Composable
    @ReadOnlyComposable
    fun defaultColor(): Color =
        RippleDefaults.rippleColor(AppTheme.colors.primary, lightTheme = true)

    @Composable
    @ReadOnlyComposable
    fun rippleAlpha(): RippleAlpha =
        RippleDefaults.rippleAlpha(AppTheme.colors.primary, lightTheme = true)

    @Composable
    fun rippleConfiguration(): RippleConfiguration =
        RippleConfiguration(color = defaultColor(), rippleAlpha = rippleAlpha())
}
