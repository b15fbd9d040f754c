/*
 * Supplies a TabNavigatorContract by reading a TabNavigator from its provider and handing it to
 * the module's providePelvoNor, which returns it unchanged as the interface. get resolves the
 * provider anew each time, and providePelvoNorOrThrow turns a null result into a
 * NullPointerException with the given message.
 */
package app.inject.module;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.tabs.TabNavigator;
import tabs.TabNavigatorContract;

public final class ActivityModule_ProvidePelvoNorFactory
        implements Factory<TabNavigatorContract> {
    private final ActivityModule module;
    private final Provider<TabNavigator> navigatorProvider;

    public ActivityModule_ProvidePelvoNorFactory(ActivityModule module,
                                                      Provider<TabNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public TabNavigatorContract get() {
        return providePelvoNor(module, navigatorProvider);
    }

    public static ActivityModule_ProvidePelvoNorFactory create(ActivityModule module,
                                                                    Provider<TabNavigator> navigatorProvider) {
        return new ActivityModule_ProvidePelvoNorFactory(module, navigatorProvider);
    }

    public static TabNavigatorContract providePelvoNor(
            ActivityModule instance, Provider<TabNavigator> navigatorProvider) {
        // The provider is resolved before the module call, so providePelvoNorOrThrow only ever
        // receives the concrete navigator.
        return providePelvoNorOrThrow(instance, navigatorProvider.get());
    }

    public static TabNavigatorContract providePelvoNorOrThrow(ActivityModule instance,
                                                                   TabNavigator navigator) {
        // checkNotNull returns its argument when that argument is non-null, so a valid navigator
        // passes through untouched.
        return Preconditions.checkNotNull(
                instance.providePelvoNor(navigator),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
