/*
 * Produces a GetOfferUseCase from two dependencies: get() resolves an AppApi and a
 * SchedulerProvider from their providers, passes both to the journey module's
 * provideGetOfferUseCase and null-checks the result. Both providers are queried on every get(),
 * and the factory keeps no instance.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import api.AppApi;
import app.ticketsearch2.GetOfferUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.schedulers.SchedulerProvider;

/**
 * This factory creates instances of {@link GetOfferUseCase} by invoking the {@link JalnoNiaJourneyModule#provideGetOfferUseCase(AppApi, SchedulerProvider)} method.
 */
public final class RepositoryFactory implements Factory<GetOfferUseCase> {
  private final JalnoNiaJourneyModule module;

  /**
   * Yields the AppApi, the first argument to the module.
   */
  private final Provider<AppApi> parameterProvider;

  /**
   * Yields the SchedulerProvider, the second argument to the module.
   */
  private final Provider<SchedulerProvider> secondaryProvider;

  public RepositoryFactory(JalnoNiaJourneyModule module, Provider<AppApi> parameterProvider,
      Provider<SchedulerProvider> secondaryProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
    this.secondaryProvider = secondaryProvider;
  }

  @Override
  public GetOfferUseCase get() {
    return provideInstance(module, parameterProvider, secondaryProvider);
  }

  public static GetOfferUseCase provideInstance(JalnoNiaJourneyModule module,
      Provider<AppApi> parameterProvider, Provider<SchedulerProvider> secondaryProvider) {
    // The arguments are evaluated left to right, so the AppApi is resolved before the
    // SchedulerProvider, and an exception from the first stops the second from being requested.
    return provideNonNull(module, parameterProvider.get(), secondaryProvider.get());
  }

  public static GetOfferUseCase provideNonNull(JalnoNiaJourneyModule module, AppApi appApi,
      SchedulerProvider schedulerProvider) {
    // Throws NullPointerException with this message if the module returns null.
    return checkNotNull(module.provideGetOfferUseCase(appApi, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the two providers must be given in the same order as the
   * constructor takes them.
   */
  public static RepositoryFactory create(JalnoNiaJourneyModule module,
      Provider<AppApi> parameterProvider, Provider<SchedulerProvider> secondaryProvider) {
    return new RepositoryFactory(module, parameterProvider, secondaryProvider);
  }
}
