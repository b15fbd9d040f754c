package app.directory

/**
 * Sealed, so a when over these four row kinds can be exhaustive. Submenu rows nest further
 * MenuItem2 lists for deeper directory levels.
 */
sealed class MenuItem2 {

    data class TextItem(
        val stringId: Int
    ) : MenuItem2()


    data class TextStringItem(
        val text: String
    ) : MenuItem2()


    data class ActionItem(
        val stringId: Int,
        val iconId: Int,
        val actionIconId: Int? = null,
        val descriptionId: Int? = null,
        val action: () -> Unit
    ) : MenuItem2()


    data class SubmenuItem(
        val stringId: Int,
        val iconId: Int,
        val actionIconId: Int?,
        val submenu: List<MenuItem2>
    ) : MenuItem2()


}
