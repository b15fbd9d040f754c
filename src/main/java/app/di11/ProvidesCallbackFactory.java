/*
 * Exposes a SessionIdProvider as UuidSource by passing it through ActivityModule.bindCallback,
 * which returns the same object under the interface type. get forwards to the static provide,
 * which fetches the SessionIdProvider and hands it to proxyProvide for the call and the null
 * check.
 */
package app.di11;

import app.tickets.info.SessionIdProvider;
import app.tickets.info.UuidSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesCallbackFactory 
    implements Factory<UuidSource> {
  private final ActivityModule module;

  private final Provider<SessionIdProvider> callbackProvider;

  public ProvidesCallbackFactory(
      ActivityModule module, 
      Provider<SessionIdProvider> callbackProvider) {  
    this.module = module;     
    this.callbackProvider = callbackProvider;
  }

  @Override
  public UuidSource get() {
    return provide(module, callbackProvider);  
  }

  public static UuidSource proxyProvide(ActivityModule instance,
      SessionIdProvider sessionIdProvider) {
    // bindCallback returns its argument, so this check fails only when callbackProvider supplied
    // null.
    return Preconditions.checkNotNull(instance.bindCallback(sessionIdProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesCallbackFactory create(ActivityModule module,
      Provider<SessionIdProvider> callbackProvider) {
    return new ProvidesCallbackFactory(module, callbackProvider);
  }

  public static UuidSource provide(ActivityModule module,
      Provider<SessionIdProvider> callbackProvider) {
    return proxyProvide(module, callbackProvider.get());
  }
}
