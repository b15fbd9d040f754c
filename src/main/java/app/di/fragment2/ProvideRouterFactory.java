/*
 * Supplies a Router built from a RouterSource: get() reads the source from its provider and hands
 * it to FragmentModule.provideRouter, and the result goes to Checks.checkNotNull with the same
 * non-@Nullable message as the other factories.
 */
package app.di.fragment2;

import daggerinternal.Checks;
import daggerinternal.DaggerFactory;
import routing.Router;
import routing.RouterSource;
import inject.DaggerProvider;

public final class ProvideRouterFactory implements DaggerFactory<Router> {
    private final FragmentModule module;
    /**
     * Supplies the RouterSource that each get() turns into a Router.
     */
    private final DaggerProvider<RouterSource> sourceProvider;

    public ProvideRouterFactory(FragmentModule fragmentModule, DaggerProvider<RouterSource> daggerProvider) {
        this.module = fragmentModule;
        this.sourceProvider = daggerProvider;
    }

    public static ProvideRouterFactory create(FragmentModule fragmentModule, DaggerProvider<RouterSource> daggerProvider) {
        return new ProvideRouterFactory(fragmentModule, daggerProvider);
    }

    public static Router provideRouter(FragmentModule fragmentModule, DaggerProvider<RouterSource> daggerProvider) {
        // The source is fetched from the provider on each call, not at construction, so the router
        // is built from the source current at call time.
        return provideRouterChecked(fragmentModule, daggerProvider.get());
    }

    public static Router provideRouterChecked(FragmentModule fragmentModule, RouterSource routerSource) {
        return Checks.checkNotNull(fragmentModule.provideRouter(routerSource),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Router get() {
        return provideRouter(this.module, this.sourceProvider);
    }
}
