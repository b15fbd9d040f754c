package payment.cards

import androidx.annotation.LayoutRes

// Layout item that can be marked as selected
open class SelectableItem @JvmOverloads constructor(@LayoutRes layoutRes: Int, var isSelected: Boolean = false) : LayoutItem(layoutRes)
