/*
 * Only declares methods. The implementer renders the rows passed to updateMenuItems, built from
 * the sealed MenuItem kinds, and the other calls toggle loading, close the menu or open a screen.
 */
package app.directory

/** The My Account menu (the account home), as its presenter drives it. */
interface WelviDexJourneySelectionViewModel {
    fun updateMenuItems(menuItems: List<MenuItem>)
    fun showLoading(show: Boolean)
    fun openChangePassword()
    fun openCommunicationPreferences()
    fun openMessages()
    fun openNectarCard()
    fun openGarvoriaList()
    fun closeDirectory()
    fun showLogoutDialog()
    /**
     * Each url-taking method gets its address from the caller.
     */
    fun openPaymentDetails(url: String)
    fun openSeasonOrderHistory(url: String)
    fun openApplyForSmartcard(url: String)
    fun openUserAddresses(url: String)
    fun openPurchaseGiftVoucher(url: String)
    fun openPrivacyPolicy(url: String)
    fun openTerms(url: String)
    fun openAccountClosure(url: String)
    fun openEVouchers(url: String)
}
