/*
 * Builds RefundSelvoDorPresenter instances from three providers in Dagger's Factory form. Both get
 * and the static newInstance create a fresh presenter on every call: they pass a tracker and a
 * reducer to the constructor, then assign the RefundState through RefundSelvoDorPresenterInjector.
 */
package app.refunds.compose;

import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorPresenter;
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorReducer;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.refunds.RefundState;
import app.di.factory.RefundTracker;

public final class RefundSelvoDorPresenterFactory implements Factory<RefundSelvoDorPresenter> {
    private final Provider<RefundTracker> serviceProvider;

    private final Provider<RefundSelvoDorReducer> viewProvider;

    private final Provider<RefundState> routerProvider;

    public RefundSelvoDorPresenterFactory(Provider<RefundTracker> serviceProvider,
            Provider<RefundSelvoDorReducer> viewProvider,
            Provider<RefundState> routerProvider) {
        this.serviceProvider = serviceProvider;
        this.viewProvider = viewProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public RefundSelvoDorPresenter get() {
        // Delegates to the static path, so injected presenters and hand-built ones are assembled
        // the same way.
        return newInstance(serviceProvider, viewProvider, routerProvider);
    }

    public static RefundSelvoDorPresenterFactory create(Provider<RefundTracker> serviceProvider,
            Provider<RefundSelvoDorReducer> viewProvider,
            Provider<RefundState> routerProvider) {
        return new RefundSelvoDorPresenterFactory(serviceProvider, viewProvider, routerProvider);
    }

    public static RefundSelvoDorPresenter newInstance(Provider<RefundTracker> serviceProvider,
            Provider<RefundSelvoDorReducer> viewProvider,
            Provider<RefundState> routerProvider) {
        // Each provider is resolved on every call, so whether presenters share a tracker or a
        // reducer depends on how those providers are scoped.
        RefundSelvoDorPresenter instance = new RefundSelvoDorPresenter(serviceProvider.get(), viewProvider.get());

        // The state is set only after construction, so the constructor must not read
        // refundViewModel, which is still unset at that point.
        RefundSelvoDorPresenterInjector.injectRouter(instance, routerProvider.get());
        return instance;
    }
}
