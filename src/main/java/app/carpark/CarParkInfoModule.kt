/*
 * Dagger module for the car park info screen that binds the CarParkInfoTracker implementation to
 * the RouteSelectionView type.
 */
package app.carpark

import app.analytics.carpark.CarParkInfoTracker
import app.analytics.carpark.RouteSelectionView
import app.carpark2.CarParkFragment

@dagger.Module
class CarParkInfoModule(private val fragment: CarParkFragment) {

    @dagger.Provides
    fun provideCarParkInfoAnalytics(carParkInfoAnalytics: CarParkInfoTracker): RouteSelectionView {
        return carParkInfoAnalytics
    }

}
