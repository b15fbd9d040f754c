/*
 * Renders a footer sentence where the first match of one resource string becomes a tappable,
 * underlined link. Tapping the link reports a new AccountLinkFooterItem through the adapter's
 * callback. The span is rebuilt on each bind, and the text view then gets LinkMovementMethod so
 * that it can deliver taps.
 */
package app.listitems

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.log.Logger2
import app.ui.binding3.AccountLinkFooterBinding
import com.southwesttrains.journeyplanner.R
import payment.cards.AccountLinkFooterItem
import payment.cards.LayoutItem

class AccountLinkViewHolder(
    private val binding: AccountLinkFooterBinding
) : ListItemViewHolder(binding.root) {
    override fun bind(viewData: LayoutItem, onItemClick: ((LayoutItem) -> Unit)?) {
        val view = view
        val string = SpannableString(view.context.getString(R.string.payment_cards_account_link_footer))

        val term = view.context.getString(R.string.payment_cards_account)
        // The term is read as a regular expression pattern, not as literal text. If it is not
        // found, the sentence is shown with no link.
        Regex(term).find(string)?.range?.let { range ->
            val click = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (onItemClick != null) {
                        onItemClick(AccountLinkFooterItem())
                    } else {
                        Logger2.verbose(
                            AccountLinkViewHolder::class.java.name,
                            "Click listener invoked with no function"
                        )
                    }
                }

                override fun updateDrawState(tp: TextPaint) {
                    tp.color = view.context.getColor(R.color.colorTertiary)
                    tp.isUnderlineText = true
                }
            }
            // The regex range is inclusive, so last + 1 gives the exclusive end that setSpan
            // expects; for example, a match at 4..10 is spanned from 4 to 11.
            string.setSpan(click, range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.accountLinkFooterText.text = string
        // Without this movement method the ClickableSpan is drawn but never receives taps.
        binding.accountLinkFooterText.movementMethod = LinkMovementMethod.getInstance()
        view.tag = 1
    }
}
