/*
 * Dagger factory for CardDetailsPresenter: create stores the AnalyticsTracker provider, and each
 * get or newInstance call reads it once and builds a new presenter.
 */
package app.wallet2;

import app.analytics6.AnalyticsTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CardDetailsPresenterFactory implements Factory<CardDetailsPresenter> {

    private final Provider<AnalyticsTracker> model;

    public CardDetailsPresenterFactory(Provider<AnalyticsTracker> model) {
        this.model = model;
    }

    public static CardDetailsPresenterFactory create(Provider<AnalyticsTracker> model) {
        return new CardDetailsPresenterFactory(model);
    }

    /**
     * Static, so a presenter can be built from a provider without a factory instance.
     */
    public static CardDetailsPresenter newInstance(Provider<AnalyticsTracker> model) {
        return new CardDetailsPresenter(model.get());
    }

    @Override
    public CardDetailsPresenter get() {
        return newInstance(model);
    }
}
