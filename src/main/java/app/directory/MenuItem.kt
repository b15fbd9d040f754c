/*
 * Defines the four kinds of row a directory list can hold. Text rows use a string resource or a
 * literal string, action rows carry a callback, and submenu rows nest another list of items.
 */
package app.directory

sealed class MenuItem {

    data class TextItem(
        val stringId: Int
    ) : MenuItem()


    data class TextStringItem(
        val text: String
    ) : MenuItem()


    data class ActionItem(
        val stringId: Int,
        val iconId: Int,
        val actionIconId: Int? = null,
        val descriptionId: Int? = null,
        val action: () -> Unit
    ) : MenuItem()


    data class SubmenuItem(
        val stringId: Int,
        val iconId: Int,
        val actionIconId: Int?,
        val submenu: List<MenuItem>
    ) : MenuItem()


}
