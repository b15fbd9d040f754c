package viewutils

import android.view.View
import android.view.ViewGroup

object ConstraintUtils {

    /** Moves a child of the group to the given position among its children. */
    @JvmStatic
    fun moveViewToIndex(parent: ViewGroup, view: View, index: Int) {
        if (parent.indexOfChild(view) == index) return
        parent.removeView(view)
        parent.addView(view, index)
    }
}
