/*
 * Supplies FeedbackPresenter instances for dependency injection. Construction happens in two
 * steps: the LoadingView goes through the constructor, then the TelriLioView is written into the
 * presenter's navigator field by FeedbackPresenterInjector. get() calls newInstance with the
 * stored providers, so both are resolved on each call.
 */
package feedback;

import app.tickets.loading.LoadingView;
import telrilio.TelriLioView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    private final Provider<LoadingView> listenerProvider;
    private final Provider<TelriLioView> navigatorProvider;

    public FeedbackPresenterFactory(Provider<LoadingView> listenerProvider, Provider<TelriLioView> navigatorProvider) {
        this.listenerProvider = listenerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static FeedbackPresenter newInstance(
            Provider<LoadingView> listenerProvider,
            Provider<TelriLioView> navigatorProvider
    ) {
        // The constructor takes only the listener; the navigator is set in the next step, so the
        // presenter briefly exists with a null navigator.
        FeedbackPresenter instance = new FeedbackPresenter(listenerProvider.get());
        // Field injection must follow construction because navigator is not a constructor
        // parameter.
        FeedbackPresenterInjector.injectNavigator(instance, navigatorProvider.get());
        return instance;
    }

    public static FeedbackPresenterFactory create(
            Provider<LoadingView> listenerProvider,
            Provider<TelriLioView> navigatorProvider
    ) {
        return new FeedbackPresenterFactory(listenerProvider, navigatorProvider);
    }

    @Override
    public FeedbackPresenter get() {
        return newInstance(this.listenerProvider, this.navigatorProvider);
    }
}
