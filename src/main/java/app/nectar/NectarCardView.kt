package app.nectar

/** The Nectar card screen, as its presenter drives it. */
interface NectarCardView {
    fun showProgress()
    fun hideProgress()
    fun showCardNotFoundError()
    fun showGenericError()
    fun showInvalidCardNumberError()
    fun showEmptyCardError()
    fun clearError()
    fun showLoginPrompt()
    fun showRetryDialog()
    fun dismiss()
}
