/*
 * Dagger module for the car park search screen that binds CarParkSearchTracker as RouteOptionsView
 * and supplies the hosting parent fragment as a MoreTabNavigator.
 */
package app.carpark

import app.analytics.carpark.CarParkSearchTracker
import app.analytics.carpark.RouteOptionsView
import app.carpark3.CarParkSearchFragment
import app.more.MoreTabNavigator
import dagger.Module
import dagger.Provides

@Module
class CarParkSearchModule(private val fragment: CarParkSearchFragment) {

    /**
     * Returns the injected tracker unchanged, so a request for RouteOptionsView gets whatever
     * instance Dagger builds for CarParkSearchTracker.
     */
    @Provides
    fun provideCarParkSearchAnalytics(carParkSearchAnalyticsImpl: CarParkSearchTracker): RouteOptionsView {
        return carParkSearchAnalyticsImpl
    }

    @Provides
    fun getMoreParentController(): MoreTabNavigator {
        // Throws ClassCastException unless this fragment is hosted inside a MoreTabNavigator
        // parent fragment.
        return fragment.parentFragment as MoreTabNavigator
    }
}
