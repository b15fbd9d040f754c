/*
 * Declares a single inject method whose target is a CarParkFragment.
 */
package app.carpark;

import app.carpark2.CarParkFragment;

public interface ProviderComponent {
    void inject(CarParkFragment target);
}
