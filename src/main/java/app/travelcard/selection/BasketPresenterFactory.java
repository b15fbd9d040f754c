/*
 * Dagger factory for TravelcardSelectionView that uses both constructor and field injection.
 * provideInstance builds the view with a BasketOptionsView, then passes it to
 * BasketPresenterInjector to set its FlavourProvider. get calls provideInstance with the stored
 * providers, so each call gives a new instance.
 */
package app.travelcard.selection;

import app.basket2.BasketOptionsView;

import app.config2.FlavourProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketPresenterFactory implements Factory<TravelcardSelectionView> {
    private final Provider<BasketOptionsView> basketProvider;
    private final Provider<FlavourProvider> optionsProvider;

    public BasketPresenterFactory(
            Provider<BasketOptionsView> basketProvider,
            Provider<FlavourProvider> optionsProvider
    ) {
        this.basketProvider = basketProvider;
        this.optionsProvider = optionsProvider;
    }

    public static TravelcardSelectionView provideInstance(
            Provider<BasketOptionsView> basketProvider,
            Provider<FlavourProvider> optionsProvider
    ) {
        TravelcardSelectionView instance = new TravelcardSelectionView(
                basketProvider.get());
        // This runs after construction, so the constructor cannot use flavourProvider; any code
        // that calls new TravelcardSelectionView directly must also call injectDependency.
        BasketPresenterInjector.injectDependency(instance, optionsProvider.get());
        return instance;
    }

    public static BasketPresenterFactory create(
            Provider<BasketOptionsView> basketProvider,
            Provider<FlavourProvider> optionsProvider
    ) {
        return new BasketPresenterFactory(basketProvider, optionsProvider);
    }

    @Override public TravelcardSelectionView get() {
        return provideInstance(basketProvider, optionsProvider);
    }
}
