/*
 * Supplies SchedulerProvider by resolving SchedulerProviderImpl through its provider and passing
 * it to AppModule.provideSchedulerProvider, whose result must be non-null. The module and provider
 * are fixed at construction; get() delegates to provide, which resolves the implementation, then
 * to provideChecked, which calls the module and checks the result. No instance is cached here, so
 * each get() repeats the whole chain.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.schedulers.SchedulerProvider;
import app.schedulers.SchedulerProviderImpl;

public final class TicketServiceFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  private final Provider<SchedulerProviderImpl> provider;

  public TicketServiceFactory(AppModule module, Provider<SchedulerProviderImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SchedulerProvider get() {
    return provide(module, provider);
  }

  public static TicketServiceFactory create(AppModule module,
      Provider<SchedulerProviderImpl> provider) {
    return new TicketServiceFactory(module, provider);
  }

  public static SchedulerProvider provide(AppModule instance,
      Provider<SchedulerProviderImpl> provider) {
    return provideChecked(instance, provider.get());
  }

  public static SchedulerProvider provideChecked(AppModule instance, SchedulerProviderImpl provider) {
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
