/*
 * Lists CaltaRen options under section headers, with a checkbox per option, on top of
 * JourneyAdapter. bindItem sends header items to the header text and CaltaRenChildMenuItem rows to
 * the holder's bind. Tapping an option row flips its checkbox, writes "Selected" or "None" into
 * the option's state and reports the new value to the listener. The option's state is what
 * survives holder reuse: every bind restores the checkbox from it.
 */
package app.caltaren

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import app.journey.ui.BaseChildItem
import app.journey.ui.JourneyAdapter
import app.journey.ui.JourneyHeaderViewHolder
import app.journey.ui.NamedJourneySection
import app.weltadex.CaltaRenChildMenuItem
import app.weltadex.CaltaRenOption
import com.southwesttrains.journeyplanner.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CaltaRenAdapter(context: Context?) : JourneyAdapter<CaltaRenAdapter.CaltaRenViewHolder?>(context) {

    /**
     * Optional; while null, taps still update the option's state but nobody is told.
     */
    private var listener: CaltaRenListener? = null

    interface CaltaRenListener {
        fun onCheckedChanged(adapterPosition: Int, checked: Boolean)
        fun onChildBound(childMenuItem: CaltaRenChildMenuItem, adapterPosition: Int)
    }

    fun setCaltaRenListener(listener: CaltaRenListener?) {
        this.listener = listener
    }

    override fun getLayoutResId(): Int = R.layout.item_payment_update_title

    override fun getLayoutForType(type: Int): Int {
        return when (type) {
            // View types 1 and 2 use the update layout, and every other type uses the default
            // CaltaRen row.
            1, 2 -> R.layout.item_caltaren_update
            else -> R.layout.item_caltaren
        }
    }

    override fun bindItem(holder: CaltaRenViewHolder?, position: Int) {
        // Items of any other type leave the holder untouched, and a null holder is ignored.
        when (val item = getItemAt(position)) {
            is NamedJourneySection -> holder?.setHeaderText(item.title)
            is CaltaRenChildMenuItem -> holder?.bind(item)
        }
    }

    override fun onRowClick(item: BaseChildItem, position: Int) {
        // This cast fails if a row of another child type reaches here. This adapter only binds
        // CaltaRenChildMenuItem rows.
        listener?.onChildBound(item as CaltaRenChildMenuItem, position)
    }

    /**
     * The second argument is kept by the holder for its whole life; it is the position
     * onCheckedChanged reports and the value the icon choice compares.
     */
    override fun createViewHolder(view: View, position: Int): CaltaRenViewHolder {
        return CaltaRenViewHolder(view, position)
    }

    inner class CaltaRenViewHolder(itemView: View, private val position: Int) : JourneyHeaderViewHolder(itemView) {
        // Looked up on first bind: section header rows use this holder too, without these views.
        private val locationText: TextView by lazy { itemView.findViewById<TextView>(R.id.locationTextView)!! }
        private val dateText: TextView by lazy { itemView.findViewById<TextView>(R.id.dateTextView)!! }
        private val priceText: TextView by lazy { itemView.findViewById<TextView>(R.id.priceTextView)!! }
        private val caltaRenCheckBox: CheckBox by lazy { itemView.findViewById<CheckBox>(R.id.caltaRenCheckBox)!! }
        private val caltaRenIcon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.caltaRenIcon)!! }
        /**
         * The currency is fixed to GBP while symbol placement and grouping follow the device
         * locale.
         */
        private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            currency = Currency.getInstance("GBP")
        }

        private fun onRowClicked(
            holder: CaltaRenViewHolder,
            caltaRenJourneyInfo: CaltaRenOption,
            adapter: CaltaRenAdapter,
            view: View
        ) {
            holder.caltaRenCheckBox.apply {
                // The checkbox is flipped first so that the state string and the callback below
                // both read the new checked value.
                isChecked = !isChecked
            }
            caltaRenJourneyInfo.state = if (holder.caltaRenCheckBox.isChecked) "Selected" else "None"
            adapter.listener?.onCheckedChanged(holder.position, holder.caltaRenCheckBox.isChecked)
        }

        fun bind(childMenuItem: CaltaRenChildMenuItem) {
            val caltaRenJourneyInfo = childMenuItem.caltaRenJourneyInfo

            // Only the first name is shown; a null or empty list leaves the location text as it
            // was.
            caltaRenJourneyInfo.names?.let {
                if (it.size > 0) {
                    locationText.text = it[0]
                }
            }
            dateText.text = dateText.context.getString(R.string.plus_bus_date_without_format, caltaRenJourneyInfo.name)
            // totalCost is in pence: 1250 prints as £12.50.
            priceText.text = currencyFormat.format(caltaRenJourneyInfo.totalCost / 100)
            // The checkbox is set from the option's state on every bind because holders are reused
            // across rows.
            caltaRenCheckBox.apply {
                setOnCheckedChangeListener(null)
                isChecked = caltaRenJourneyInfo.state == "Selected"
            }
            // The listener is replaced on each bind so that it captures this row's option rather
            // than a previous one.
            itemView.setOnClickListener { view ->
                onRowClicked(this, caltaRenJourneyInfo, this@CaltaRenAdapter, view)
            }

            // The holder's stored position, not the item, picks the icon: 2 gets the First Bus
            // logo, everything else the PlusBus icon.
            val imageRes = if (position == 2) R.drawable.ic_logo_firstbus else R.drawable.ic_plus_bus
            caltaRenIcon.setImageDrawable(caltaRenIcon.context.getDrawable(imageRes))
        }
    }
}
