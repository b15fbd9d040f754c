package app.vellatia.di;

import app.vellatia.network.VellaTiaNetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.networkmanager.NetworkManager;

/**
 * Supplies the network manager by passing the bike reservation network manager to the module.
 */
public final class TicketProviderFactory implements Factory<NetworkManager> {
  private final VellaTiaModule module;

  private final Provider<VellaTiaNetworkManager> sourceProvider;

  public TicketProviderFactory(VellaTiaModule module, Provider<VellaTiaNetworkManager> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public NetworkManager get() {
    return provide(module, sourceProvider);
  }

  public static TicketProviderFactory create(VellaTiaModule module, Provider<VellaTiaNetworkManager> sourceProvider) {
    return new TicketProviderFactory(module, sourceProvider);
  }

  public static NetworkManager provide(VellaTiaModule instance, Provider<VellaTiaNetworkManager> sourceProvider) {
    // Resolves the concrete manager on every call before asking the module.
    return provideNonNull(instance, sourceProvider.get());
  }

  /**
   * Throws NullPointerException with this message if the module returns null for the given
   * manager.
   */
  public static NetworkManager provideNonNull(VellaTiaModule instance, VellaTiaNetworkManager source) {
    return Preconditions.checkNotNull(instance.provideNetworkManager(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
