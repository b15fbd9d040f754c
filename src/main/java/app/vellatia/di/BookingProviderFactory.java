/*
 * Builds a ReservationView for Dagger by resolving a VellaTiaPresenter and passing it to
 * VellaTiaModule.providePresentation. get() delegates to the static provide, which resolves the
 * presenter and then calls provideNonNull, where a null view from the module becomes a
 * NullPointerException carrying the standard message.
 */
package app.vellatia.di;

import app.vellatia.VellaTiaPresenter;
import app.vellatia.ReservationView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingProviderFactory implements Factory<ReservationView> {
  private final VellaTiaModule module;

  /**
   * Not resolved at construction, so each get() asks it for a presenter again.
   */
  private final Provider<VellaTiaPresenter> sourceProvider;

  public BookingProviderFactory(
      VellaTiaModule module, Provider<VellaTiaPresenter> sourceProvider
      ) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReservationView get() {
    return provide(module, sourceProvider);
  }

  public static BookingProviderFactory create(
      VellaTiaModule module, Provider<VellaTiaPresenter> sourceProvider
      ) {
    return new BookingProviderFactory(module, sourceProvider);
  }

  public static ReservationView provide(
      VellaTiaModule instance, Provider<VellaTiaPresenter> sourceProvider
      ) {
    return provideNonNull(instance, sourceProvider.get());
  }

  public static ReservationView provideNonNull(
      VellaTiaModule instance, VellaTiaPresenter source
      ) {
    return Preconditions.checkNotNull(instance.providePresentation(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
