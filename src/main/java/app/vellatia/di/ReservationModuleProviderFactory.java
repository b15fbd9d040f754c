/*
 * Supplies an app.belvador VellaTiaView for Dagger from VellaTiaModule.provideView, which needs no
 * inputs. get(), provide and provideNonNull each add one hop, and only the last does work: it
 * calls the module and throws NullPointerException if the result is null.
 */
package app.vellatia.di;

import app.belvador.VellaTiaView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReservationModuleProviderFactory implements Factory<VellaTiaView> {
  private final VellaTiaModule module;

  public ReservationModuleProviderFactory(VellaTiaModule module) {
    this.module = module;
  }

  @Override
  public VellaTiaView get() {
    return provide(module);
  }

  public static ReservationModuleProviderFactory create(VellaTiaModule module) {
    return new ReservationModuleProviderFactory(module);
  }

  public static VellaTiaView provide(VellaTiaModule instance) {
    return provideNonNull(instance);
  }

  public static VellaTiaView provideNonNull(VellaTiaModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
