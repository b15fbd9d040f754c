/*
 * Offers only a static provide that passes a CustomerInfoProvider to
 * AppModule.provideCustomerInfoProvider and returns the CustomerDetails, rejecting null with
 * NullPointerException.
 */
package app.di11;

import app.auth.CustomerInfoProvider;
import app.client.CustomerDetails;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesBridgeFactory 
    implements Factory<CustomerDetails> {
  /**
   * Callers supply the module and the provider themselves, since this class keeps no fields.
   */
  public static CustomerDetails provide(AppModule instance, CustomerInfoProvider infoProvider) {
    return Preconditions.checkNotNull(instance.provideCustomerInfoProvider(infoProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CustomerDetails get() {
    // Only the static provider is present: this factory holds no module or dependencies.
    throw new UnsupportedOperationException("Use the static provider method");
  }
}
