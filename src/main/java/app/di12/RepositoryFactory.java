/*
 * Routes the provider's value through FragmentModule.provideRepository, which returns its argument
 * typed as the interface. The chain runs get() into the static provide, which calls the provider
 * on each invocation, then into provideNonNull for the module call and null check. The static
 * create and provide let callers use the binding with or without a factory instance.
 */
package app.di12;

import app.wallet3.TicketWalletRepository;
import app.wallet3.TicketWalletRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out TicketWalletRepository by passing through the TicketWalletRepositoryImpl implementation
 * from the supplied provider.
 */
public final class RepositoryFactory implements Factory<TicketWalletRepository> {
  private final FragmentModule module;

  private final Provider<TicketWalletRepositoryImpl> repositoryConfigProvider;

  public RepositoryFactory(FragmentModule module,
      Provider<TicketWalletRepositoryImpl> repositoryConfigProvider) {
    this.module = module;
    this.repositoryConfigProvider = repositoryConfigProvider;
  }

  @Override
  public TicketWalletRepository get() {
    return provide(module, repositoryConfigProvider);
  }

  public static RepositoryFactory create(FragmentModule module,
      Provider<TicketWalletRepositoryImpl> repositoryConfigProvider) {
    return new RepositoryFactory(module, repositoryConfigProvider);
  }

  public static TicketWalletRepository provide(FragmentModule instance,
      Provider<TicketWalletRepositoryImpl> repositoryConfigProvider) {
    return provideNonNull(instance, repositoryConfigProvider.get());
  }

  public static TicketWalletRepository provideNonNull(FragmentModule instance,
      TicketWalletRepositoryImpl presentationModel) {
    // Throws NullPointerException with this message only if the provider yielded null, since the
    // module adds no value of its own.
    return Preconditions.checkNotNull(instance.provideRepository(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
