/*
 * Supplies PermissionFlow by taking a FragmentPermissionHandler from handlerProvider and handing
 * it to FragmentModule.providePermissionFlow, which returns the handler itself under the
 * interface. No instance is cached here, since each get() asks handlerProvider again. Whether
 * callers share one handler therefore depends on that provider.
 */
package app.injection.fragment;

import app.permissions.FragmentPermissionHandler;
import app.permissions.PermissionFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionFlowFactory implements Factory<PermissionFlow> {
  private final FragmentModule module;

  private final Provider<FragmentPermissionHandler> handlerProvider;

  public PermissionFlowFactory(FragmentModule module,
      Provider<FragmentPermissionHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  public static PermissionFlowFactory create(FragmentModule module,
      Provider<FragmentPermissionHandler> handlerProvider) {
    return new PermissionFlowFactory(module, handlerProvider);
  }

  public static PermissionFlow provideInstance(FragmentModule module,
      Provider<FragmentPermissionHandler> handlerProvider) {
    return provideNonNull(module, handlerProvider.get());
  }

  public static PermissionFlow provideNonNull(FragmentModule module,
      FragmentPermissionHandler handler) {
    // Rejects a null handler with NullPointerException and this message; the module passes its
    // argument straight through, so the check sees the provider's value.
    return Preconditions.checkNotNull(module.providePermissionFlow(handler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionFlow get() {
    return provideInstance(module, handlerProvider);
  }
}
