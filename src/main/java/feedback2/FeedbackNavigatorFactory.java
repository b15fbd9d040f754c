package feedback2;

import android.content.Context;

import d10.d_2;

import f20.a_2;

import app.feedback.ApptentiveClient;

/**
 * Provider for FeedbackNavigatorImpl that builds a new instance on every get().
 */
public final class FeedbackNavigatorFactory implements d_2<FeedbackNavigatorImpl> {

    private final a_2<ApptentiveClient> launcherProvider;

    private final a_2<Context> contextProvider;

    public FeedbackNavigatorFactory(
            a_2<ApptentiveClient> launcherProvider, a_2<Context> contextProvider) {
        this.launcherProvider = launcherProvider;
        this.contextProvider = contextProvider;
    }

    public static FeedbackNavigatorFactory create(
            a_2<ApptentiveClient> launcherProvider, a_2<Context> contextProvider) {
        return new FeedbackNavigatorFactory(launcherProvider, contextProvider);
    }

    /**
     * Both providers are queried on each call, so the navigator receives whatever launcher and
     * context they supply at that moment.
     */
    public static FeedbackNavigatorImpl provideInstance(
            a_2<ApptentiveClient> launcherProvider, a_2<Context> contextProvider) {
        return new FeedbackNavigatorImpl(launcherProvider.get(), contextProvider.get());
    }

    @Override
    public FeedbackNavigatorImpl get() {
        return provideInstance(launcherProvider, contextProvider);
    }
}
