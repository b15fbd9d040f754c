/*
 * Exposes the DataHolder interface binding: the AppDataHolder implementation is fetched from its
 * provider and handed to AppModule.provideDataHolder, whose non-null result is returned. No
 * caching happens here, so each get() repeats both the provider lookup and the module call; any
 * single-instance behaviour has to come from the provider or from whatever wraps this factory.
 */
package app.di11;

import com.selridex.app.persistence.AppDataHolder;
import com.selridex.app.persistence.DataHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataHolderFactory implements Factory<DataHolder> {
  private final AppModule module;

  private final Provider<AppDataHolder> provider;

  public DataHolderFactory(AppModule module, Provider<AppDataHolder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DataHolder get() {
    return provide(module, provider);
  }

  public static DataHolderFactory create(AppModule module,
      Provider<AppDataHolder> provider) {
    return new DataHolderFactory(module, provider);
  }

  public static DataHolder provide(AppModule instance, Provider<AppDataHolder> provider) {
    return provideChecked(instance, provider.get());
  }

  public static DataHolder provideChecked(AppModule instance, AppDataHolder provider) {
    return Preconditions.checkNotNull(instance.provideDataHolder(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
