package app.nectar

/** What the Nectar card screen asks of its presenter. */
interface NectarCardContract {
    fun attachView(view: NectarCardView)
    fun detachView()
    fun getListener(): NectarCardView?
    fun setListener(view: NectarCardView)
    fun submitCardNumber(number: String)
    fun onCancel()
    fun onRetry()
    fun onLoginRequested()
    fun clearError()
}
