package app.stickyheaders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows fall in sections, each under a header that [decoration.SpacingItemDecoration]
 * draws above the section's first row and keeps at the top while the section scrolls under it.
 */
interface StickyHeaderAdapter<T : RecyclerView.ViewHolder> {

    /** The row's section; rows of one section share it, and -1 is a row without a header. */
    fun getHeaderId(position: Int): Long

    fun createHeaderViewHolder(parent: ViewGroup): T

    fun bindHeaderViewHolder(viewHolder: T, position: Int)
}
