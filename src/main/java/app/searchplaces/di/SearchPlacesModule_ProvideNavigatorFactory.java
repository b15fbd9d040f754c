/*
 * Dagger factory that supplies JourneyTipHandler through SearchPlacesModule.provideNavigator.
 * get() calls provideInstance, which obtains a JourneyTipHandlerImpl from its provider and passes
 * it with the module to proxyProvideNavigator.
 */
package app.searchplaces.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import journey.planning.JourneyTipHandler;
import journey.planning.JourneyTipHandlerImpl;

public final class SearchPlacesModule_ProvideNavigatorFactory implements Factory<JourneyTipHandler> {
    private final SearchPlacesModule module;
    private final Provider<JourneyTipHandlerImpl> implProvider;

    public SearchPlacesModule_ProvideNavigatorFactory(SearchPlacesModule module, Provider<JourneyTipHandlerImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static SearchPlacesModule_ProvideNavigatorFactory create(SearchPlacesModule module, Provider<JourneyTipHandlerImpl> implProvider) {
        return new SearchPlacesModule_ProvideNavigatorFactory(module, implProvider);
    }

    public static JourneyTipHandler proxyProvideNavigator(SearchPlacesModule instance, JourneyTipHandlerImpl impl) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message; otherwise the value passes through.
        return dagger.internal.Preconditions.checkNotNull(instance.provideNavigator(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static JourneyTipHandler provideInstance(SearchPlacesModule module, Provider<JourneyTipHandlerImpl> implProvider) {
        // The implementation provider is asked afresh every time get() runs.
        return proxyProvideNavigator(module, implProvider.get());
    }

    @Override
    public JourneyTipHandler get() {
        return provideInstance(module, implProvider);
    }
}
