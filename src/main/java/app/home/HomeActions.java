package app.home;

import android.content.Context;

import app.analytics.BaseView;

/**
 * Home screen view contract; refresh and reload are separate entry points.
 */
public interface HomeActions extends BaseView {

  void showError(String error);

  void initViews(Context context);

  void showLoading();

  void hideLoading();

  void refresh();

  void setUpNavigation(Context context);

  void setEnabled(boolean enabled);

  void reload();
}
