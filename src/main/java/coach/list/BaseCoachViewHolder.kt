/*
 * Base row holder for the coach picker list; bind does nothing unless a subclass overrides it.
 */
package coach.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coach.picker.CoachViewData

open class BaseCoachViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(viewData: CoachViewData) {
        // Default empty implementation
    }
}
