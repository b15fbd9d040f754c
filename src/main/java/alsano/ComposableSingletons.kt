/*
 * Holds composable lambdas as object fields, so each is created once and the same instance is
 * reused by every caller and recomposition.
 */
package alsano

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

object ComposableSingletons {
    /**
     * Fixed 20dp full-width gap, used in the amendment list between the option rows and the help
     * section.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.fillMaxWidth().height(20.dp))
    }

    /**
     * The text takes weight 1f, so it fills the row's leftover width and pushes the external-link
     * icon to the end. The icon has a null content description, so accessibility services read
     * only the label. Its 8dp end padding keeps it off the row edge, and text and icon share the
     * primary colour.
     */
    @Suppress("MagicNumber")
    val outlinedButtonLambda: @Composable RowScope.() -> Unit = {
        val buttonTextModifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically)

        Text(
            modifier = buttonTextModifier,
            text = stringResource(
                R.string.refunds_content_options_heading_2_button
            ),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.body.copy(
                fontWeight = FontWeight.Bold
            )
        )

        val buttonIconModifier = Modifier
            .padding(end = 8.dp)

        Icon(
            painter = painterResource(id = R.drawable.ic_external_link),
            contentDescription = null,
            modifier = buttonIconModifier,
            tint = AppTheme.colors.primary
        )
    }
}
