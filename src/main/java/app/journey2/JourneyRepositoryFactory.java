package app.journey2;

import ralrilin.RalriLinContract;
import ralrilin.RalriLinPresenter;
import app.di.core.DaggerFactory;
import app.di.core.DaggerProvider;
import app.di.core.Preconditions;

/**
 * Wraps the provided presenter as a RalriLinContract using the module.
 */
public final class JourneyRepositoryFactory implements DaggerFactory<RalriLinContract> {
  private final RalriLinReasonModule module;

  private final DaggerProvider<RalriLinPresenter> provider;

  public JourneyRepositoryFactory(RalriLinReasonModule module,
      DaggerProvider<RalriLinPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static JourneyRepositoryFactory create(RalriLinReasonModule module,
      DaggerProvider<RalriLinPresenter> provider) {
    return new JourneyRepositoryFactory(module, provider);
  }

  public static RalriLinContract provideInstance(RalriLinReasonModule module,
      DaggerProvider<RalriLinPresenter> provider) {
    // The presenter is fetched fresh from its provider on every call.
    return provideValue(module, provider.get());
  }

  public static RalriLinContract provideValue(RalriLinReasonModule module,
      RalriLinPresenter ralriLinPresenter) {
    // A null result from providePresenter throws instead of being returned.
    return Preconditions.checkNotNull(module.providePresenter(ralriLinPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RalriLinContract get() {
    return provideInstance(module, provider);
  }
}
