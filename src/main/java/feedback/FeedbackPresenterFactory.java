package feedback;

import app.tickets.loading.LoadingView;
import telrilio.TelriLioView;
import app.searchlocations.di.DaggerFactory;
import providers.DaggerProvider;

/**
 * Builds a new presenter on each get() with constructor and field injection.
 */
public final class FeedbackPresenterFactory implements DaggerFactory<FeedbackPresenter> {
    private final DaggerProvider<LoadingView> listenerProvider;
    private final DaggerProvider<TelriLioView> navigatorProvider;

    public FeedbackPresenterFactory(DaggerProvider<LoadingView> listenerProvider, DaggerProvider<TelriLioView> navigatorProvider) {
        this.listenerProvider = listenerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static FeedbackPresenter newInstance(
            DaggerProvider<LoadingView> listenerProvider,
            DaggerProvider<TelriLioView> navigatorProvider
    ) {
        // The listener goes through the constructor; the navigator must be injected straight
        // after, before the presenter is used.
        FeedbackPresenter instance = new FeedbackPresenter(listenerProvider.get());
        FeedbackPresenterInjector.injectNavigator(instance, navigatorProvider.get());
        return instance;
    }

    public static FeedbackPresenterFactory create(
            DaggerProvider<LoadingView> listenerProvider,
            DaggerProvider<TelriLioView> navigatorProvider
    ) {
        return new FeedbackPresenterFactory(listenerProvider, navigatorProvider);
    }

    @Override
    public FeedbackPresenter get() {
        return newInstance(this.listenerProvider, this.navigatorProvider);
    }
}
