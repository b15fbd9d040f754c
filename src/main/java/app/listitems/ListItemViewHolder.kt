/*
 * Base holder for the payment list rows. Subclasses override bind to fill the view from a
 * LayoutItem, and the default bind does nothing.
 */
package app.listitems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import payment.cards.LayoutItem

open class ListItemViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(viewData: LayoutItem, onItemClick: ((LayoutItem) -> Unit)?) {
    }
    companion object
}
