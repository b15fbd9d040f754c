/*
 * Adds a dismiss action to the base view contract for hosts.
 */
package app.navigation3;

import app.core.BaseView;

public interface NavigationHost extends BaseView {
  void dismiss();
}
