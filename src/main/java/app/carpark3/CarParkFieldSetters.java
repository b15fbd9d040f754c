package app.carpark3;

import app.more.MoreTabNavigator;

/**
 * Field injectors; each one writes directly to a field of the fragment.
 */
public final class CarParkFieldSetters {
    public static void setNavigator(CarParkSearchFragment injectionTarget, MoreTabNavigator value) {
        // The navigator is stored in the fragment's mParent field.
        injectionTarget.mParent = value;
    }

    public static void setRouter(CarParkSearchFragment injectionTarget, CarParkSearchPresenter value) {
        injectionTarget.mPresenter = value;
    }
}
