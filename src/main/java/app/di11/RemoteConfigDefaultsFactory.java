/*
 * Supplies RemoteConfigDefaults by calling AppModule.provideKmmRemoteConfigProvider with no other
 * dependencies, so the factory needs only the module. create builds an instance for wiring, while
 * provideRemoteConfigDefaults and its checked variant are static and can be called directly with a
 * module; all three paths end in the same module call.
 */
package app.di11;

import app.remoteconfig.RemoteConfigDefaults;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigDefaultsFactory implements Factory<RemoteConfigDefaults> {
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
    // Preconditions.checkNotNull rejects a null from the module method with the given message instead of handing null
    // to a consumer.
    return Preconditions.checkNotNull(instance.provideKmmRemoteConfigProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
