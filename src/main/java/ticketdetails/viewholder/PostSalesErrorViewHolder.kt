/*
 * Renders a post-sales error card whose description has its link label drawn bold in the theme's
 * primary action colour, with an optional secondary description that carries its own link.
 * Container taps go to showError or clearSelection, depending on the action type. The ripple sits
 * either on the whole container or on the two description texts, depending on whether the
 * secondary link is shown.
 */
package ticketdetails.viewholder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import app.constraint.resolveAttributeResId
import app.constraint.safeLet
import app.ticketdetails2.TicketDetailsViewData2.PostSalesAction
import app.ticketdetails2.TicketDetailsViewData2.PostSalesErrorData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.PostSalesErrorBinding
import com.southwesttrains.journeyplanner.R
import app.ui.adapters.BaseViewHolder

class PostSalesErrorViewHolder(private val binding: PostSalesErrorBinding, var listener: UpgradeOptionsView) :
    BaseViewHolder<PostSalesErrorData>(binding.root) {

        /**
         * Resolved once per holder from the theme attribute, so every highlight this holder draws
         * uses the same colour.
         */
        private val color: Int =
            itemView.context.resources.getColor(itemView.context.resolveAttributeResId(R.attr.contentActionPrimary), itemView.context.theme)

    /**
     * Looks up selectableItemBackground in the view's theme and sets the resolved drawable as the
     * foreground, which gives the view touch feedback.
     */
    private fun applySelectableForeground(view: View) {
        val tv = TypedValue()
        val widgetAttr = com.salesforce.marketingcloud.R.attr.selectableItemBackground
        view.context.theme.resolveAttribute(widgetAttr, tv, true)
        view.foreground = ContextCompat.getDrawable(view.context, tv.resourceId)
    }

    /**
     * Both spans run from start up to, but not including, end.
     */
    private fun applyBoldColorSpan(
        spannable: SpannableString,
        start: Int,
        end: Int
    ) {
        spannable.setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    private fun applyHighlight(
        spannable: SpannableString,
        text: String,
        highlight: String
    ) {
        // The first occurrence of highlight is the one styled. If highlight is absent, no span is
        // applied.
        val start = text.indexOf(highlight)
        if (start < 0) return
        // For the text "Tap here to retry" with highlight "here", start is 4 and the span covers 4
        // until 8. An empty highlight gives start 0 and an empty span.
        applyBoldColorSpan(
            spannable,
            start,
            start + highlight.length
        )
    }

    private fun buildHighlightedText(text: String, highlight: String): SpannableString =
        SpannableString(text).apply {
            applyHighlight(this, text, highlight)
        }

    /**
     * Used when a secondary link is shown: the container loses its ripple and each description
     * text gets its own.
     */
    private fun applyErrorRipples() {
        binding.postSalesErrorContainer.foreground = null
        val descriptionView = binding.postSalesErrorDescription
        applySelectableForeground(descriptionView)
        val secondaryDescriptionView = binding.postSalesErrorSecondaryDescription
        applySelectableForeground(secondaryDescriptionView)
    }

    /**
     * Used when no secondary link is shown: only the container ripples. Both description
     * foregrounds are cleared so that a reused row does not keep ripples from an earlier bind.
     */
    private fun applyErrorContainerRipple() {
        val constraintLayout = binding.postSalesErrorContainer
        applySelectableForeground(constraintLayout)
        binding.postSalesErrorDescription.foreground = null
        binding.postSalesErrorSecondaryDescription.foreground = null
    }

    override fun bind(data: PostSalesErrorData) {
        binding.postSalesErrorTitle.text = data.title
        binding.postSalesErrorDescription.text =
            buildHighlightedText(data.description, data.linkLabel)
        // Replaced on every bind and captures this data. Any action type other than the two below
        // makes the tap do nothing.
        binding.postSalesErrorContainer.setOnClickListener {
            if (data.action is PostSalesAction.LinkAction) {
                listener.showError(data.action.linkUrl)
            } else if (data.action is PostSalesAction.NoAction) {
                listener.clearSelection()
            }
        }
        // The secondary description is shown only when its text, link label and url are all present
        safeLet(data.secondaryDescription, data.secondaryLinkLabel, data.secondaryLinkUrl) { description, label, url ->
            applyErrorRipples()
            // The label is highlighted by the same first-match rule. Tapping this text calls
            // showError with the secondary url, whatever the card's action is.
            binding.postSalesErrorSecondaryDescription.run {
                visibility = View.VISIBLE
                text = buildHighlightedText(description, label)
                setOnClickListener {
                    listener.showError(url)
                }
            }
        } ?: kotlin.run {
            // This branch runs when safeLet yields null: the secondary text is hidden and the
            // container takes the ripple instead.
            applyErrorContainerRipple()
            binding.postSalesErrorSecondaryDescription.visibility = View.GONE
        }
    }
}
