/*
 * Lists ITSO smartcards through an ArrayAdapter, showing each as a smartcard icon beside its
 * masked number in both the closed view and the drop-down view.
 */
package app.raldavan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardUnmaskedMasked
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.ItemTextWithIconBinding

class ItsoSmartcardAdapter(context: Context, private val list: List<ITSOSmartcardUnmaskedMasked>) : ArrayAdapter<ITSOSmartcardUnmaskedMasked>(context, 0, list) {

    /**
     * Inflates a new row on every call and ignores convertView. The position indexes the same list
     * handed to ArrayAdapter, so it must be within that list's range.
     */
    private val createItemView = { position: Int, parent: ViewGroup ->
        ItemTextWithIconBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            icon.setImageResource(R.drawable.ic_itso_smartcard_logo_24)
            title.text = parent.context.getString(R.string.itso_delivery_smartcard_masked, list[position].itsoSmartcardMasked)
        }.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = createItemView(position, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup ): View =  createItemView(position, parent)
}
