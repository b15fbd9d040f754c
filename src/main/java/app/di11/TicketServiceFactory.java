package app.di11;

import d10.d_2;
import d10.g_2;
import f20.a_2;
import scheduling.SchedulerProvider;
import scheduling.SchedulerSource;

/**
 * Factory for SchedulerProvider; the module wraps a SchedulerSource taken from the provider on
 * each get().
 */
public final class TicketServiceFactory implements d_2<SchedulerProvider> {
  private final AppModule module;

  private final a_2<SchedulerSource> provider;

  public TicketServiceFactory(AppModule module, a_2<SchedulerSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SchedulerProvider get() {
    return provide(module, provider);
  }

  public static TicketServiceFactory create(AppModule module,
      a_2<SchedulerSource> provider) {
    return new TicketServiceFactory(module, provider);
  }

  public static SchedulerProvider provide(AppModule instance,
      a_2<SchedulerSource> provider) {
    return provideChecked(instance, provider.get());
  }

  public static SchedulerProvider provideChecked(AppModule instance, SchedulerSource provider) {
    // A null return from provideSchedulerProvider is rejected with the message below.
    return g_2.c(instance.provideSchedulerProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
