/*
 * Records review-your-order interactions as analytics events, implementing TicketHomeView so that
 * callers trigger tracking by invoking view methods. Most methods send one fixed event with
 * hardcoded category, action and label strings through the analytics tracker; the event text, not
 * the method name, tells what each one records. launchTicketScreen logs a named Apptentive event
 * instead, and trackAnalytics forwards a server-supplied BackendAnalytics through
 * analyticsManager. No state is kept between calls, so the methods can be called in any order and
 * any number of times.
 */
package app.reviewyourorder2

import android.content.Context
import app.analytics6.AnalyticsTracker
import app.analytics.event.AnalyticsEvent
import app.analytics.event.ScreenViewEvent
import app.constraint.AnalyticsHelper
import app.feedback.ApptentiveClient
import com.selridex.app.model.analytics.BackendAnalytics
import javax.inject.Inject

/**
 * Two AnalyticsTracker instances are injected: in this class analyticsManager is used only by
 * trackAnalytics, while analytics sends all the fixed events.
 */
class ReviewOrderAnalytics @Inject constructor(
    private val analyticsManager: AnalyticsTracker,
    private val analytics: AnalyticsTracker,
    private val apptentive: ApptentiveClient
) : TicketHomeView {

    /**
     * Screen view named review_your_order; nothing here stops it from being sent again on repeated
     * calls.
     */
    override fun trackScreen() {
        analytics.trackScreenView(ScreenViewEvent.builder().setScreenName("review_your_order").build())
    }

    /**
     * TravelCard change taps go under their own Travelcard category rather than Review your order.
     */
    override fun showDiscounts() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Travelcard in review your order screen").setAction("Click to change TravelCard from review order").setLabel("Button to change TravelCard from review order").build())
    }

    /**
     * Payment-method selection events are spread across methods: PayPal here, credit card in
     * showError and Google Pay in showSeasonTickets.
     */
    override fun showSummary() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Tap to select paypal payment method").setLabel("Button to select paypal payment method").build())
    }

    /**
     * Cancellation events per payment method: PayPal here, credit card in showCancelled and Google
     * Pay in hideLoading.
     */
    override fun showFares() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Return to review order following cancelled PayPal transaction").setLabel("PayPal transaction cancelled").build())
    }

    override fun showError() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Tap to select credit card payment method").setLabel("Button to select credit card payment method").build())
    }

    /**
     * Failure events per payment method: Google Pay here, credit card in showRetry and PayPal in
     * showTimePicker.
     */
    override fun showSearchResults() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Communicate payment failure following unsuccessful google pay transaction").setLabel("Google pay transaction failure").build())
    }

    override fun showCancelled() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Return to review order following cancelled credit card transaction").setLabel("Credit card transaction cancelled").build())
    }

    override fun showBasketUpdated()
    {
        // Success events per payment method: PayPal here, Google Pay in showTicketTypes and credit
        // card in showDatePicker.
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Show booking confirmation following successful PayPal transaction").setLabel("PayPal transaction success").build())
    }

    override fun showTicketTypes() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Show booking confirmation following successful google pay transaction").setLabel("Google pay transaction success").build())
    }

    /**
     * Changes to the seat, bike (showNetworkError), delivery (showEmptyState) and CaltaRen
     * (showAddToBasket) options each use a category named after that option rather than Review
     * your order.
     */
    override fun showTicketDetails() {
       analytics.trackEvent(AnalyticsEvent.builder().setCategory("Seat reservation in review your order screen").setAction("Click to change seat reservation from review order").setLabel("Button to change seat reservation").build())
    }

    override fun showOffers() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Click to sign in to purchase from review order").setLabel("Button to sign in from review order").build())
    }

    override fun showNetworkError() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Bike reservation in review your order screen").setAction("Click to change bike reservation from review order").setLabel("Button to change bike reservation").build())
    }

    /**
     * Unlike the other view methods, this one goes to Apptentive rather than the analytics tracker
     * and needs a Context for the call.
     */
    override fun launchTicketScreen(context: Context) {
        apptentive.logEvent(context, "reviewYourOrderOpened")
    }

    override fun clearSelection() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Click to service summary from review order").setLabel("Button to navigate to service summary from review order").build())
    }

    override fun showRetry() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Communicate payment failure following unsuccessful credit card transaction").setLabel("Credit card transaction failure").build())
    }

    override fun showAddToBasket() {
        // Uses the CaltaRen category.
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("CaltaRen option inside review your order screen").setAction("Click to change CaltaRen from review order").setLabel("Button to change CaltaRen from review order").build())
    }

    override fun showDatePicker() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Show booking confirmation following successful credit card transaction").setLabel("Credit card transaction success").build())
    }

    override fun showEmptyState() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Delivery option in review your order screen").setAction("Click to change delivery option from review order").setLabel("Button to change delivery option").build())
    }

    override fun showPassengerPicker() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Navigate to payment page from review order").setLabel("Open payment webview page from review order").build())
    }

    override fun showTimePicker() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Communicate payment failure following unsuccessful PayPal transaction").setLabel("PayPal transaction failure").build())
    }

    /**
     * This is the only event here built without a label; it reports a basket-info error.
     */
    override fun showLoading() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Review your basket info error occurred").build())
    }

    override fun showBrarozaList() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Click to register here from review order").setLabel("Button to navigate to registration screen from review order").build())
    }

    override fun showSeasonTickets() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Tap to select google pay payment method").setLabel("Button to select google pay payment method").build());
    }

    override fun hideLoading() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Return to review order following cancelled google pay transaction").setLabel("Google pay transaction cancelled").build())
    }

    override fun showConfirmation() {
        analytics.trackEvent(AnalyticsEvent.builder().setCategory("Review your order").setAction("Click to ticket details from review order").setLabel("Button to navigate to ticket details from review order").build())
    }

    /**
     * The parameter shadows the analytics field, so every analytics reference inside this method
     * means the BackendAnalytics argument, and the event goes out through analyticsManager.
     */
    override fun trackAnalytics(analytics: BackendAnalytics?) {
        // The block works on non-null category, action, label and parameters, since parameters is
        // used there without a null check. Each parameter becomes a map entry, with a null value
        // turned into an empty string, and associate keeps the last value for a repeated key:
        // entries (seat, 12A) and (seat, null) give {seat=""}.
        AnalyticsHelper.safeLet(analytics?.eventCategory, analytics?.eventAction, analytics?.eventLabel, analytics?.eventParameters) { category, action, label, parameters ->

            val analyticsParams = parameters.associate { it.key to (it.value ?: "") }.toMap()
            analyticsManager.trackEvent(AnalyticsEvent.builder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setParams(analyticsParams)
                .build())
        }
    }

}
