package app.di11;

import android.content.Context;
import app.seatmap.SeatMapSvgEditor;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Factory for SeatMapSvgEditor; the module builds it from a Context fetched from the provider on
 * each get().
 */
public final class StorageServiceFactory implements d_2<SeatMapSvgEditor> {
  private final AppModule module;

  private final a_2<Context> provider;

  public StorageServiceFactory(AppModule module,
      a_2<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SeatMapSvgEditor get() {
    return provide(module, provider);
  }

  public static StorageServiceFactory create(AppModule module,
      a_2<Context> provider) {
    return new StorageServiceFactory(module, provider);
  }

  public static SeatMapSvgEditor provide(AppModule instance, a_2<Context> provider) {
    return provideChecked(instance, provider.get());
  }

  public static SeatMapSvgEditor provideChecked(AppModule instance, Context provider) {
    // A null from provideUiStateStore is rejected with the message below.
    return g_2.c(instance.provideUiStateStore(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
