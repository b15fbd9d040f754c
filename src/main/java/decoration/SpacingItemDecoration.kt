package decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.stickyheaders.StickyHeaderAdapter

/**
 * Makes room for each section's header above the section's first row and draws the headers of
 * [adapter] there; the header of the top row's section stays at the top of the list, pushed up by
 * the next section's header. Headers are kept by section until [reset].
 */
class SpacingItemDecoration<T : RecyclerView.ViewHolder>(private val adapter: StickyHeaderAdapter<T>) :
    RecyclerView.ItemDecoration() {

    private val headers = HashMap<Long, T>()

    /** Drops the headers made so far, for when the rows have changed. */
    fun reset() = headers.clear()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.set(0, if (startsSection(position)) header(parent, position).itemView.height else 0, 0, 0)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var nextTop = Int.MAX_VALUE
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || (i > 0 && !startsSection(position))) continue
            val header = header(parent, position).itemView
            val top = if (i == 0) minOf(maxOf(0, child.top - header.height), nextTop - header.height) else child.top - header.height
            canvas.save()
            canvas.translate(child.left.toFloat(), top.toFloat())
            header.draw(canvas)
            canvas.restore()
            nextTop = top
        }
    }

    private fun startsSection(position: Int): Boolean =
        position != RecyclerView.NO_POSITION && adapter.getHeaderId(position) != -1L &&
            (position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1))

    private fun header(parent: RecyclerView, position: Int): T = headers.getOrPut(adapter.getHeaderId(position)) {
        val holder = adapter.createHeaderViewHolder(parent)
        adapter.bindHeaderViewHolder(holder, position)
        val view = holder.itemView
        // The list may be measuring itself still: its layout manager has the width it is given.
        val listWidth = parent.layoutManager?.width ?: parent.width
        val width = View.MeasureSpec.makeMeasureSpec(listWidth - parent.paddingLeft - parent.paddingRight, View.MeasureSpec.EXACTLY)
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        holder
    }
}
