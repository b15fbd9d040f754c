/*
 * Declares a single inject method whose target is a CarParkSearchFragment.
 */
package app.carpark;

import app.carpark3.CarParkSearchFragment;

public interface ContractInjector {
    void inject(CarParkSearchFragment target);
}
