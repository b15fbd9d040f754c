/*
 * Holds an optional view and a MyAccountMode, and turns login state, the my-account toggle and the
 * remote flag into calls on that view. onStatusChanged and showLoading choose between progress,
 * network error, data loaded, dialog dismissal, loading or a refresh. onCancel, onSelect and
 * register set the mode and then call renderState. refreshCurrentView re-renders only in DIRECTORY
 * mode and otherwise hides progress. Every view call is a safe call, so nothing reaches a view
 * until setView has supplied one.
 */
package com.selridex.myaccount

import app.injection2.FeatureFlags
import com.selridex.net.models.FGErrorCode
import app.analytics6.AnalyticsTracker
import credentials.RegisterError
import myaccount.dao.CustomerSessionApi

class MyAccountPresenter(
    private val dao: CustomerSessionApi,
    private val featureToggle: FeatureFlags,
    private val remoteConfigProvider: AnalyticsTracker
) : GarvoRiaViewContract {

    enum class MyAccountMode {
        LOGIN,
        DIRECTORY,
        REGISTER
    }

    private var currentView: GarvoriaInfoView? = null
    /**
     * Stays null until onRetry, hideLoading or register sets it; renderState can pass that null to
     * showTicketDetails.
     */
    private var mode: MyAccountMode? = null
    val view: GarvoriaInfoView?
        get() = currentView

    override fun setView(newView: GarvoriaInfoView?) {
        currentView = newView
    }

    override fun onStatusChanged(
        isConnected: Boolean,
        error: RegisterError?
    ) {
        val isLoggedIn = dao.isLoggedIn()
        // The flag is nullable, and `== true` treats null as off.
        val rcValue = remoteConfigProvider.isRemoteFlagEnabled() == true
        // Disconnected with the flag off gives showProgress, and disconnected with the flag on
        // gives showNetworkError. When connected, an error whose title equals NECTAR_0001's
        // errorCode gives onDataLoaded; any other error, or none, refreshes.
        if (isConnected.not() && rcValue.not()) view?.showProgress() else {
            if (isConnected.not()) view?.showNetworkError() else {
                if (error?.title == FGErrorCode.NECTAR_0001.errorCode) {
                    view?.onDataLoaded()
                } else refreshCurrentView()
            }
        }

        // Runs whatever the block above did, so one status change can make two view calls.
        if (featureToggle.isMyAccountEnabled() && rcValue.not() && isLoggedIn) {
            view?.dismissDialog()
        } else if (rcValue && isLoggedIn) view?.showLoading()
    }

    override fun showLoading() {
        val isLoggedIn = dao.isLoggedIn()
        // `!= true` makes a null flag count as off.
        if (featureToggle.isMyAccountEnabled() && remoteConfigProvider.isRemoteFlagEnabled() != true && isLoggedIn) {
            view?.dismissDialog()
        } else if (featureToggle.isMyAccountEnabled() && isLoggedIn) {
            view?.showLoading()
        } else refreshCurrentView()
    }

    override fun onDismiss() {
        refreshCurrentView()
    }

    /**
     * With the toggle on and the flag off or null, back does nothing here.
     */
    override fun onBack() {
        if (!featureToggle.isMyAccountEnabled()) {
            refreshCurrentView()
        } else if (remoteConfigProvider.isRemoteFlagEnabled() == true) {
            refreshCurrentView()
        }
    }

    override fun onContinue() {
        if (featureToggle.isMyAccountEnabled()) {
            refreshCurrentView()
        }
    }

    override fun onCancel() {
        onRetry()
        renderState()
    }

    override fun onSelect() {
        hideLoading()
        renderState()
    }

    override fun hideLoading() {
        mode = MyAccountMode.LOGIN
    }

    override fun onRetry() {
        mode = MyAccountMode.DIRECTORY
    }

    override fun register() {
        mode = MyAccountMode.REGISTER
        renderState()
    }

    override fun onConfirm() {
        view?.navigateBack()
    }

    /**
     * When logged in, it resets the mode to DIRECTORY on every render, so later refreshes
     * re-render rather than hide progress.
     */
    override fun renderState() {
        super.renderState()
        view?.run {
            when (dao.isLoggedIn()) {
                true -> {
                    // The label makes the call go to the presenter inside the view's run block.
                    this@MyAccountPresenter.onRetry()
                    showErrorMessage("1")
                }
                false -> {
                    showTicketDetails(mode)
                    showErrorMessage("0")
                }
            }
        }
    }

    private fun refreshCurrentView() {
        if (mode == MyAccountMode.DIRECTORY) renderState() else view?.hideProgress()
    }

}
