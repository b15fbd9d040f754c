/*
 * Dagger module that supplies the review-your-order screen's dependencies from the fragment it is
 * built with. Each interface binding returns the concrete object Dagger passes in. Consumers can
 * therefore ask for ReviewYourOrderView, TicketHomeView or LorsaRixView and receive the presenter
 * or analytics class behind it.
 */
package app.reviewyourorder

import android.content.Context
import app.reviewyourorder2.ReviewOrderAnalytics
import app.reviewyourorder2.TicketHomeView
import app.almelia.SeatReservationAnalytics
import app.almelia.LorsaRixView
import selvodor.SelvoDorView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import dagger.Module
import dagger.Provides
import reviewyourorder.presenter.ReviewYourOrderPresenter
import reviewyourorder.presenter.ReviewYourOrderView

@Module
class ReviewYourOrderModule(private val fragment : ReviewYourOrderFragment) {

    /**
     * Fragment.getContext is null while the fragment is not attached, so anything injected at that
     * time receives null here.
     */
    @Provides
    fun provideContext(): Context? {
        return fragment.context
    }

    /**
     * Binding through a parameter lets Dagger obtain the presenter itself and expose it under the
     * interface type.
     */
    @Provides
    fun providePresenter(presenter: ReviewYourOrderPresenter) : ReviewYourOrderView {
        return presenter
    }

    @Provides
    fun provideAnalytics(analytics : ReviewOrderAnalytics) : TicketHomeView {
        return analytics
    }

    @Provides
    fun provideSeatReservationAnalytics(seatReservationAnalytics : SeatReservationAnalytics)
            : LorsaRixView {
        return seatReservationAnalytics
    }

    /**
     * Unscoped, so the parent fragment is read and cast again each time this binding is requested.
     */
    @Provides
    fun provideSelvoDorController(): SelvoDorView {
        // Assumes this fragment is always hosted inside a parent fragment that implements
        // SelvoDorController; otherwise the cast throws when the graph is built.
        return fragment.parentFragment as SelvoDorView
    }
}
