/*
 * Builds a CaltaTecTrackerImpl from a provider of the ApptentiveClient and a provider of the
 * Context. The constructor and create only store the providers. Each call to get or newInstance
 * resolves both providers again, so every call returns a new tracker, and nothing is cached here.
 */
package app.caltatec;

import android.content.Context;

import app.feedback.ApptentiveClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CaltaTecTrackerImpl_Factory implements Factory<CaltaTecTrackerImpl> {

    private final Provider<ApptentiveClient> analyticsProvider;
    private final Provider<Context> contextProvider;

    public CaltaTecTrackerImpl_Factory(
            Provider<ApptentiveClient> analyticsProvider,
            Provider<Context> contextProvider) {
        this.analyticsProvider = analyticsProvider;
        this.contextProvider = contextProvider;
    }

    public static CaltaTecTrackerImpl_Factory create(
            Provider<ApptentiveClient> analyticsProvider,
            Provider<Context> contextProvider) {
        return new CaltaTecTrackerImpl_Factory(analyticsProvider, contextProvider);
    }

    public static CaltaTecTrackerImpl newInstance(
            Provider<ApptentiveClient> analyticsProvider,
            Provider<Context> contextProvider) {
        return new CaltaTecTrackerImpl(analyticsProvider.get(), contextProvider.get());
    }

    @Override
    public CaltaTecTrackerImpl get() {
        // Delegates to newInstance, so the two ways of building stay identical.
        return newInstance(analyticsProvider, contextProvider);
    }
}
