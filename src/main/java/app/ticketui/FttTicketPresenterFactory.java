/*
 * Dagger factory that builds a UnifiedTicketFinder from a TicketAttributesMapper and a
 * FlavourProvider. get delegates to the static newInstance, which takes one value from each
 * provider and constructs a new finder on every call.
 */
package app.ticketui;

import app.addon.filter.TicketAttributesMapper;
import app.config2.FlavourProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FttTicketPresenterFactory implements Factory<UnifiedTicketFinder> {
  /**
   * Supplies the TicketAttributesMapper, which is the finder's first constructor argument.
   */
  private final Provider<TicketAttributesMapper> presenterProvider;
  private final Provider<FlavourProvider> resourcesProvider;
  public FttTicketPresenterFactory(Provider<TicketAttributesMapper> mapperProvider, Provider<FlavourProvider> flavourProvider) {
    presenterProvider = mapperProvider;
    resourcesProvider = flavourProvider;
  }

  @Override
  public UnifiedTicketFinder get() {
    return newInstance(presenterProvider, resourcesProvider);
  }

  public static FttTicketPresenterFactory create(Provider<TicketAttributesMapper> mapperProvider, Provider<FlavourProvider> flavourProvider) {
    return new FttTicketPresenterFactory(mapperProvider, flavourProvider);
  }

  public static UnifiedTicketFinder newInstance(Provider<TicketAttributesMapper> mapperProvider, Provider<FlavourProvider> flavourProvider) {
    // Both providers are queried on each call, so whether the mapper and flavour objects are
    // shared depends on how those providers are scoped.
    return new UnifiedTicketFinder(mapperProvider.get(), flavourProvider.get());
  }
}
