package app.di11;

import com.selridex.app.persistence.AppDataHolder;
import com.selridex.app.persistence.DataHolder;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Factory for DataHolder; the module receives an AppDataHolder resolved from the provider.
 */
public final class DataHolderFactory implements d_2<DataHolder> {
  private final AppModule module;

  private final a_2<AppDataHolder> provider;

  public DataHolderFactory(AppModule module, a_2<AppDataHolder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DataHolder get() {
    return provide(module, provider);
  }

  public static DataHolderFactory create(AppModule module,
      a_2<AppDataHolder> provider) {
    return new DataHolderFactory(module, provider);
  }

  public static DataHolder provide(AppModule instance, a_2<AppDataHolder> provider) {
    // The AppDataHolder is resolved on every get() before the module call.
    return provideChecked(instance, provider.get());
  }

  public static DataHolder provideChecked(AppModule instance, AppDataHolder provider) {
    // A null DataHolder is rejected with the message below.
    return g_2.c(instance.provideDataHolder(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
