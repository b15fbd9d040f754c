/*
 * Binds a saved-card row as a checkable list item, showing the card type label, an "ending" line
 * with the last four digits of the number, the type logo and the checked state from the item.
 * Toggling the check writes the new state back into the same item before that item goes to the
 * callback, so the adapter sees the updated selection.
 */
package app.listitems

import androidx.core.content.ContextCompat
import com.selridex.gallania.listview.ListItemSmallView
import com.selridex.gallania.listview.ListItemView
import app.log.Logger2
import app.util2.labelFor
import app.ui.binding3.PaymentCardItemBinding
import com.southwesttrains.journeyplanner.R
import payment.cards.CojPaymentCardItem
import payment.cards.LayoutItem
import payment.cards.fromValue

class CardViewHolder(
    private val binding: PaymentCardItemBinding
) : ListItemViewHolder(binding.root) {
    override fun bind(viewData: LayoutItem, onItemClick: ((LayoutItem) -> Unit)?) {
        val listItemView: ListItemView = binding.listItemView

        // Other item types leave the recycled view exactly as it was last bound.
        if (viewData !is CojPaymentCardItem) return

        val model = viewData.cardData

        listItemView.apply {
            labelText = labelFor(model.cardType)
            // takeLast(4) returns the whole string when it is shorter than four characters; for
            // example, "123" stays "123".
            setLine1Text(context.resources.getString(R.string.card_ending, model.cardNumber.takeLast(4)))

            // A null card type is looked up as an empty string.
            setIconStart(ContextCompat.getDrawable(context, fromValue(model.cardType.orEmpty()).logoDrawable), true)

            setChecked(viewData.isSelected)

            setOnCheckChangedListener(object : ListItemSmallView.OnCheckChangedListener {
                override fun onCheckChanged(isChecked: Boolean) {
                    viewData.isSelected = isChecked
                    if (onItemClick != null) {
                        onItemClick(viewData)
                    } else {
                        Logger2.verbose(
                            CardViewHolder::class.java.name,
                            "Click listener invoked with no function"
                        )
                    }
                }
            })
            this.tag = 0
        }
    }
}
