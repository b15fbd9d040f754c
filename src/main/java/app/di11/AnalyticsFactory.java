/*
 * Dagger factory for a MessageRepository that AppModule.provideMarketingCloudRepository builds
 * from a MarketingCloudSdkWrapper the caller passes in. proxyProvide throws a NullPointerException
 * with the given message when the module returns null.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import repository.MessageRepository;
import marketing.MarketingCloudSdkWrapper;

/**
 * Only the static proxyProvide is used; get() refuses, as in the other static-only factories.
 */
public final class AnalyticsFactory implements Factory<MessageRepository> {

  public AnalyticsFactory() {
  }

  public static MessageRepository proxyProvide(AppModule instance, MarketingCloudSdkWrapper marketingCloudSdkWrapper) {
    return Preconditions.checkNotNull(instance.provideMarketingCloudRepository(marketingCloudSdkWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MessageRepository get() {
    // No module or wrapper is stored on this object, so this path has nothing to build from.
    throw new UnsupportedOperationException("Use the static provider method");
  }
}
