/*
 * Dagger factory that exposes the FragmentModule's map fragment as its BusDalreNiaMapView.
 */
package app.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.map.BusDalreNiaMapView;

public final class NavigatorFactory implements Factory<BusDalreNiaMapView> {
    private final FragmentModule moduleInstance;

    public NavigatorFactory(FragmentModule moduleInstance) {
        this.moduleInstance = moduleInstance;
    }

    public static NavigatorFactory create(FragmentModule module) {
        return new NavigatorFactory(module);
    }

    public static BusDalreNiaMapView provideInstance(FragmentModule module) {
        return proxyProvide(module);
    }

    /**
     * getNavigator returns the stored fragment itself, so this null check throws a
     * NullPointerException only when the module was constructed with a null fragment.
     */
    public static BusDalreNiaMapView proxyProvide(FragmentModule module) {
        return Preconditions.checkNotNull(module.getNavigator(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BusDalreNiaMapView get() {
        return provideInstance(this.moduleInstance);
    }
}
