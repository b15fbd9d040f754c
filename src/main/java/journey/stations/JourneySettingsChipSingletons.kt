/*
 * Holds one reused composable that draws the chip's down-arrow icon with a localized content
 * description and the theme's icon tint.
 */
package journey.stations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

object JourneySettingsChipSingletons {
  /**
   * Kept in an object so the same lambda instance is passed on each use; start padding from the
   * theme spacing separates the arrow from whatever precedes it in the row.
   */
  val chipLambda: @Composable RowScope.() -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_arrow_down_16dp),
      contentDescription = stringResource(id = R.string.chip_arrow_down_content_description),
      modifier = Modifier.padding(start = AppTheme.dimensions.spacing),
      tint = AppTheme.colors.iconTint,
    )
  }
}
