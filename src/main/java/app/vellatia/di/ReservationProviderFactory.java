/*
 * Builds a vellatia.VellaTiaView, a different type from the app.belvador one with the same simple
 * name, by passing a resolved VellaTiaPresenter to VellaTiaModule.provideVellaTiaAnalytics. get()
 * hands the module and presenter provider to provide, which resolves the presenter for this call
 * and passes it to provideNonNull, where a null result throws NullPointerException. No result is
 * cached between calls.
 */
package app.vellatia.di;

import vellatia.VellaTiaView;
import vellatia.VellaTiaPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReservationProviderFactory implements Factory<VellaTiaView> {
  private final VellaTiaModule module;

  private final Provider<VellaTiaPresenter> sourceProvider;

  public ReservationProviderFactory(
      VellaTiaModule module,
      Provider<VellaTiaPresenter> sourceProvider
      ) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public VellaTiaView get() {
    return provide(module, sourceProvider);
  }

  public static ReservationProviderFactory create(
      VellaTiaModule module,
      Provider<VellaTiaPresenter> sourceProvider
      ) {
    return new ReservationProviderFactory(module, sourceProvider);
  }

  public static VellaTiaView provide(
      VellaTiaModule instance,
      Provider<VellaTiaPresenter> sourceProvider
      ) {
    return provideNonNull(instance, sourceProvider.get());
  }

  public static VellaTiaView provideNonNull(
      VellaTiaModule instance,
      VellaTiaPresenter source
      ) {
    return Preconditions.checkNotNull(instance.provideVellaTiaAnalytics(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
