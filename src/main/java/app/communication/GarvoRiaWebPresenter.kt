/*
 * Loads a web form and reacts to marker URLs it navigates to. attachView stores the view, tracks
 * the screen and fetches the form script through dao. On success the script is cached and handed
 * to the view. On failure a dialog is chosen by error type. The page then reports its progress to
 * shouldOverrideUrl, which logs analytics and opens retry or cancel dialogs. Every view call uses
 * a safe call, so nothing is shown after detachView clears the view.
 */
package app.communication

import com.selridex.net.models.UserFriendlyException
import app.injection2.Result
import common.Strings
import app.config2.ResourceProvider
import credentials.CommunicationPreferencesWidget
import errors.UnauthorisedException
import myaccount.dao.CustomerSessionApi
import app.consent.ConsentAnalytics

/**
 * Presenter for a screen that shows a web form. The form reports its state by navigating
 * to marker URLs, which are handled in [shouldOverrideUrl].
 */
class GarvoRiaWebPresenter(private val dao: CustomerSessionApi, private val analytics: ConsentAnalytics, private val resourceProvider: ResourceProvider) :
    CommunicationPreferencesPresenter {

    /**
     * Set by attachView or setView and cleared by detachView. It is read at call time, so a fetch
     * that completes after detach updates state but shows nothing.
     */
    private var view: CommunicationPreferencesView? = null
    /**
     * Holds the last fetched widget script, so a load-failed retry can re-run it without fetching
     * again.
     */
    private var lastResult: String = ""
    private var currentUrl = ""

    /**
     * An UnauthorisedException gets an OK dialog that ends the screen through refreshView instead
     * of reloading. Any other error logs onLoadFailed and shows the friendly dialog only for
     * UserFriendlyException, otherwise the generic one.
     */
    private fun handleFailure(it: Result.Failure) {

        when (it.error) {
            is UnauthorisedException -> {
                analytics.onAuthorisationFailed()
                showNoNetworkDialog()
            }
            else -> {
                analytics.onLoadFailed()

                if (it.error is UserFriendlyException) {
                    showFriendlyErrorDialog(it.error as UserFriendlyException)
                } else {

                    showGenericErrorDialog()
                }
            }
        }


    }

    private fun handleSuccess(it: CommunicationPreferencesWidget) {

        lastResult = it.widget

        view?.loadScript(it.widget)
    }

    /**
     * Shared cancel action for the generic, load-failed, submit-failed and friendly dialogs. It
     * logs the dismissal, then tells the view it was cancelled.
     */
    private fun cancelAction() {
        analytics.onDismissedWithoutSubmission()
        refreshView()
    }

    private fun showNoNetworkDialog() {
        view?.showDialog(Strings.unauthorisedTitle, Strings.unauthorisedMessage, android.R.string.ok,
            tryAgainListener = { refreshView() }
        )
    }


    private fun showGenericErrorDialog() {
        view?.showDialog(Strings.genericErrorTitle, Strings.genericErrorMessage,
            Strings.tryAgain,
            tryAgainListener = this::loadForm,
            showCancelButton = true,
            cancelListener = this::cancelAction
        )
    }

    /**
     * Retry re-runs the cached script rather than calling dao again.
     */
    private fun showLoadFailedDialog() {
        view?.showDialog(Strings.genericErrorTitle, Strings.genericErrorMessage,
            Strings.tryAgain,
            tryAgainListener = { view?.loadScript(lastResult) },
            showCancelButton = true,
            cancelListener = this::cancelAction
        )
    }

    /**
     * Retry goes through submit, so the result comes back as another marker URL.
     */
    private fun showSubmitFailedDialog() {

        view?.showDialog(Strings.submitFailedTitle, Strings.submitFailedMessage,
            Strings.submitFailedRetry,
            tryAgainListener = { submit() },
            showCancelButton = true,
            cancelListener = this::cancelAction)
    }

    private fun showFriendlyErrorDialog(e: UserFriendlyException) {
        view?.showFriendlyErrorDialog(e,
            tryAgainText = resourceProvider.getString(Strings.tryAgain),
            tryAgainListener = this::loadForm,
            cancelListener = this::cancelAction
        )
    }

    /**
     * Does nothing while no view is attached. The fetch result is routed to handleSuccess or
     * handleFailure.
     */
    private fun loadForm() {
        view?.let { currentView ->
            currentView.showLoading()
            dao.fetchLoyaltyDetails {
                when (it) {
                    is Result.Success -> {
                        handleSuccess(it.value)
                    }

                    is Result.Failure -> {
                        handleFailure(it)
                    }
                }
            }
        }
    }

    /**
     * The outcome is not returned here; the page later navigates to a submitted or submit-failed
     * marker.
     */
    override fun submit() {
        view?.showLoading()
        view?.submitForm()
    }

    override fun navigateBack() {
        onBackRequested()
        refreshView()
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        currentUrl = url
        if (!url.startsWith("http://loaded", true)) {

            when {

                url.startsWith("http://load-failed", true) -> {
                    analytics.onWidgetLoadFailed()

                    showLoadFailedDialog()
                }

                url.startsWith("http://submitted", true) -> {
                    analytics.onSubmitted()
                    view?.showInfoDialog { refreshView() }
                }

                url.startsWith("http://submit-failed", true) -> {
                    analytics.onSubmitFailed()

                    showSubmitFailedDialog()
                }

                url.startsWith("http://option-changed", true) -> view?.showSubmitButton()

                else ->
                    view?.openUrl(url)

            }
        }
        return true
    }

    /**
     * The view must be set before loadForm, because loadForm skips the fetch when view is null.
     */
    override fun attachView(view: CommunicationPreferencesView) {
        setView(view)
        analytics.trackScreen()
        loadForm()
    }

    override fun detachView() {
        setView(null)
    }


    fun setView(view: CommunicationPreferencesView?) {
        this.view = view
    }

    fun getView(): CommunicationPreferencesView? = view

    /**
     * Only logs the dismissal. navigateBack adds the cancel notification.
     */
    override fun onBackRequested() {

        analytics.onDismissedWithoutSubmission()

    }

    /**
     * Only hides the spinner and starts no new request.
     */
    override fun onRetry() {
        view?.hideLoading()
    }

    fun refreshView() {
        view?.notifyCancelled()
    }


}
