/*
 * Supplies SeatMapSvgEditor from AppModule.provideUiStateStore, which receives a Context fetched
 * from the provider on each call. The Context is obtained before the module runs, so an exception
 * while resolving it propagates from get() unchanged. A null return from the module is turned into
 * a NullPointerException by provideChecked rather than passed on to the consumer.
 */
package app.di11;

import android.content.Context;
import app.seatmap.SeatMapSvgEditor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageServiceFactory implements Factory<SeatMapSvgEditor> {
  private final AppModule module;

  private final Provider<Context> provider;

  public StorageServiceFactory(AppModule module,
      Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SeatMapSvgEditor get() {
    return provide(module, provider);
  }

  public static StorageServiceFactory create(AppModule module,
      Provider<Context> provider) {
    return new StorageServiceFactory(module, provider);
  }

  public static SeatMapSvgEditor provide(AppModule instance, Provider<Context> provider) {
    return provideChecked(instance, provider.get());
  }

  public static SeatMapSvgEditor provideChecked(AppModule instance, Context provider) {
    return Preconditions.checkNotNull(instance.provideUiStateStore(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
