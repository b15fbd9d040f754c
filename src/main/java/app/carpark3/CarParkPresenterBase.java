/*
 * Abstract presenter base bound to CarParkView; it adds nothing beyond BasePresenter.
 */
package app.carpark3;

import app.styleable.BasePresenter;

public abstract class CarParkPresenterBase extends BasePresenter<CarParkView> {

}
