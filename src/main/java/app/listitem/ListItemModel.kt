package app.listitem

import androidx.annotation.DrawableRes

/**
 * One variation of the list items shown by their preview: icon, text, subtitle, and whether the
 * items are drawn large.
 */
data class ListItemModel(
    @DrawableRes val iconRes: Int?,
    val text: String,
    val subtitle: String?,
    val selected: Boolean
)
