/*
 * Binds a mixed list of section headers, fare type rows and zone group rows, choosing the binding
 * by each item's class. Tapping an active, unselected fare type moves the single selection to it,
 * and checking a zone radio writes that zone's index into the group item's checkedChildPosition.
 * Both paths change the shared items in place and then call the listener, which has to be set
 * through setListener before any change is reported.
 */
package basket.helper

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.journey.ui.BaseChildItem
import app.journey.ui.JourneyAdapter
import app.journey.ui.JourneyHeaderViewHolder
import app.journey.ui.NamedJourneySection
import com.southwesttrains.journeyplanner.R
import travel.item.TravelCardReservationByGroupCheckItem
import travel.item.TravelCardSingleCheckedItem

/**
 * The Travelcard choice as SelvoDorHelper.buildZoneSelectionItems lays it out: a section of fare
 * types (any time, off-peak; one selected, each only while active) and a section with the group of
 * London zones (one checked). Each change tells the listener, which reprices the add button.
 */
class TravelcardAdapter(context: Context?) : JourneyAdapter<TravelcardAdapter.TravelcardViewHolder>(context) {

    interface Listener {
        fun updateAddButton(isEnabled: Boolean)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun getLayoutResId(): Int = R.layout.item_payment_update_title

    /**
     * View type 2 inflates the zones layout, and every other type inflates the fare type row
     * layout.
     */
    override fun getLayoutForType(type: Int): Int =
        if (type == 2) R.layout.item_travelcard_zones else R.layout.item_travelcard_type

    override fun createViewHolder(view: View, position: Int) = TravelcardViewHolder(view)

    override fun bindItem(holder: TravelcardViewHolder, position: Int) {
        // Items of any other class are left unbound.
        when (val item = getItemAt(position)) {
            is NamedJourneySection -> holder.setHeaderText(item.title)
            is TravelCardSingleCheckedItem -> holder.bindType(item)
            is TravelCardReservationByGroupCheckItem -> holder.bindZones(item)
        }
    }

    /** A fare type row selects its type when active, and the other types are cleared. */
    override fun onRowClick(item: BaseChildItem, pos: Int) {
        // Inactive rows and the row that is already selected return early, so tapping the current
        // choice again neither redraws rows nor tells the listener.
        if (item !is TravelCardSingleCheckedItem || !item.isActive || item.isSelected) return
        // Every other selected fare type is cleared and redrawn, which keeps at most one fare type
        // selected across all sections.
        items.forEachIndexed { index, row ->
            if (row is TravelCardSingleCheckedItem && row.isSelected) {
                row.isSelected = false
                notifyItemChanged(index)
            }
        }
        item.isSelected = true
        notifyItemChanged(pos)
        // Always passes true, so the add button is never disabled from here.
        listener?.updateAddButton(true)
    }

    inner class TravelcardViewHolder(itemView: View) : JourneyHeaderViewHolder(itemView) {

        fun bindType(item: TravelCardSingleCheckedItem) {
            itemView.findViewById<TextView>(R.id.travelcardTypeTitle)!!.text = item.title
            itemView.findViewById<TextView>(R.id.travelcardTypeSubtitle)!!.text = item.subtitle
            itemView.findViewById<RadioButton>(R.id.travelcardTypeRadio)!!.apply {
                isChecked = item.isSelected
                isEnabled = item.isActive
            }
            // The whole row is disabled along with its radio, so an inactive type cannot be
            // tapped.
            itemView.isEnabled = item.isActive
        }

        fun bindZones(item: TravelCardReservationByGroupCheckItem) {
            val group = itemView.findViewById<RadioGroup>(R.id.travelcardZones)!!
            // The listener is detached first, so the rebuild below, which removes buttons and adds
            // a checked one, cannot reach the previous listener and change the item or the add
            // button.
            group.setOnCheckedChangeListener(null)
            group.removeAllViews()
            // The buttons are rebuilt on every bind because holders are recycled, and each
            // button's tag holds its zone's index. For example, with checkedChildPosition 1 the
            // second zone starts checked.
            item.infoList.forEachIndexed { index, zone ->
                group.addView(RadioButton(group.context).apply {
                    // Each button needs its own id for the group to track which one is checked.
                    id = View.generateViewId()
                    text = zone.name
                    tag = index
                    isChecked = index == item.checkedChildPosition
                })
            }
            group.setOnCheckedChangeListener { radioGroup, checkedId ->
                val index = radioGroup.findViewById<View>(checkedId)?.tag as? Int ?: return@setOnCheckedChangeListener
                item.checkedChildPosition = index
                listener?.updateAddButton(true)
            }
        }
    }
}
