package app.di12;

import app.session.CustomerSession;
import app.wallet5.ChildProvider;
import d10.d_2;
import d10.g_2;

/**
 * Offers only a static create, with no instance and no get() override shown here.
 */
public final class ChildProviderFactory implements d_2<ChildProvider> {
  /**
   * Needs a ready CustomerSession and rejects a null ChildProvider.
   */
  public static ChildProvider create(AppModule module, CustomerSession presentationModel) {
    return g_2.c(module.provideAuthStore(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
