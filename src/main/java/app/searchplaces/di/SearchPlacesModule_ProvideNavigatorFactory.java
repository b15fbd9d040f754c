package app.searchplaces.di;

import d10.d_2;
import f20.a_2;
import journey.planning.JourneyTipHandler;
import journey.planning.JourneyTipHandlerImpl;

/**
 * Provides JourneyTipHandler by passing the resolved JourneyTipHandlerImpl through the module.
 */
public final class SearchPlacesModule_ProvideNavigatorFactory implements d_2<JourneyTipHandler> {
    private final SearchPlacesModule module;
    private final a_2<JourneyTipHandlerImpl> implProvider;

    public SearchPlacesModule_ProvideNavigatorFactory(SearchPlacesModule module, a_2<JourneyTipHandlerImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static SearchPlacesModule_ProvideNavigatorFactory create(SearchPlacesModule module, a_2<JourneyTipHandlerImpl> implProvider) {
        return new SearchPlacesModule_ProvideNavigatorFactory(module, implProvider);
    }

    public static JourneyTipHandler proxyProvideNavigator(SearchPlacesModule instance, JourneyTipHandlerImpl impl) {
        // A null handler from the module fails here rather than reaching the injected field.
        return d10.g_2.c(instance.provideNavigator(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static JourneyTipHandler provideInstance(SearchPlacesModule module, a_2<JourneyTipHandlerImpl> implProvider) {
        // The implementation is fetched from its provider on every call.
        return proxyProvideNavigator(module, implProvider.get());
    }

    @Override
    public JourneyTipHandler get() {
        return provideInstance(module, implProvider);
    }
}
