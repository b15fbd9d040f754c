/*
 * Dagger module that supplies an ElviRiaFragment's dependencies from the fragment instance it is
 * built with. The fragment itself serves as the ElviRiaView, and its context and activity are read
 * each time they are provided. The other provider methods bind injected concrete classes to the
 * interfaces their consumers ask for.
 */
package app.melberix

import android.content.Context
import app.delivery.DeliveryAnalytics
import app.delivery.DeliveryAnalyticsTracker
import app.log.Logger2
import app.elviria.DeliveryService
import app.elviria.ElviRiaFragment as ElviRiaPresentation
import app.garverex.ElviRiaCallbacks
import app.garverex.ElviRiaFragment
import app.garverex.ElviRiaView
import tracking.AnalyticsTracker as ApptentiveTracking
import tracking.ElviRiaTracker
import dagger.Module
import dagger.Provides
import ticket.delivery.presenter.PaymentProvider
import ticket.delivery.presenter.ElviRiaPresenter

@Module
class ElviRiaFragmentModule(private val fragment: ElviRiaFragment) {

    @Provides
    fun getParentActivity(): ElviRiaCallbacks? {
        // The safe cast yields null when the fragment is detached; an attached activity of another
        // type also yields null.
        val parent = fragment.activity as? ElviRiaCallbacks
        return if (parent != null) {
            parent
        } else {
            // A trace is logged and null is returned, so whatever injects ElviRiaCallbacks must
            // handle a nullable value.
            Logger2.trace("Parent of ElviRiaFragment is not a ElviRiaParent!")
            null
        }
    }

    @Provides
    fun getContext(): Context? = fragment.context

    @Provides
    fun provideNetworkManager(networkManager: ElviRiaPresenter): PaymentProvider {
        return networkManager
    }

    @Provides
    fun provideElviRiaAnalytics(elviRiaAnalytics: DeliveryAnalyticsTracker): DeliveryAnalytics {
        return elviRiaAnalytics
    }

    @Provides
    fun provideApptentiveTracking(apptentiveTracking: ElviRiaTracker): ApptentiveTracking {
        return apptentiveTracking
    }

    @Provides
    fun provideView(): ElviRiaView {
        return fragment
    }

    @Provides
    fun providePresentation(presentation: ElviRiaPresentation): DeliveryService {
        return presentation
    }
}
