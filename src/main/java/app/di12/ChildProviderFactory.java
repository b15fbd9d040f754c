package app.di12;

import app.session.CustomerSession;
import app.wallet5.ChildProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Offers only a static create, with no instance and no get() override shown here.
 */
public final class ChildProviderFactory implements Factory<ChildProvider> {
  /**
   * Needs a ready CustomerSession and rejects a null ChildProvider.
   */
  public static ChildProvider create(AppModule module, CustomerSession presentationModel) {
    return Preconditions.checkNotNull(module.provideAuthStore(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChildProvider get() {
    // Only the static provider is present: this factory holds no module or dependencies.
    throw new UnsupportedOperationException("Use the static provider method");
  }
}
