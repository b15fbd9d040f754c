/*
 * Dagger factory that builds an ElviRiaTracker from an analytics client and an Android Context,
 * both held as providers until get resolves them through the static provideInstance.
 */
package tracking;

import android.content.Context;

import app.feedback.ApptentiveClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElviRiaTrackerFactory implements Factory<ElviRiaTracker> {
    private final Provider<ApptentiveClient> analyticsProvider;
    private final Provider<Context> contextProvider;

    public ElviRiaTrackerFactory(
            Provider<ApptentiveClient> analyticsProvider,
            Provider<Context> contextProvider
    ) {
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static ElviRiaTrackerFactory create(
            Provider<ApptentiveClient> analyticsProvider,
            Provider<Context> contextProvider
    ) {
        return new ElviRiaTrackerFactory(analyticsProvider, contextProvider);
    }

    public static ElviRiaTracker provideInstance(
            Provider<ApptentiveClient> analyticsProvider,
            Provider<Context> contextProvider
    ) {
        // Each call makes a new tracker, and the Context it keeps is whatever the Context provider
        // returns at that moment, so the binding decides that Context's lifetime.
        return new ElviRiaTracker(
                analyticsProvider.get(), contextProvider.get());
    }

    @Override public ElviRiaTracker get() {
        return provideInstance(analyticsProvider, contextProvider);
    }
}
