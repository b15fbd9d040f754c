/*
 * Dagger factory for AdditionalOptionsPresenterImpl. Each get reads the view and the AppApi from
 * their providers and builds a new presenter, so nothing is resolved when the factory itself is
 * created.
 */
package app.options;

import api.AppApi;

import app.basket2.BasketOptionsView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdditionalOptionsPresenterFactory implements Factory<AdditionalOptionsPresenterImpl> {
    private final Provider<BasketOptionsView> viewProvider;

    private final Provider<AppApi> repositoryProvider;

    public AdditionalOptionsPresenterFactory(Provider<BasketOptionsView> viewProvider,
            Provider<AppApi> repositoryProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static AdditionalOptionsPresenterFactory create(Provider<BasketOptionsView> viewProvider,
            Provider<AppApi> repositoryProvider) {
        return new AdditionalOptionsPresenterFactory(viewProvider, repositoryProvider);
    }

    public static AdditionalOptionsPresenterImpl newInstance(Provider<BasketOptionsView> viewProvider,
            Provider<AppApi> repositoryProvider) {
        // The presenter's constructor takes an OptionsView, so the BasketOptionsView given here is
        // the screen that receives the loaded options and the errors.
        return new AdditionalOptionsPresenterImpl(viewProvider.get(), repositoryProvider.get());
    }

    @Override
    public AdditionalOptionsPresenterImpl get() {
        return newInstance(viewProvider, repositoryProvider);
    }
}
