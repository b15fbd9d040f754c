/*
 * Renders refund instructions with Jetpack Compose inside a view-based list row. Two full-width
 * styled texts, the refund destination and the contact details, are stacked in a padded column
 * with a spacer between them. Each text's span map styles parts of that text.
 */
package ticketdetails.viewholder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ticketdetails2.TicketDetailsViewData.RefundInstructionsData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.ComposeViewBinding
import app.text.links.SpannableText
import ui.typography.AppTheme
import app.ui.adapters.BaseViewHolder

class RefundInstructionsViewHolder(
    private val binding: ComposeViewBinding, private var listener: UpgradeOptionsView
) : BaseViewHolder<RefundInstructionsData>(binding.root) {

    override fun bind(data: RefundInstructionsData) {
        // setContent replaces the composition on each bind, so a reused holder shows only the
        // latest data.
        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .padding(AppTheme.spacing.contentPadding)
            ) {
                // Both texts share the medium body style, recoloured with the primary typography
                // colour, since the first positional argument of copy is the colour.
                SpannableText(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.refundToText,
                    textStyle = AppTheme.typography.bodyMedium.copy(AppTheme.colors.contentTypographyPrimary),
                    spanStyleMap = data.refundToSpanStyles
                )
                // The gap's height comes from the theme's top spacing and not from the data.
                Spacer(
                    modifier = Modifier
                        .height(
                            AppTheme.spacing.topSpacing
                        )
                )

                SpannableText(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.refundContactText,
                    textStyle = AppTheme.typography.bodyMedium.copy(AppTheme.colors.contentTypographyPrimary),
                    spanStyleMap = data.refundContactSpanStyles
                )
            }
        }
    }
}
