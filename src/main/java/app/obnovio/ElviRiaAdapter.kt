/*
 * Shows the delivery options as a sectioned list. The base JourneyAdapter supplies the sections
 * and rows, and this adapter maps each row's childType number to a layout and a holder class;
 * bindItem then fills that holder from an ElviRiaChildMenuItem. getLayoutForType, createViewHolder
 * and bindItem must agree on the same type numbers, because bindItem casts the holder to the class
 * that createViewHolder chose for that number. Row clicks go to the single listener set through
 * setListener, and selectedItem reads the configured flags back from the current sections.
 */
package app.obnovio

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.helpers.GalraRexLabels
import app.journey.ui.BaseChildItem
import app.journey.ui.JourneyAdapter
import app.journey.ui.JourneyHeaderViewHolder
import app.journey.ui.JourneySection
import app.journey.ui.NamedJourneySection
import app.log.Logger2
import app.model.RaldaVanDisabled
import app.model.ReadSmartcardError
import app.model.ElviRiaChildMenuItem
import app.ui.binding3.SeatReservationItemBinding
import app.ui.binding3.SmartcardItemBinding
import com.southwesttrains.journeyplanner.R

class ElviRiaAdapter(context: Context?) : JourneyAdapter<JourneyHeaderViewHolder?>(context) {

    /**
     * Holds at most one click listener; while it is null, row clicks are ignored.
     */
    private var listener: OnChildItemClickListener? = null

    /**
     * Walks every child of every section and overwrites the result on each match. It therefore
     * returns the last configured ElviRiaChildMenuItem in list order, or null when none is
     * configured. With configured items in both section 1 and section 2, the one in section 2
     * wins.
     */
    val selectedItem: ElviRiaChildMenuItem?
        get() {
            var selectedItem: ElviRiaChildMenuItem? = null
            val sections: List<JourneySection> = this.sections
            for (i in sections.indices) {
                val journeyItems = sections[i].children
                for (j in journeyItems) if (j is ElviRiaChildMenuItem && j.isConfigured) selectedItem = j
            }
            return selectedItem
        }

    /**
     * Types 1 to 3 share HolderTodWallet, 4 and 5 get HolderPostAndSmartCard, 6 and 7 get
     * HolderTodWalletITSO, and 0 gets HolderDefault; any other number returns null.
     */
    override fun createViewHolder(view: View, viewType: Int): JourneyHeaderViewHolder? {
        var holder: JourneyHeaderViewHolder? = null
        when (viewType) {
            0 -> holder = HolderDefault(view)
            1 -> holder = HolderTodWallet(view)
            2 -> holder = HolderTodWallet(view)
            3 -> holder = HolderTodWallet(view)
            4, 5 -> holder =
                HolderPostAndSmartCard(view)
            6, 7 -> holder =
                HolderTodWalletITSO(view)
            else -> {}
        }
        return holder
    }

    override fun bindItem(holder: JourneyHeaderViewHolder?, position: Int) {
        // The item is either a section header or a child row; headers only set their title text.
        val item = getItemAt(position)
        if (item is NamedJourneySection) {
            holder?.setHeaderText(item.title)
        } else if (item is ElviRiaChildMenuItem) {
            // The casts rely on the holder for this position having been built from the same
            // childType number; a mismatch throws ClassCastException. Type 0 and unknown types
            // bind nothing.
            if (item.childType == 4 || item.childType == 5) {
                (holder as HolderPostAndSmartCard).bindPostAndSmartcard(item, false)
            } else if (item.childType == 1) {
                (holder as HolderTodWallet).bindTodWallet(item, true)
            } else if (item.childType == 2 || item.childType == 3) {
                (holder as HolderTodWallet).bindTodWallet(item, true)
            } else if (item.childType == 6 || item.childType == 7) {
                (holder as HolderTodWalletITSO).bindTodWalletItso(item, true)
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null turns click forwarding off.
     */
    fun setListener(listener: OnChildItemClickListener?) {
        this.listener = listener
    }

    /**
     * Only types 4–5 and 6–7 get their own layouts. Every other type, including 1 to 3 that bind
     * through SeatReservationItemBinding, uses the default layout, so that layout must hold the
     * views this binding expects.
     */
    override fun getLayoutForType(viewType: Int): Int {
        var layout = R.layout.item_ticket_delivery_default
        when (viewType) {
            4, 5 -> layout =
                R.layout.item_ticket_delivery_post
            6, 7 -> layout =
                R.layout.item_ticket_delivery_itso
            else -> {}
        }
        return layout
    }

    /**
     * Layout used for the section header rows.
     */
    override fun getLayoutResId(): Int = R.layout.item_payment_update_title

    override fun onRowClick(item: BaseChildItem, position: Int) {
        if (listener != null) {
            // A non-ElviRiaChildMenuItem row throws ClassCastException here.
            listener!!.onChildItemClick(item as ElviRiaChildMenuItem?, position)
        }
    }

    interface OnChildItemClickListener {
        fun onChildItemClick(item: ElviRiaChildMenuItem?, position: Int)
    }

    class HolderDefault(itemView: View?) : JourneyHeaderViewHolder(itemView)

    abstract class BaseHolder(itemView: View?) : JourneyHeaderViewHolder(itemView)

    inner class HolderTodWallet(itemView: View) : BaseHolder(itemView) {

        private val binding = SeatReservationItemBinding.bind(itemView)
        /**
         * The right-hand icon is a tick when the item is configured, transparent for an
         * unconfigured DOWNLOAD item, and an arrow otherwise. With initData false, an unconfigured
         * row hides the icon but keeps its space (INVISIBLE). bindItem always passes true, so the
         * icon stays visible.
         */
        fun bindTodWallet(item: ElviRiaChildMenuItem, initData: Boolean) {
            binding.title.setText(item.title)
            binding.subtitle.setText(item.description)
            val selectedIconResource: Int
            selectedIconResource = if (item.isConfigured) {
                R.drawable.ic_tick
            } else {
                if (item.itemInfoType == GalraRexLabels.ElviRia.DOWNLOAD) {
                    android.R.color.transparent
                } else {
                    R.drawable.ic_arrow_right_dark
                }
            }

            binding.selectedIcon.setImageResource(selectedIconResource)
            if (!initData && !item.isConfigured) {
                binding.selectedIcon.visibility = View.INVISIBLE
            } else {
                binding.selectedIcon.visibility = View.VISIBLE
            }
            binding.icon.setImageResource(item.imageResourceId)
        }
    }

    inner class HolderTodWalletITSO(itemView: View) : BaseHolder(itemView) {

        private val binding = SmartcardItemBinding.bind(itemView)
        fun bindTodWalletItso(childMenuItem: ElviRiaChildMenuItem, initData: Boolean) {
            // Compared by reference with ===, so only that same SMART_CARD object counts.
            val isDeliveryConfig =
                childMenuItem.itemInfoType === GalraRexLabels.ElviRia.SMART_CARD
            binding.raldaVanTitle.setText(childMenuItem.title)
            binding.imgIcon.setImageResource(childMenuItem.imageResourceId)
            binding.smartcardSubtitle.visibility =
                if (childMenuItem.description == null) View.GONE else View.VISIBLE
            if (childMenuItem.description != null) binding.smartcardSubtitle.text =
                childMenuItem.description
            binding.loadAtStationName.text = childMenuItem.loadAtStationName
            // The station name shows only for a configured item that is not of the SMART_CARD
            // type, such as a configured ITSO load-at-station row.
            binding.loadAtStationName.visibility =
                if (childMenuItem.isConfigured && !isDeliveryConfig) View.VISIBLE else View.GONE
            val selectedIconResource: Int
            // The tint is set only in the configured branch and the arrow branch; the transparent
            // DOWNLOAD branch leaves whatever tint the view already has.
            if (childMenuItem.isConfigured) {
                binding.seatSelected.setColorFilter(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.grey_3
                    )
                )
                selectedIconResource = R.drawable.ic_tick
            } else {
                if (childMenuItem.itemInfoType === GalraRexLabels.ElviRia.DOWNLOAD) {
                    selectedIconResource = android.R.color.transparent
                } else {
                    binding.seatSelected.setColorFilter(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.slate_grey
                        )
                    )
                    selectedIconResource = R.drawable.ic_arrow_right_dark
                }
            }
            binding.seatSelected.setImageResource(selectedIconResource)
            // Any non-null error shows the error text view, whatever its type.
            val isDeliveryError = childMenuItem.error != null
            binding.smartcardError.visibility =
                if (isDeliveryError) View.VISIBLE else View.GONE
            // Only RaldaVanDisabled greys out and disables the row; other errors only show
            // their text.
            val hasError =
                isDeliveryError && (childMenuItem.error is RaldaVanDisabled)
            binding.disablingBackground.visibility =
                if (hasError) View.VISIBLE else View.GONE
            binding.contentLayout.isEnabled = !hasError
            childMenuItem.error?.let {
                // ReadSmartcardError carries its own colour; RaldaVanDisabled keeps the
                // current text colour.
                if (childMenuItem.error is ReadSmartcardError) {
                    val error = childMenuItem.error as ReadSmartcardError
                    binding.smartcardError.text = error.message
                    binding.smartcardError.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            error.msgColor
                        )
                    )
                } else if (childMenuItem.error is RaldaVanDisabled) {
                    val error = childMenuItem.error as RaldaVanDisabled
                    binding.smartcardError.text = error.message
                }
            }
        }
    }

    class HolderPostAndSmartCard(itemView: View?) : BaseHolder(itemView) {
        /**
         * Only logs initData at verbose level; nothing from the item reaches the views, so post
         * and smartcard rows show only what their layout holds.
         */
        fun bindPostAndSmartcard(item: ElviRiaChildMenuItem, initData: Boolean) {
            Logger2.tag("ElviRiaAdapter").verbose("initData:" + initData)
        }

    }
}
