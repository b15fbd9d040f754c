package app.di11;

import android.content.Context;
import factory.DaggerFactory;
import factory.NullChecks;
import provider.DaggerProvider;
import app.remoteconfig.RemoteConfig;
import app.reporting.ReportListener;

/**
 * Factory for ReportListener, built from a Context and a RemoteConfig.
 */
public final class ApiClientFactory implements DaggerFactory<ReportListener> {
  private final AppModule module;

  private final DaggerProvider<Context> context;

  private final DaggerProvider<RemoteConfig> remoteConfig;

  public ApiClientFactory(AppModule module, DaggerProvider<Context> context,
      DaggerProvider<RemoteConfig> remoteConfig) {
    this.module = module;
    this.context = context;
    this.remoteConfig = remoteConfig;
  }

  @Override
  public ReportListener get() {
    return provideInstance(module, context, remoteConfig);
  }

  public static ApiClientFactory create(AppModule module,
      DaggerProvider<Context> context, DaggerProvider<RemoteConfig> remoteConfig) {
    return new ApiClientFactory(module, context, remoteConfig);
  }

  /**
   * Both providers are asked on every call, context first, then remoteConfig, in that order.
   */
  public static ReportListener provideInstance(AppModule module, DaggerProvider<Context> context,
      DaggerProvider<RemoteConfig> remoteConfig) {
    return proxyProvide(module, context.get(), remoteConfig.get());
  }

  /**
   * A null from createKmmRemoteRepository fails here with the given message, so callers never get
   * null.
   */
  public static ReportListener proxyProvide(AppModule instance, Context context,
      RemoteConfig remoteConfig) {
    return NullChecks.checkNotNull(instance.createKmmRemoteRepository(context, remoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
