package app.di.fragment2;

import app.permissions.FragmentPermissionHandler;
import app.permissions.PermissionFlow;
import daggerinternal.Checks;
import daggerinternal.DaggerFactory;
import inject.DaggerProvider;

/**
 * Exposes FragmentPermissionHandler under the PermissionFlow interface.
 */
public final class StateFactory implements DaggerFactory<PermissionFlow> {
    private final FragmentModule module;
    private final DaggerProvider<FragmentPermissionHandler> stateProvider;

    public StateFactory(FragmentModule fragmentModule, DaggerProvider<FragmentPermissionHandler> daggerProvider) {
        this.module = fragmentModule;
        this.stateProvider = daggerProvider;
    }

    public static StateFactory create(FragmentModule fragmentModule, DaggerProvider<FragmentPermissionHandler> daggerProvider) {
        return new StateFactory(fragmentModule, daggerProvider);
    }

    /**
     * Resolves the handler on each call; whether instances are shared depends on the provider's
     * scope.
     */
    public static PermissionFlow provideState(FragmentModule fragmentModule, DaggerProvider<FragmentPermissionHandler> daggerProvider) {
        return provideStateChecked(fragmentModule, daggerProvider.get());
    }

    /**
     * The module passes its argument through unchanged, so this fails only on a null from the
     * provider.
     */
    public static PermissionFlow provideStateChecked(FragmentModule fragmentModule, FragmentPermissionHandler fragmentPermissionHandler) {
        return Checks.checkNotNull(fragmentModule.provideState(fragmentPermissionHandler),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PermissionFlow get() {
        return provideState(this.module, this.stateProvider);
    }
}
