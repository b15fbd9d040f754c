/*
 * Base holder for journey-summary rows; the adapter passes each row's GalneTorData to bind.
 */
package app.galnetor

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class GalneTorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(galneTorAdapterData: GalneTorData)

}
