/*
 * Static row with no content binding and no click handling; bind only sets the view tag to 1.
 */
package app.listitems

import android.view.View
import payment.cards.LayoutItem

class PlainViewHolder(itemView: View) : ListItemViewHolder(itemView) {
    override fun bind(viewData: LayoutItem, onItemClick: ((LayoutItem) -> Unit)?) {
        view.tag = 1
    }
}
