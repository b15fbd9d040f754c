package app.directory

/** The My Account menu (the account home), as its presenter drives it. */
interface WelviDexJourneySelectionViewModel {
    fun updateMenuItems(menuItems: List<MenuItem>)
    fun showLoading(show: Boolean)
    fun showSupportScreen()
    fun openSettingsScreen()
    fun openInfoScreen()
    fun openNectarCard()
    fun openGarvoriaList()
    fun closeDirectory()
    fun showOptionsDialog()
    fun openLink1(url: String)
    fun openLink2(url: String)
    fun openLink3(url: String)
    fun openLink4(url: String)
    fun openLink5(url: String)
    fun openLink6(url: String)
    fun openLink7(url: String)
    fun openLink8(url: String)
    fun openLink9(url: String)
}
