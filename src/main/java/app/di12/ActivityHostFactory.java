/*
 * Supplies the WalletView for injection: get() calls the static provide, which calls
 * provideNonNull, which null-checks FragmentModule.getHost, the wrapped WalletFragment itself.
 */
package app.di12;

import app.wallet4.WalletView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityHostFactory implements Factory<WalletView> {
  private final FragmentModule module;

  public ActivityHostFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public WalletView get() {
    return provide(module);
  }

  public static ActivityHostFactory create(FragmentModule module) {
    return new ActivityHostFactory(module);
  }

  public static WalletView provide(FragmentModule instance) {
    return provideNonNull(instance);
  }

  public static WalletView provideNonNull(FragmentModule instance) {
    // Throws NullPointerException with this message only if the module was built with a null
    // fragment.
    return Preconditions.checkNotNull(instance.getHost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
