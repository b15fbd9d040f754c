package app.permissions;

import androidx.fragment.app.Fragment;

import app.di.DaggerFactory;
import app.inject.DaggerProvider;
import app.tracking.PermissionTracker;

/**
 * Builds a new FragmentPermissionHandler on every get() call from the current provider values.
 */
public final class FragmentPermissionHandlerFactory implements DaggerFactory<FragmentPermissionHandler> {
    private final DaggerProvider<Fragment> fragmentProvider;

    private final DaggerProvider<PermissionTracker> handlerProvider;

    public FragmentPermissionHandlerFactory(DaggerProvider<Fragment> fragmentProvider, DaggerProvider<PermissionTracker> handlerProvider) {
        this.fragmentProvider = fragmentProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public FragmentPermissionHandler get() {
        return newInstance(fragmentProvider, handlerProvider);
    }

    public static FragmentPermissionHandlerFactory create(DaggerProvider<Fragment> fragmentProvider, DaggerProvider<PermissionTracker> handlerProvider) {
        return new FragmentPermissionHandlerFactory(fragmentProvider, handlerProvider);
    }

    /**
     * Static form of get(); the fragment and tracker are read once for this one instance.
     */
    public static FragmentPermissionHandler newInstance(DaggerProvider<Fragment> fragmentProvider, DaggerProvider<PermissionTracker> handlerProvider) {
        return new FragmentPermissionHandler(fragmentProvider.get(), handlerProvider.get());
    }
}
