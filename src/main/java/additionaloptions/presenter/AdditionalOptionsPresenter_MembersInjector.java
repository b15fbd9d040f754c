/*
 * Writes the given ConfigManager into the fragment's configManager field, replacing any earlier
 * value.
 */
package additionaloptions.presenter;

import config.ConfigManager;

public final class AdditionalOptionsPresenter_MembersInjector {
  public static void injectAnalytics(CaltaRenFragment instance, ConfigManager analytics) {
    instance.configManager = analytics;
  }
}
