package app.ticket.banners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dallavik.SelvoDorViewData

/**
 * Each subclass renders one kind of SelvoDorViewData and ignores the rest.
 */
abstract class BaseItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    abstract fun bind(data: SelvoDorViewData)
}
