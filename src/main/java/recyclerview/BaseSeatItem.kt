package recyclerview

import androidx.annotation.LayoutRes

/**
 * A row of a [BaseAdapter] list. Its layout is also its view type, so the adapter inflates the
 * layout and picks the holder from it.
 */
abstract class BaseSeatItem {
    @get:LayoutRes
    abstract val layoutId: Int
}

/** The name the ticket details lists use for [BaseSeatItem]. */
typealias BaseViewData = BaseSeatItem
