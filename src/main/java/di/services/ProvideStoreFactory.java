/*
 * Dagger factory that produces the ItemProvider by passing a Context from contextProvider into
 * PiddModule.provideGetPiddByIdUseCase. Both the context lookup and the module call are repeated
 * on every get(), so no instance is kept here. ProvideBookingFactory.provideBooking takes an
 * ItemProvider of this type as its useCase argument.
 */
package di.services;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.repository.ItemProvider;

public final class ProvideStoreFactory implements Factory<ItemProvider> {

  private final PiddModule module;

  private final Provider<Context> contextProvider;

  public ProvideStoreFactory(PiddModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ItemProvider get() {
    return proxyProvideStore(module, contextProvider);
  }

  public static ProvideStoreFactory create(PiddModule module,
                                           Provider<Context> contextProvider) {
    return new ProvideStoreFactory(module, contextProvider);
  }

  public static ItemProvider proxyProvideStore(PiddModule instance,
                                               Provider<Context> provider) {
    return provideStore(instance, provider.get());
  }

  public static ItemProvider provideStore(PiddModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException with the given message rather
    // than handing null to dependants such as the booking service.
    return Preconditions.checkNotNull(instance.provideGetPiddByIdUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
