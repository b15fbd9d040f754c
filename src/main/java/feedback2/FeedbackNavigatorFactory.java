/*
 * Creates a FeedbackNavigatorImpl from an ApptentiveClient and a Context, each taken from its
 * provider when get or provideInstance runs. There is no module step and no null check here; the
 * values go straight to the constructor.
 */
package feedback2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.feedback.ApptentiveClient;

public final class FeedbackNavigatorFactory implements Factory<FeedbackNavigatorImpl> {

    private final Provider<ApptentiveClient> launcherProvider;

    private final Provider<Context> contextProvider;

    public FeedbackNavigatorFactory(
            Provider<ApptentiveClient> launcherProvider, Provider<Context> contextProvider) {
        this.launcherProvider = launcherProvider;
        this.contextProvider = contextProvider;
    }

    public static FeedbackNavigatorFactory create(
            Provider<ApptentiveClient> launcherProvider, Provider<Context> contextProvider) {
        return new FeedbackNavigatorFactory(launcherProvider, contextProvider);
    }

    public static FeedbackNavigatorImpl provideInstance(
            Provider<ApptentiveClient> launcherProvider, Provider<Context> contextProvider) {
        // Both providers are asked per call, so each get builds a new navigator.
        return new FeedbackNavigatorImpl(launcherProvider.get(), contextProvider.get());
    }

    @Override
    public FeedbackNavigatorImpl get() {
        return provideInstance(launcherProvider, contextProvider);
    }
}
