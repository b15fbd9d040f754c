/*
 * Adds spacing pixels below only the last RecyclerView item and sets zero offsets on every other
 * item.
 */
package app.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemCount = state.itemCount
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        // The itemCount check matters: with 0 items, itemCount - 1 is -1, which equals NO_POSITION
        // for a view being removed.
        if (itemCount > 0 && childAdapterPosition == itemCount - 1) {
            outRect.set(0, 0, 0, spacing)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
