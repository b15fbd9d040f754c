/*
 * Adapts ItemTouchHelper swipes for the messages list. A swipe is reported to onItemSwiped as the
 * holder's adapter position. Drawing, selection and reset are applied only to each holder's
 * foreground view, and passing that view to the default UI util means only it is translated while
 * the rest of the item view stays put. Each drawing and selection hook casts the holder to
 * MessagesAdapter.ViewHolder, so the callback works only with that adapter's holders.
 */
package app.messages.ui

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeCallback(
    dragDirs: Int,
    swipeDirs: Int,
    private val onItemSwiped: (position: Int) -> Unit
) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    /**
     * Accepts every drag without moving any item.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = true

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // adapterPosition can be RecyclerView.NO_POSITION when the holder no longer maps to an
        // adapter item.
        onItemSwiped(viewHolder.adapterPosition)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val foreground = (viewHolder as MessagesAdapter.ViewHolder).getForeground()
        getDefaultUIUtil().onDraw(
            c,
            recyclerView,
            foreground,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val foreground = (viewHolder as MessagesAdapter.ViewHolder).getForeground()
        getDefaultUIUtil().onDrawOver(
            c,
            recyclerView,
            foreground,
            dX,
            dY,
            actionState,
            isCurrentlyActive
        )
    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        val foreground = (viewHolder as MessagesAdapter.ViewHolder).getForeground()
        getDefaultUIUtil().clearView(foreground)
    }

    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int
    ) {
        // The holder is null when a selection ends, so there is then nothing to mark.
        if (viewHolder != null) {
            val foreground = (viewHolder as MessagesAdapter.ViewHolder).getForeground()
            getDefaultUIUtil().onSelected(foreground)
        }
    }
}
