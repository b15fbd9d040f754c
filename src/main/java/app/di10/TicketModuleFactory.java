/*
 * Dagger factory producing the BasketView: get() takes a TravelcardSelectionView from the provider
 * and passes it to TravelcardModule.providePresentation, whose result must be non-null. Nothing is
 * resolved at construction, and the provider is read each time get() is called.
 */
package app.di10;

import app.travelcard.selection.BasketView;
import app.travelcard.selection.TravelcardSelectionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketModuleFactory implements Factory<BasketView> {
    private final TravelcardModule module;
    private final Provider<TravelcardSelectionView> provider;

    public TicketModuleFactory(TravelcardModule module, Provider<TravelcardSelectionView> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Same as the constructor; the parameter named presentation becomes the stored provider.
     */
    public static TicketModuleFactory create(TravelcardModule module,
                                             Provider<TravelcardSelectionView> presentation) {
        return new TicketModuleFactory(module, presentation);
    }

    public static BasketView provideFromProvider(TravelcardModule module,
                                                 Provider<TravelcardSelectionView> provider) {
        return provideNonNull(module, provider.get());
    }

    /**
     * Throws with the quoted message if providePresentation returns null, so get() never yields
     * null.
     */
    public static BasketView provideNonNull(TravelcardModule instance, TravelcardSelectionView presentation) {
        return Preconditions.checkNotNull(instance.providePresentation(presentation), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BasketView get() {
        return provideFromProvider(module, provider);
    }
}
