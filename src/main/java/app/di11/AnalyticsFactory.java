package app.di11;

import factory.DaggerFactory;
import factory.NullChecks;
import marketingcloud.MarketingCloudRepository;
import marketingsdk.MarketingCloudSdkWrapper;

/**
 * Only the static proxyProvide is shown; it has no get() or create() here.
 */
public final class AnalyticsFactory implements DaggerFactory<MarketingCloudRepository> {

  public AnalyticsFactory() {
  }

  /**
   * A null repository from the module fails the check.
   */
  public static MarketingCloudRepository proxyProvide(AppModule instance, MarketingCloudSdkWrapper marketingCloudSdkWrapper) {
    return NullChecks.checkNotNull(instance.provideMarketingCloudRepository(marketingCloudSdkWrapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
