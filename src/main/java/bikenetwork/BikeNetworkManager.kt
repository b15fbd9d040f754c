/*
 * Runs the reservation call on the IO scheduler and delivers its result on the main thread. It
 * keeps the subscription, so a new request or cancel drops the one still pending.
 */
package bikenetwork

import api.AppApi
import app.belvador.VellaTiaView
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import reservation.ReservationView

/** Sends the bike-space reservation of a basket's trip and hands the answer to the bike screen. */
class BikeNetworkManager(private val view: VellaTiaView, private val api: AppApi) : ReservationView {

    private var subscription: Disposable? = null

    override fun makeReservation(ticketIndex: Int, makeReservationRequest: MakeReservationRequest) {
        // The earlier request is disposed first, so only the latest request's answer or error
        // reaches the view.
        subscription?.dispose()
        subscription = api.makeReservation(ticketIndex, makeReservationRequest).failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showReservationResult(it.data) }, {
                // User-friendly errors go to their own view method, and any other error shows its
                // message, or an empty string when it has none.
                if (it is UserFriendlyException) view.showUserError(it) else view.showMessage(it.message ?: "")
            })
    }

    override fun cancel() {
        subscription?.dispose()
        subscription = null
    }
}
