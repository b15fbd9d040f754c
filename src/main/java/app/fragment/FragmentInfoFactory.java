/*
 * Dagger factory that supplies PermissionFlow by passing the FragmentPermissionHandler from its
 * provider through FragmentModule.bindInfo. Because bindInfo returns its argument as is, the
 * permission flow is the handler object itself, resolved afresh on each get call.
 */
package app.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.permissions.FragmentPermissionHandler;
import app.permissions.PermissionFlow;

public final class FragmentInfoFactory implements Factory<PermissionFlow> {
    private final FragmentModule moduleInstance;

    private final Provider<FragmentPermissionHandler> inputProvider;

    public FragmentInfoFactory(FragmentModule module, Provider<FragmentPermissionHandler> inputProvider) {
        this.moduleInstance = module;
        this.inputProvider = inputProvider;
    }

    public static FragmentInfoFactory create(FragmentModule module, Provider<FragmentPermissionHandler> inputProvider) {
        return new FragmentInfoFactory(module, inputProvider);
    }

    public static PermissionFlow provideInstance(FragmentModule module, Provider<FragmentPermissionHandler> inputProvider) {
        return proxyProvide(module, inputProvider.get());
    }

    /**
     * A null here can only come from the handler provider, since bindInfo passes its input
     * straight back; checkNotNull then throws a NullPointerException.
     */
    public static PermissionFlow proxyProvide(FragmentModule module, FragmentPermissionHandler input) {
        return Preconditions.checkNotNull(module.bindInfo(input), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PermissionFlow get() {
        return provideInstance(this.moduleInstance, this.inputProvider);
    }
}
