/*
 * Turns user intents from the season refund options screen into reducer events or into updates of
 * the shared refund view model. Changed values go through the reducer. Its current state later
 * supplies the return option, and supplies the last-used date only when seasonDateStarted is set.
 * On continue, the presenter either saves that state and tells the view a season was picked, or,
 * when goldCardSelected is true, reuses or requests begin-refund data before saving and navigating
 * to the summary.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi

import app.config2.ResourceProvider
import app.di.factory.RefundTracker
import app.inject.BeginRefundPresenter
import app.tickets.repository.SelvoDorService
import app.util2.DateUtils
import com.selridex.feature.refunds.models.BeginRefundData
import com.southwesttrains.journeyplanner.R
import datetime.DateTimeUtils as RefundSeasonOptionsNavigator
import app.schedulers.SchedulerProvider
import java.util.Calendar
import refunds.seasonoptions.RefundSeasonOptionsView
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsView as RefundSeasonOptionsScreen

class RefundSeasonOptionsPresenter constructor(
        private val analytics: RefundTracker,
        private val reducer: RefundSeasonOptionsViewModel,
        resources: ResourceProvider,
        postSalesRepository: SelvoDorService,
        schedulerProvider: SchedulerProvider
) : BeginRefundPresenter<RefundSeasonOptionsScreen>(resources, postSalesRepository, schedulerProvider, analytics), RefundSeasonOptionsView {

    /**
     * Only a value of exactly true takes the begin-refund branch in onContinue, so null and false
     * behave the same.
     */
    private var goldCardSelected: Boolean? = null
    lateinit var navigator: RefundSeasonOptionsNavigator

    /**
     * Shows the date range between the first ticket's out date and its expiration date.
     */
    private fun updateSelectedDate() {
        // Uses only the first ticket, so first() throws if tickets is empty. The start is parsed
        // with DateUtils, while the end goes through the reducer.
        view?.showDateRange(
                DateUtils.parseCalendar(refundViewModel.tickets.first().outDate),
                reducer.toCalendar(refundViewModel.tickets.first().expirationDate)
        )
    }

    /**
     * Saves the selected date and gold card return option to the refund view model.
     */
    private fun saveRefundState() {
        refundViewModel.refundMethod = reducer.state.value.goldCardReturnOption
        // Null whenever the season date was not started; see getSelectedDate.
        refundViewModel.travelDate = getSelectedDate()
    }

    private fun onContinue() {
        analytics.trackRefundSeasonDetailsSubmitted(refundViewModel.buildAnalytics(), refundViewModel.amendmentReason)

        if (goldCardSelected == true) {
            // A changed date needs a new begin refund request, otherwise the stored data is reused
            if (refundViewModel.travelDate != getSelectedDate()) {
                // The request uses the selected date, which is null when seasonDateStarted is
                // false.
                val request = buildBeginRefundRequest(getSelectedDate())
                fetchBeginRefund(request)
            } else {
                // If no begin-refund data was stored, nothing happens and the screen stays where
                // it is.
                refundViewModel.beginRefundData?.let(this::onRefundDataReceived)
            }
        } else {
            saveRefundState()
            view?.onSeasonSelected()
        }
    }

    override fun showOptions(intent: RefundSeasonOptionsIntent) {
        when (intent) {
            is RefundSeasonOptionsIntent.ContinueIntent -> onContinue()
            is RefundSeasonOptionsIntent.OpenDatePickerIntent -> updateSelectedDate()
            is RefundSeasonOptionsIntent.DateChanged -> reducer.dispatch(RefundSeasonOptionsEvent.DateUpdatedEvent(intent.lastUsedDate))
            is RefundSeasonOptionsIntent.GoldCardReturnOptionSelected -> reducer.dispatch(RefundSeasonOptionsEvent.GoldCardReturnOptionChangedEvent(intent.goldCardReturnOption))
            is RefundSeasonOptionsIntent.IsGoldCardSelected -> reducer.dispatch(RefundSeasonOptionsEvent.GoldCardToggleEvent(intent.isGoldCard))
        }
    }

    override fun attachView(view: RefundSeasonOptionsScreen) {
        super.attachView(view)
        trackScreen()
    }

    fun trackScreen() {
        analytics.trackRefundSeasonDetailsScreen(refundViewModel.buildAnalytics())
    }

    override fun showRefundError(title: String?, message: String?, head: String?, showFatal: Boolean) {
        // A null title or message falls back to resource strings. head is passed through unchanged
        // and showFatal is not used.
        view?.showRefundReason(
                title ?: resources.getString(R.string.refunds_failure_dialog_title),
                message ?: resources.getString(R.string.refunds_failure_dialog_message),
                head
        )
    }

    override fun onRefundDataReceived(beginRefundData: BeginRefundData) {
        // Saves first, so the refund view model already holds this screen's method and date when
        // navigation starts.
        saveRefundState()

        view?.navigateToRefundSummary(beginRefundData)
    }

    /**
     * For example, with lastUsedDate set but seasonDateStarted false, this returns null and the
     * stored date is ignored.
     */
    private fun getSelectedDate(): Calendar? = if (reducer.state.value.seasonDateStarted) reducer.state.value.lastUsedDate else null

    override fun showLoading(isLoading: Boolean) {
        goldCardSelected = isLoading
    }
}
