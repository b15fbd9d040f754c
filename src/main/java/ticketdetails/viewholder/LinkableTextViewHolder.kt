/*
 * Binds a text block whose main text is the title in bold followed by the description in plain
 * text, with the link text as its action. A tap anywhere on the block passes the link URL to
 * showMessage.
 */
package ticketdetails.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.ticketdetails2.TicketDetailsData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.LinkableTextBlockBinding
import app.ui.adapters.BaseViewHolder

class LinkableTextViewHolder(
    private val binding: LinkableTextBlockBinding,
    private var listener: UpgradeOptionsView
) : BaseViewHolder<TicketDetailsData.LinkableTextData>(binding.root) {

    override fun bind(data: TicketDetailsData.LinkableTextData) {
        binding.textBlock.apply {
            val textSpanBuilder = SpannableStringBuilder()
            val spanStyle = StyleSpan(Typeface.BOLD)
            // The builder is new and empty, so start is 0 and the bold span covers exactly the
            // title. For example, the title "Note" is spanned from 0 to 4.
            val start = textSpanBuilder.length
            val ticketNameLen = textSpanBuilder.append(data.title).length
            // SPAN_INCLUSIVE_EXCLUSIVE does not grow at its end, so the description appended next
            // stays unbolded.
            textSpanBuilder.setSpan(spanStyle, start, ticketNameLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setMainText(textSpanBuilder.append(data.description))
            setOnClickListener {
                listener.showMessage(data.linkUrl)
            }
            setActionText(data.linkText)
        }
    }
}
