package app.wallet2;

import app.analytics6.AnalyticsTracker;

import app.di.DaggerFactory;
import app.di.DaggerProvider;

/**
 * Builds a CardDetailsPresenter, resolving the tracker from the provider on each call.
 */
public final class CardDetailsPresenterFactory implements DaggerFactory<CardDetailsPresenter> {

    private final DaggerProvider<AnalyticsTracker> model;

    public CardDetailsPresenterFactory(DaggerProvider<AnalyticsTracker> model) {
        this.model = model;
    }

    public static CardDetailsPresenterFactory create(DaggerProvider<AnalyticsTracker> model) {
        return new CardDetailsPresenterFactory(model);
    }

    public static CardDetailsPresenter newInstance(DaggerProvider<AnalyticsTracker> model) {
        return new CardDetailsPresenter(model.get());
    }

    @Override
    public CardDetailsPresenter get() {
        // Each call returns a new presenter with no shared state.
        return newInstance(model);
    }
}
