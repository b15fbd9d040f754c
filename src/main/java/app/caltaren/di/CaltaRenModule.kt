/*
 * Returns implementations under the types they are bound to, and returns the stored reservation
 * activity as the CaltaRenOptionsView. Every method here returns its argument or field unchanged.
 * No new objects are created.
 */
package app.caltaren.di

import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity
import additionaloptions.presenter.AdditionalOptionsView
import additionaloptions.presenter.CaltaRenFragment
import app.telnoto.CaltaRenView
import app.telnoto.CaltaRenPresenterImpl
import app.ralberel.CaltaRenOptionsView
import app.options.AdditionalOptionsPresenterImpl as AdditionalOptionsPresenter
import app.options.AdditionalOptionsPresenter as CaltaRenNetworkManager

class CaltaRenModule(
        private var mActivity: CaltaRenReservationActivity
) {
    /**
     * Both types are import aliases. The parameter is app.options.AdditionalOptionsPresenterImpl
     * and the result is app.options.AdditionalOptionsPresenter, so the same object comes back
     * typed as the latter.
     */
    fun bindNetworkManager(networkManager: AdditionalOptionsPresenter): CaltaRenNetworkManager = networkManager

    fun bindCaltaRenAnalytics(caltaRenAnalytics: CaltaRenPresenterImpl): CaltaRenView = caltaRenAnalytics

    fun bindPresentation(presentation: CaltaRenFragment): AdditionalOptionsView = presentation

    /**
     * Compiles only because CaltaRenReservationActivity is a CaltaRenOptionsView.
     */
    fun provideView(): CaltaRenOptionsView = mActivity
}
