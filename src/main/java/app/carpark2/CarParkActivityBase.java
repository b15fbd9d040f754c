package app.carpark2;

import app.styleable.BasePresenter;

/**
 * Base presenter for the car park view.
 */
public abstract class CarParkActivityBase extends BasePresenter<CarParkView> {
}
