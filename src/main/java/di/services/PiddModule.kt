/*
 * Builds the presenter for the departure board screen. The use case and analytics store come from
 * the Koin container, reached through the App's sdkHandle, and the mapper is passed in ready-made.
 */
package di.services

import android.content.Context
import app.ticketui.DepartureBoardMapper
import app.dashboard3.JourneyPlannerView
import app.injection4.BookingService
import app.injection4.JourneyDetailFactory
import app.repository.ItemProvider
import com.selridex.app.App
import pidd.tracking.ActionsStore

class PiddModule(
        private val fragment: JourneyDetailFactory
) {
    fun providePiddPresenter(
            getPiddByIdUseCase: ItemProvider,
            piddResponseMapper: DepartureBoardMapper,
            piddAnalytics: ActionsStore
    ): BookingService {
        // Named arguments pin each dependency to its parameter, so reordering the constructor
        // cannot swap them.
        return BookingService(
                getPiddByIdUseCase = getPiddByIdUseCase,
                piddResponseMapper = piddResponseMapper,
                piddAnalytics = piddAnalytics
        )
    }

    fun provideGetPiddByIdUseCase(context: Context): ItemProvider {
        // The context must be the App instance itself; an Activity or any other context fails this
        // cast.
        return (context as App).sdkHandle.koin.get<ItemProvider>()
    }

    fun provideParentController(): JourneyPlannerView {
        // The parent fragment must be a JourneyPlannerView; any other type, or null, fails the cast
        // at runtime.
        return fragment.parentFragment as JourneyPlannerView
    }

    fun providePiddAnalytics(context: Context): ActionsStore {
        // Resolved the same way as the use case, so it needs the same App context.
        return (context as App).sdkHandle.koin.get<ActionsStore>()
    }
}
