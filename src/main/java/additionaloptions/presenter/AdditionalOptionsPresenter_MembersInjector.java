package additionaloptions.presenter;

import config.ConfigManager2;

/**
 * Writes the field directly, so it has to stay visible to this package.
 */
public final class AdditionalOptionsPresenter_MembersInjector {
  public static void injectAnalytics(CaltaRenFragment instance, ConfigManager2 analytics) {
    instance.configManager = analytics;
  }
}
