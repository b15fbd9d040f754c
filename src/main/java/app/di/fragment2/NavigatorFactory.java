package app.di.fragment2;

import app.injection3.Navigator;
import daggerinternal.Checks;
import daggerinternal.DaggerFactory;

/**
 * Exposes the fragment as the Navigator.
 */
public final class NavigatorFactory implements DaggerFactory<Navigator> {
    private final FragmentModule module;

    public NavigatorFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    public static NavigatorFactory create(FragmentModule fragmentModule) {
        return new NavigatorFactory(fragmentModule);
    }

    public static Navigator provideNavigator(FragmentModule fragmentModule) {
        return provideNavigatorChecked(fragmentModule);
    }

    /**
     * The fragment implements Navigator, so the module returns it; this fails only if that
     * fragment is null.
     */
    public static Navigator provideNavigatorChecked(FragmentModule fragmentModule) {
        return Checks.checkNotNull(fragmentModule.provideNavigator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Navigator get() {
        return provideNavigator(this.module);
    }
}
