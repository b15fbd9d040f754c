/*
 * Offers only a static provide that passes a CustomerSessionApi, FlavourProvider and
 * SecureStorageManager to AppModule.provideMyAccountRepository and returns the SessionRepository
 * result.
 */
package app.di11;

import com.selridex.app.persistence.SecureStorageManager;
import credentials.SessionRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.config2.FlavourProvider;
import myaccount.dao.CustomerSessionApi;

public final class ProvidesStorageFactory implements Factory<SessionRepository> {
  /**
   * Callers pass the module and all three values directly because this class stores nothing, and a
   * null repository throws NullPointerException.
   */
  public static SessionRepository provide(AppModule instance, CustomerSessionApi sessionApi,
      FlavourProvider flavourProvider, SecureStorageManager storageManager) {
    return Preconditions.checkNotNull(instance.provideMyAccountRepository(sessionApi, flavourProvider, storageManager), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionRepository get() {
    // Only the static provider is present: this factory holds no module or dependencies.
    throw new UnsupportedOperationException("Use the static provider method");
  }
}
