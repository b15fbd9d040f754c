/*
 * Dagger factory that builds a FragmentPermissionHandler from a Fragment provider and a
 * PermissionTracker provider.
 */
package app.permissions;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.tracking.PermissionTracker;

public final class FragmentPermissionHandlerFactory implements Factory<FragmentPermissionHandler> {
    private final Provider<Fragment> fragmentProvider;

    /**
     * Supplies the PermissionTracker handed to each new handler.
     */
    private final Provider<PermissionTracker> handlerProvider;

    public FragmentPermissionHandlerFactory(Provider<Fragment> fragmentProvider, Provider<PermissionTracker> handlerProvider) {
        this.fragmentProvider = fragmentProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public FragmentPermissionHandler get() {
        // Delegates to newInstance so the instance and static creation paths construct handlers
        // the same way.
        return newInstance(fragmentProvider, handlerProvider);
    }

    public static FragmentPermissionHandlerFactory create(Provider<Fragment> fragmentProvider, Provider<PermissionTracker> handlerProvider) {
        return new FragmentPermissionHandlerFactory(fragmentProvider, handlerProvider);
    }

    public static FragmentPermissionHandler newInstance(Provider<Fragment> fragmentProvider, Provider<PermissionTracker> handlerProvider) {
        // Both providers are queried on every call, and a new handler is constructed each time.
        return new FragmentPermissionHandler(fragmentProvider.get(), handlerProvider.get());
    }
}
