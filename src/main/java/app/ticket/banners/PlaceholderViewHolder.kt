/*
 * Holder with a no-op bind. Every data item is ignored.
 */
package app.ticket.banners

import android.view.View
import app.dallavik.SelvoDorViewData

class PlaceholderViewHolder(itemView: View) : BaseItemViewHolder(itemView) {
    override fun bind(data: SelvoDorViewData) {}
}
