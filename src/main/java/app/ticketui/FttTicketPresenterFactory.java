package app.ticketui;

import app.addon.filter.TicketAttributesMapper;
import app.config2.FlavourProvider;
import app.di.factory.DaggerFactory;
import app.di.provider.DaggerProvider;

/**
 * Builds UnifiedTicketFinder from a mapper and a flavour provider.
 */
public final class FttTicketPresenterFactory implements DaggerFactory<UnifiedTicketFinder> {
  private final DaggerProvider<TicketAttributesMapper> presenterProvider;
  private final DaggerProvider<FlavourProvider> resourcesProvider;
  public FttTicketPresenterFactory(DaggerProvider<TicketAttributesMapper> mapperProvider, DaggerProvider<FlavourProvider> flavourProvider) {
    presenterProvider = mapperProvider;
    resourcesProvider = flavourProvider;
  }

  @Override
  public UnifiedTicketFinder get() {
    return newInstance(presenterProvider, resourcesProvider);
  }

  public static FttTicketPresenterFactory create(DaggerProvider<TicketAttributesMapper> mapperProvider, DaggerProvider<FlavourProvider> flavourProvider) {
    return new FttTicketPresenterFactory(mapperProvider, flavourProvider);
  }

  /**
   * Resolves both providers at construction time.
   */
  public static UnifiedTicketFinder newInstance(DaggerProvider<TicketAttributesMapper> mapperProvider, DaggerProvider<FlavourProvider> flavourProvider) {
    return new UnifiedTicketFinder(mapperProvider.get(), flavourProvider.get());
  }
}
