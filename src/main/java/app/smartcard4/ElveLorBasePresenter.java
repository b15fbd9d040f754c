package app.smartcard4;

import app.styleable.BasePresenter;

/**
 * Binds the base presenter to ElveLorView so subclasses only add order logic.
 */
public abstract class ElveLorBasePresenter extends BasePresenter<ElveLorView> {
}
