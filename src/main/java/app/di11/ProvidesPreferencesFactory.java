/*
 * Maps a PreferencesManagerImpl to the PreferencesManager interface through
 * AppModule.providePreferencesManager. get calls the static provide, which fetches the
 * implementation from implProvider and passes it to proxyProvide. There a null module result
 * throws NullPointerException.
 */
package app.di11;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.PreferencesManagerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesPreferencesFactory 
    implements Factory<PreferencesManager> {
  private final AppModule component;

  /**
   * Supplies the concrete PreferencesManagerImpl, and it is only resolved when provide runs.
   */
  private final Provider<PreferencesManagerImpl> implProvider;

  public ProvidesPreferencesFactory(
      AppModule component, 
      Provider<PreferencesManagerImpl> implProvider) {  
    this.component = component;     
    this.implProvider = implProvider;
  }

  @Override
  public PreferencesManager get() {
    return provide(component, implProvider);  
  }

  public static PreferencesManager proxyProvide(AppModule instance,
      PreferencesManagerImpl impl) {
    return Preconditions.checkNotNull(instance.providePreferencesManager(impl), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesPreferencesFactory create(AppModule component,
      Provider<PreferencesManagerImpl> implProvider) {
    return new ProvidesPreferencesFactory(component, implProvider);
  }

  public static PreferencesManager provide(AppModule component,
      Provider<PreferencesManagerImpl> implProvider) {
    // Makes one implProvider.get per call, so whether the same PreferencesManagerImpl is returned
    // each time depends on how that provider is scoped.
    return proxyProvide(component, implProvider.get());
  }
}
