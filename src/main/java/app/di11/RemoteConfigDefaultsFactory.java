package app.di11;

import app.remoteconfig.RemoteConfigDefaults;
import d10.d_2;
import d10.g_2;

/**
 * Factory for RemoteConfigDefaults that delegates each get() to the module, so every call builds
 * whatever the module method returns.
 */
public final class RemoteConfigDefaultsFactory implements d_2<RemoteConfigDefaults> {
  private final AppModule module;
  public RemoteConfigDefaultsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigDefaults get() {
    return provideRemoteConfigDefaults(module);
  }

  public static RemoteConfigDefaultsFactory create(AppModule module) {
    return new RemoteConfigDefaultsFactory(module);
  }

  public static RemoteConfigDefaults provideRemoteConfigDefaults(AppModule instance) {
    return provideRemoteConfigDefaultsChecked(instance);
  }

  public static RemoteConfigDefaults provideRemoteConfigDefaultsChecked(AppModule instance) {
    // g_2.c rejects a null from the module method with the given message instead of handing null
    // to a consumer.
    return g_2.c(instance.provideKmmRemoteConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
