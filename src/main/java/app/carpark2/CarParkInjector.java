/*
 * Writes the given presenter directly into a car park fragment's presenter field.
 */
package app.carpark2;

public final class CarParkInjector {

    public static void injectPresenter(CarParkFragment carParkFragment, CarParkPresenter presenter) {
        carParkFragment.presenter = presenter;
    }
}
