/*
 * Turns a RailSearchAnalytics into a GarvoriaPassengerGroupsView for Dagger. get() hands the
 * module and analytics provider to the static provide, which resolves the analytics for this call
 * and passes it to provideNonNull, where a null result from the module becomes a
 * NullPointerException. Nothing is cached, so repeated get() calls each invoke the module again.
 */
package app.tickets.di;

import app.obteza.GarvoriaPassengerGroupsView;
import app.obteza.RailSearchAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the garvoria passenger groups view from the module's provideAnalytics, given the search
 * analytics.
 */
public final class ServiceProviderFactory implements Factory<GarvoriaPassengerGroupsView> {
  private final RailTicketsModule module;

  private final Provider<RailSearchAnalytics> sourceProvider;

  public ServiceProviderFactory(
      RailTicketsModule module, Provider<RailSearchAnalytics> sourceProvider
      ) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public GarvoriaPassengerGroupsView get() {
    return provide(module, sourceProvider);
  }

  public static ServiceProviderFactory create(
      RailTicketsModule module, Provider<RailSearchAnalytics> sourceProvider
      ) {
    return new ServiceProviderFactory(module, sourceProvider);
  }

  public static GarvoriaPassengerGroupsView provide(
      RailTicketsModule instance, Provider<RailSearchAnalytics> sourceProvider
      ) {
    // The analytics is resolved before the module is called, so an exception while obtaining it
    // surfaces here and provideAnalytics never runs.
    return provideNonNull(instance, sourceProvider.get());
  }

  public static GarvoriaPassengerGroupsView provideNonNull(
      RailTicketsModule instance, RailSearchAnalytics source
      ) {
    return Preconditions.checkNotNull(instance.provideAnalytics(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
