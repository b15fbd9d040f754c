/*
 * Renders one recent ticket search as a bordered, rounded text button: the origin name on top,
 * then a row with a right-arrow icon and the destination name. Both names go through
 * PlaceNameText, which caps the width at 150dp and cuts to one ellipsized line, so long station
 * titles cannot widen the button. Clicks go to onClick, which defaults to the shared no-op action.
 */
package journey.stations

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selridex.app.persistence.model.RecentTicketSearch
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

@Composable
fun RecentSearchItem(
    state: RecentTicketSearch,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = NoOpAction,
) {
  TextButton(
      onClick = onClick,
      modifier = modifier,
      shape = RoundedCornerShape(4.dp),
      border = BorderStroke(1.dp, AppTheme.colors.buttonBorder),
      colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.buttonBackground),
      contentPadding = PaddingValues(horizontal = 8.dp, vertical = 5.dp),
  ) {
    Column {
      // A null title shows as an empty string, leaving the line blank rather than failing.
      PlaceNameText(state.origin.title ?: "")
      Row(verticalAlignment = Alignment.CenterVertically) {
        // The content description is null, so screen readers treat the arrow as decorative and
        // skip it.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_alt_right),
            null,
            tint = AppTheme.colors.iconTint,
        )
        // Start padding separates the destination name from the arrow icon.
        PlaceNameText(state.destination.title ?: "", Modifier.padding(start = 4.dp))
      }
    }
  }
}

@Composable
private fun PlaceNameText(text: String, modifier: Modifier = Modifier) {
  Text(
      text = text,
      modifier = modifier.widthIn(max = 150.dp),
      style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
  )
}
