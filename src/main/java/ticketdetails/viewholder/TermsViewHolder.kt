/*
 * Binds a collapsible terms block made of formatted content with bolded links, purchase date and
 * name, a phone line whose number part calls the listener, and an online line with the url bolded.
 * The arrow button switches the container between shown and hidden and swaps its icon. textColor
 * is resolved once per holder and used as the link colour on all three text views.
 */
package ticketdetails.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import app.log.Logger2
import app.ticketdetails2.TicketDetailsData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.TermsBinding
import app.util2.StatusText
import com.southwesttrains.journeyplanner.R
import app.ui.adapters.BaseViewHolder
import util.resolveAttr

class TermsViewHolder(
    private val binding: TermsBinding,
    val listener: UpgradeOptionsView
) : BaseViewHolder<TicketDetailsData.TermsAndConditionsData>(binding.root) {

    /**
     * The contentActionPrimary attribute is resolved against the item's theme once, at
     * construction, and reused on every bind.
     */
    private val textColor = itemView.context.resources.getColor(
        resolveAttr(itemView.context,R.attr.contentActionPrimary), itemView.context.theme)

    private fun onToggleClick(view: View) {
        if (binding.termsContainer.visibility == View.GONE) {
            binding.termsContainer.visibility = View.VISIBLE
            binding.termsButton.setImageResource(R.drawable.ic_arrow_up_16dp)
        } else {
            binding.termsContainer.visibility = View.GONE
            binding.termsButton.setImageResource(R.drawable.ic_arrow_down_16dp)
        }
    }

    /**
     * Replaces every URLSpan in the view's text with a BoldUrlSpan built from the same url over
     * the same start and end.
     */
    private fun boldenLinks(view: TextView) {
        try {
            // The cast works only on a SpannableString. Any other text type, or a failure during
            // the swap, is caught and only logged verbosely.
            val strBuilder = view.text as SpannableString
            val urls = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
            for (span in urls) {
                val start = strBuilder.getSpanStart(span)
                val end = strBuilder.getSpanEnd(span)
                strBuilder.removeSpan(span)
                val url: String = span.url
                strBuilder.setSpan(BoldUrlSpan(url), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            Logger2.verbose("failed to make link bold $e")
        }
    }

    override fun bind(data: TicketDetailsData.TermsAndConditionsData) {
        binding.termsContent.text = StatusText.format(data.content)
        // boldenLinks works on whatever spans the formatted text holds, so the text must be
        // assigned first.
        boldenLinks(binding.termsContent)
        binding.termsContent.setLinkTextColor(textColor)

        binding.termsPurchased.text = data.purchaseDateCopy
        binding.termsName.text = data.name

        binding.termsPhone.run {
            // The clickable range starts at the first occurrence of the phone number and runs to
            // the end of the copy; if the number is missing, no span is set.
            val spannable = SpannableString(data.phoneCopy)
            // E.g. for the copy "Call X today" the span runs from X to the end, taking in "
            // today".
            val phoneStart = spannable.indexOf(data.phoneNumber)
            if (phoneStart >= 0) spannable.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.setTypeface(Typeface.DEFAULT_BOLD)
                    }
                    override fun onClick(widget: View) {
                        listener.showFareName(data.phoneNumber)
                    }
                },
                phoneStart,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text = spannable
            setLinkTextColor(textColor)
            // LinkMovementMethod delivers taps to the ClickableSpan; without it onClick would
            // never run.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.termsOnline.run {
            val spannable = SpannableString(data.urlCopy)
            // This uses the same range rule as the phone line, but it only bolds the text and sets
            // no movement method, so this line has no tap handling.
            val urlStart = spannable.indexOf(data.url)
            if (urlStart >= 0) spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                urlStart,
                spannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            text = spannable
            setLinkTextColor(textColor)
        }
        // bind never resets the container's visibility, so it stays as the last toggle left it.
        binding.termsButton.setOnClickListener { onToggleClick(it) }
    }

}
