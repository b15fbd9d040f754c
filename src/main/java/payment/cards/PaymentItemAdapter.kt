/*
 * Shows LayoutItem rows in a RecyclerView and uses each item's layout resource id as its view
 * type, so onCreateViewHolder can pick a holder class per layout. setItems replaces the whole
 * array. The click callback is read at bind time and handed to the holder together with the item,
 * so a new listener takes effect for rows as they are next bound.
 */
package payment.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listitems.AccountLinkViewHolder
import app.listitems.CardViewHolder
import app.listitems.ListItemViewHolder
import app.listitems.PaymentCardViewHolder
import app.listitems.PlainClickViewHolder
import app.listitems.PlainViewHolder
import app.listitems.SelectableViewHolder
import app.ui.binding3.AccountLinkFooterBinding
import app.ui.binding3.ItemPaymentCardBinding
import app.ui.binding3.PayWithAltMethodItemBinding
import app.ui.binding3.PaymentCardItemBinding
import com.southwesttrains.journeyplanner.R

class PaymentItemAdapter : RecyclerView.Adapter<ListItemViewHolder>() {
    private var items: Array<LayoutItem> = arrayOf()
    private var itemClickListener: ((item: LayoutItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * Because the layout id is the view type, items that share a layout also share holders; for
     * example, every PaymentCardItem row (item_payment_card) gets a PaymentCardViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(viewType, parent, false)

        // Both new-card layouts share the click-only holder, and any layout not listed falls
        // through to a plain ListItemViewHolder over the inflated view.
        return when (viewType) {
            R.layout.item_payment_card_coj -> {
                CardViewHolder(PaymentCardItemBinding.inflate(layoutInflater, parent, false))
            }
            R.layout.item_pay_with_new_card_coj,
            R.layout.item_pay_with_new_card -> {
                PlainClickViewHolder(view)
            }

            R.layout.item_pay_with_alt_method -> {
                SelectableViewHolder(PayWithAltMethodItemBinding.inflate(layoutInflater, parent, false))
            }

            R.layout.item_fetch_error_footer -> {
                PlainViewHolder(view)
            }

            R.layout.item_payment_card -> {
                PaymentCardViewHolder(
                    ItemPaymentCardBinding.inflate(
                        layoutInflater, parent, false
                    )
                )
            }

            R.layout.item_account_link_footer -> {
                AccountLinkViewHolder(
                    AccountLinkFooterBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            else -> {
                ListItemViewHolder(view)
            }
        }
    }

    /**
     * The item comes from the array most recently given to setItems, and the listener passed along
     * may be null.
     */
    override fun onBindViewHolder(holder: ListItemViewHolder, position: Int) =
        holder.bind(items[position], itemClickListener)

    fun setItems(input: Array<LayoutItem>) {
        items = input
        // The whole list is redrawn because no difference is computed between the old and new
        // arrays.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((item: LayoutItem) -> Unit)?) {
        itemClickListener = listener
    }
}
