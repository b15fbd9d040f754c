/*
 * Adds a toolbar back button, a title and a loading-state query to URL loading.
 */
package app.webview2;

import app.navigation2.UrlLoader;

public interface WebPageView extends UrlLoader {
  void showBackButton();
  void setTitle(String title);
  boolean isLoading();
}
