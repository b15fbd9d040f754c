/*
 * Dagger factory that produces the ReportListener AppModule.provideKmmRemoteRepository builds from
 * an Android Context and a RemoteConfig. The constructor and create only store the module and the
 * two providers. get() forwards them to provideInstance, which resolves both values at call time
 * and passes them on to proxyProvide. Nothing is cached here, so each get() calls the module
 * method again with freshly resolved inputs.
 */
package app.di11;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.remoteconfig.RemoteConfig;
import app.reporting.ReportListener;

public final class ApiClientFactory implements Factory<ReportListener> {
  private final AppModule module;

  private final Provider<Context> context;

  private final Provider<RemoteConfig> remoteConfig;

  public ApiClientFactory(AppModule module, Provider<Context> context,
      Provider<RemoteConfig> remoteConfig) {
    this.module = module;
    this.context = context;
    this.remoteConfig = remoteConfig;
  }

  @Override
  public ReportListener get() {
    return provideInstance(module, context, remoteConfig);
  }

  /**
   * Static equivalent of the constructor; it stores the providers without resolving them.
   */
  public static ApiClientFactory create(AppModule module,
      Provider<Context> context, Provider<RemoteConfig> remoteConfig) {
    return new ApiClientFactory(module, context, remoteConfig);
  }

  public static ReportListener provideInstance(AppModule module, Provider<Context> context,
      Provider<RemoteConfig> remoteConfig) {
    // Java evaluates arguments left to right, so the Context provider is read before the
    // RemoteConfig provider.
    return proxyProvide(module, context.get(), remoteConfig.get());
  }

  /**
   * A null from provideKmmRemoteRepository fails here with the given message, so callers never get
   * null.
   */
  public static ReportListener proxyProvide(AppModule instance, Context context,
      RemoteConfig remoteConfig) {
    return Preconditions.checkNotNull(instance.provideKmmRemoteRepository(context, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
