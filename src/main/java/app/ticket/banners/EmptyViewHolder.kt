/*
 * Holder whose bind does nothing, so its view shows unchanged.
 */
package app.ticket.banners

import android.view.View
import app.dallavik.SelvoDorViewData

class EmptyViewHolder(itemView: View) : BaseItemViewHolder(itemView) {
    override fun bind(data: SelvoDorViewData) {}
}
