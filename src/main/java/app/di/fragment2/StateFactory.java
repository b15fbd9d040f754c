/*
 * Supplies the PermissionFlow binding: get() obtains a FragmentPermissionHandler from its provider
 * and passes it through FragmentModule.provideState, which returns the same object typed as
 * PermissionFlow, before the null check in provideStateChecked.
 */
package app.di.fragment2;

import app.permissions.FragmentPermissionHandler;
import app.permissions.PermissionFlow;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StateFactory implements Factory<PermissionFlow> {
    private final FragmentModule module;
    /**
     * Supplies the handler that is read on each get(); this factory adds no caching.
     */
    private final Provider<FragmentPermissionHandler> stateProvider;

    public StateFactory(FragmentModule fragmentModule, Provider<FragmentPermissionHandler> daggerProvider) {
        this.module = fragmentModule;
        this.stateProvider = daggerProvider;
    }

    public static StateFactory create(FragmentModule fragmentModule, Provider<FragmentPermissionHandler> daggerProvider) {
        return new StateFactory(fragmentModule, daggerProvider);
    }

    public static PermissionFlow provideState(FragmentModule fragmentModule, Provider<FragmentPermissionHandler> daggerProvider) {
        return provideStateChecked(fragmentModule, daggerProvider.get());
    }

    public static PermissionFlow provideStateChecked(FragmentModule fragmentModule, FragmentPermissionHandler fragmentPermissionHandler) {
        // provideState returns its argument, so this throws only when the handler provider yields
        // null.
        return Preconditions.checkNotNull(fragmentModule.provideState(fragmentPermissionHandler),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PermissionFlow get() {
        return provideState(this.module, this.stateProvider);
    }
}
