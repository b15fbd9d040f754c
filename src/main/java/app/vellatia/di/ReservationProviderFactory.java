package app.vellatia.di;

import app.vellatia.analytics.VellaTiaAnalytics;
import app.vellatia.analytics.VellaTiaAnalyticsImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the bike reservation analytics by passing the concrete implementation to the module.
 */
public final class ReservationProviderFactory implements Factory<VellaTiaAnalytics> {
  private final VellaTiaModule module;

  private final Provider<VellaTiaAnalyticsImpl> sourceProvider;

  public ReservationProviderFactory(
      VellaTiaModule module,
      Provider<VellaTiaAnalyticsImpl> sourceProvider
      ) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public VellaTiaAnalytics get() {
    return provide(module, sourceProvider);
  }

  public static ReservationProviderFactory create(
      VellaTiaModule module,
      Provider<VellaTiaAnalyticsImpl> sourceProvider
      ) {
    return new ReservationProviderFactory(module, sourceProvider);
  }

  public static VellaTiaAnalytics provide(
      VellaTiaModule instance,
      Provider<VellaTiaAnalyticsImpl> sourceProvider
      ) {
    // Resolves the implementation on every call, so each get() may give a separate instance unless
    // the provider is scoped.
    return provideNonNull(instance, sourceProvider.get());
  }

  /**
   * Throws NullPointerException with this message if the module returns null for the given
   * implementation.
   */
  public static VellaTiaAnalytics provideNonNull(
      VellaTiaModule instance,
      VellaTiaAnalyticsImpl source
      ) {
    return Preconditions.checkNotNull(instance.provideVellaTiaAnalytics(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
