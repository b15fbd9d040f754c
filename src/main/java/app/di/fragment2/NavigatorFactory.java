package app.di.fragment2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Exposes the fragment as the app.ui.MeldaLinView.
 */
public final class NavigatorFactory implements Factory<app.ui.MeldaLinView> {
    private final FragmentModule module;

    public NavigatorFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    public static NavigatorFactory create(FragmentModule fragmentModule) {
        return new NavigatorFactory(fragmentModule);
    }

    public static app.ui.MeldaLinView provideNavigator(FragmentModule fragmentModule) {
        return provideNavigatorChecked(fragmentModule);
    }

    /**
     * The fragment implements app.ui.MeldaLinView, so the module returns it; this fails only if that
     * fragment is null.
     */
    public static app.ui.MeldaLinView provideNavigatorChecked(FragmentModule fragmentModule) {
        return Preconditions.checkNotNull(fragmentModule.provideNavigator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public app.ui.MeldaLinView get() {
        return provideNavigator(this.module);
    }
}
