/*
 * Assigns the injected Navigator and WebPageView into InfoFragment's package-private fields, so it
 * must stay in the info package.
 */
package info;

import app.webview2.WebPageView;
import navigation.Navigator;

public final class InfoFragmentInjector {

  public static void setNavigator(InfoFragment target, Navigator navigator) {
    target.navigator = navigator;
  }

  public static void setPresenter(InfoFragment target, WebPageView presenter) {
    target.presenter = presenter;
  }
}
