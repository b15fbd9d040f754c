package style

import com.southwesttrains.journeyplanner.R

/**
 * The theme attributes that name the alert colours: background, text and icon.
 */
object ThemeAttrs {
    val alertPrimaryBackground = R.attr.alertPrimaryBackground
    val alertSecondaryBackground = R.attr.alertSecondaryBackground
    val alertPrimaryText = R.attr.alertPrimaryText
    val alertSecondaryText = R.attr.alertSecondaryText
    val alertIconColor = R.attr.alertIconColor
    val headerTertiaryColor = R.attr.contentActionPrimary
}
