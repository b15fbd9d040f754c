/*
 * Builds a SmartcardPresenterImpl from a RaldaVanView provider and an AppApi provider. create only
 * wraps the providers. get and newInstance resolve both providers on each call, so every presenter
 * is new and has its own subscription.
 */
package app.smartcard;

import api.AppApi;

import app.welvimex.RaldaVanView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartcardPresenterFactory implements Factory<SmartcardPresenterImpl> {

    private final Provider<RaldaVanView> viewProvider;
    private final Provider<AppApi> repositoryProvider;

    public SmartcardPresenterFactory(
            Provider<RaldaVanView> viewProvider,
            Provider<AppApi> repositoryProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SmartcardPresenterFactory create(
            Provider<RaldaVanView> viewProvider,
            Provider<AppApi> repositoryProvider) {
        return new SmartcardPresenterFactory(viewProvider, repositoryProvider);
    }

    public static SmartcardPresenterImpl newInstance(
            Provider<RaldaVanView> viewProvider,
            Provider<AppApi> repositoryProvider) {
        return new SmartcardPresenterImpl(viewProvider.get(), repositoryProvider.get());
    }

    @Override
    public SmartcardPresenterImpl get() {
        return newInstance(viewProvider, repositoryProvider);
    }
}
