package payment.cards

import androidx.annotation.LayoutRes

// Layout item that can be marked as selected
open class SelectableItem(@LayoutRes layoutRes: Int, var selected: Boolean = false) : LayoutItem(layoutRes)
