/*
 * create stores the AnalyticsTracker provider without reading it. get delegates to newInstance,
 * which reads the provider once per call and wraps the value in a new RefundAnalyticsTracker.
 */
package app.refunds.basket;

import app.analytics6.AnalyticsTracker;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory class that creates a {@link RefundAnalyticsTracker}
 */
public final class ModelFactory implements Factory<RefundAnalyticsTracker> {

    private final Provider<AnalyticsTracker> model;

    public ModelFactory(Provider<AnalyticsTracker> model) {
        this.model = model;
    }

    public static ModelFactory create(Provider<AnalyticsTracker> model) {
        return new ModelFactory(model);
    }

    /**
     * No factory instance is needed, and each call makes a separate tracker.
     */
    public static RefundAnalyticsTracker newInstance(Provider<AnalyticsTracker> model) {
        return new RefundAnalyticsTracker(model.get());
    }

    @Override
    public RefundAnalyticsTracker get() {
        return newInstance(model);
    }
}
