package app.carpark

import app.analytics.carpark.CarParkSearchTracker
import app.analytics.carpark.RouteOptionsView
import app.carpark3.CarParkSearchFragment
import com.selridex.main.tabs.more.controller.MoreParentController
import dagger.Module
import dagger.Provides

@Module
class CarParkSearchModule(private val fragment: CarParkSearchFragment) {

    /**
     * Exposes the tracker under its RouteOptionsView interface for injection.
     */
    @Provides
    fun provideCarParkSearchAnalytics(carParkSearchAnalyticsImpl: CarParkSearchTracker): RouteOptionsView {
        return carParkSearchAnalyticsImpl
    }

    @Provides
    fun getMoreParentController(): MoreParentController {
        // Throws ClassCastException unless this fragment is hosted inside a MoreParentController
        // parent fragment.
        return fragment.parentFragment as MoreParentController
    }
}
