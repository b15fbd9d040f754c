package app.tabs;

import app.analytics5.EventLogger;
import com.selridex.main.controller.BottomBarBaseActivity;
import tabs.TabNavigatorContract;

public class TabNavigator implements TabNavigatorContract {

  private final EventLogger navigator;

  public TabNavigator(EventLogger navigator) {
    this.navigator = navigator;
  }

  @Override
  public void navigateToTab(int tabId) {

    // Only the plan, tickets, info and settings tabs log an event. Any other tab, such as live
    // times, does nothing.
    switch (tabId) {
      case BottomBarBaseActivity.TAB_PLAN:
        navigator.logEvent("plan");
        break;
      case BottomBarBaseActivity.TAB_TICKETS:
        navigator.logEvent("tickets");
        break;
      case BottomBarBaseActivity.TAB_INFO:
        navigator.logEvent("info");
        break;
      case BottomBarBaseActivity.TAB_SETTINGS:
        navigator.logEvent("settings");
        break;
      default:
        break;
    }
  }
}
