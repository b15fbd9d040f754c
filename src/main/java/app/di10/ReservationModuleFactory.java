/*
 * Dagger factory for AdditionalOptionsPresenter: each get() pulls an
 * AdditionalOptionsPresenterImpl from the provider, passes it to
 * TravelcardModule.provideNetworkManager and rejects a null return. create and the constructor
 * only store the module and provider, so no instance is built until get() runs.
 */
package app.di10;

import app.options.AdditionalOptionsPresenter;
import app.options.AdditionalOptionsPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReservationModuleFactory implements Factory<AdditionalOptionsPresenter> {
    private final TravelcardModule module;
    private final Provider<AdditionalOptionsPresenterImpl> provider;

    public ReservationModuleFactory(TravelcardModule module,
                                    Provider<AdditionalOptionsPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ReservationModuleFactory create(TravelcardModule module,
                                                  Provider<AdditionalOptionsPresenterImpl> provider) {
        return new ReservationModuleFactory(module, provider);
    }

    /**
     * Static entry point used by get(). It resolves the implementation from the provider on every
     * call before delegating to provideNonNull.
     */
    public static AdditionalOptionsPresenter provideFromProvider(TravelcardModule module,
                                                                 Provider<AdditionalOptionsPresenterImpl> provider) {
        return provideNonNull(module, provider.get());
    }

    /**
     * The module's return value is checked, not the argument: a null from provideNetworkManager
     * throws with the quoted message.
     */
    public static AdditionalOptionsPresenter provideNonNull(TravelcardModule instance,
                                                            AdditionalOptionsPresenterImpl networkManager) {
        return Preconditions.checkNotNull(instance.provideNetworkManager(networkManager), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AdditionalOptionsPresenter get() {
        return provideFromProvider(module, provider);
    }
}
