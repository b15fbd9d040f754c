/*
 * Supplies a WalletTicketListener from AppModule.provideView; get() calls the static provide,
 * which calls provideNonNull, so the instance-based and static paths give the same result.
 */
package app.di12;

import app.wallet4.WalletTicketListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppRouterFactory implements Factory<WalletTicketListener> {
  private final AppModule module;

  public AppRouterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WalletTicketListener get() {
    return provide(module);
  }

  public static AppRouterFactory create(AppModule module) {
    return new AppRouterFactory(module);
  }

  public static WalletTicketListener provide(AppModule instance) {
    return provideNonNull(instance);
  }

  public static WalletTicketListener provideNonNull(AppModule instance) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
