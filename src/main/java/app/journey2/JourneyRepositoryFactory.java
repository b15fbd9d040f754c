/*
 * A Dagger factory for the RalriLinContract binding. Each get resolves a presenter from its
 * provider and passes it to the module's providePresenter. provideInstance does both steps.
 * provideValue skips the provider for a caller that already holds a presenter. create simply
 * builds the factory around the module and provider.
 */
package app.journey2;

import ralrilin.RalriLinContract;
import ralrilin.RalriLinPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * Wraps the provided presenter as a RalriLinContract using the module.
 */
public final class JourneyRepositoryFactory implements Factory<RalriLinContract> {
  private final RalriLinReasonModule module;

  private final Provider<RalriLinPresenter> provider;

  public JourneyRepositoryFactory(RalriLinReasonModule module,
      Provider<RalriLinPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static JourneyRepositoryFactory create(RalriLinReasonModule module,
      Provider<RalriLinPresenter> provider) {
    return new JourneyRepositoryFactory(module, provider);
  }

  public static RalriLinContract provideInstance(RalriLinReasonModule module,
      Provider<RalriLinPresenter> provider) {
    // The presenter provider is resolved again on every call, so whether presenters are reused
    // depends on that provider's scope.
    return provideValue(module, provider.get());
  }

  public static RalriLinContract provideValue(RalriLinReasonModule module,
      RalriLinPresenter ralriLinPresenter) {
    // A null from providePresenter makes this throw a NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(module.providePresenter(ralriLinPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RalriLinContract get() {
    return provideInstance(module, provider);
  }
}
