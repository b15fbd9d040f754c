package app.tabs;

import app.analytics5.EventLogger;
import tabs.TabNavigatorContract;

/**
 * Tab ids are matched as bare numbers, so the magic-number warning is suppressed.
 */
@SuppressWarnings("MagicNumber")
public class TabNavigator implements TabNavigatorContract {

  private final EventLogger navigator;

  public TabNavigator(EventLogger navigator) {
    this.navigator = navigator;
  }

  @Override
  public void navigateToTab(int tabId) {

    // Only ids 0, 1, 4 and 6 log an event. Any other id, such as 2, does nothing.
    switch (tabId) {
      case 0:
        navigator.logEvent("plan");
        break;
      case 1:
        navigator.logEvent("tickets");
        break;
      case 4:
        navigator.logEvent("info");
        break;
      case 6:
        navigator.logEvent("settings");
        break;
      default:
        break;
    }
  }
}
