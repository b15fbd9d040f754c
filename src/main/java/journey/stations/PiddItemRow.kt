package journey.stations

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.compose.modifiers.clickableRipple
import app.status.Rag
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

/**
 * One service-status incident row: the status icon in its rag colour, then the title; the whole
 * row is one click target and is read out as contentDescription.
 */
@Composable
fun PiddItem(
    title: String,
    @DrawableRes iconId: Int,
    iconColor: Color?,
    onItemClicked: () -> Unit,
    contentDescription: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableRipple(onClick = onItemClicked)
            .clearAndSetSemantics { this.contentDescription = contentDescription }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            tint = iconColor ?: AppTheme.colors.iconTint,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = title,
            style = AppTheme.typography.body,
            color = AppTheme.colors.primaryText,
            modifier = Modifier.padding(start = 12.dp),
        )
    }
    Divider(color = AppTheme.colors.divider)
}

/** The colour a rag status is drawn in: red, amber or green. */
fun statusColor(rag: Rag): Color = when (rag) {
    Rag.RED -> Color(0xFFC62828)
    Rag.AMBER -> Color(0xFFEF6C00)
    Rag.GREEN -> Color(0xFF2E7D32)
}

/** What a screen reader says for a rag status. */
@Composable
fun Rag.statusContentDescription(): String = stringResource(
    when (this) {
        Rag.RED -> R.string.pidd_status_red
        Rag.AMBER -> R.string.pidd_status_amber
        Rag.GREEN -> R.string.pidd_status_green
    }
)
