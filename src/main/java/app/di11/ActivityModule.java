/*
 * Holds the LocationSearchActivity for one screen and hands it out as Activity, Context and
 * LocationSearchView to the factories in this package. It also passes the permission handler,
 * session id provider and presenter through unchanged under their interface types. It builds a
 * LinearLayoutManager tied to the activity.
 */
package app.di11;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.permissions.ActivityPermissionHandler;
import app.permissions.PermissionFlow;
import app.tickets.info.SessionIdProvider;
import app.tickets.info.UuidSource;
import app.ui.LocationSearchActivity;
import app.ui.LocationSearchView;

public class ActivityModule {

  protected LocationSearchActivity host;

  public ActivityModule(LocationSearchActivity host) {
    this.host = host;
  }

  protected Activity getActivity() {
    return host;
  }

  protected Context getContext() {
    return host;
  }

  protected LocationSearchView getHost() {
    return host;
  }

  protected PermissionFlow bindAdapter(ActivityPermissionHandler adapter) {
    return adapter;
  }

  protected UuidSource bindCallback(SessionIdProvider callback) {
    return callback;
  }

  /**
   * Builds a new LinearLayoutManager on each call, and nothing is cached here.
   */
  protected RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(host);
  }

  protected app.search.LocationSearcher bindPresenter(app.search.LocationSearchPresenter presenter) {
    return presenter;
  }
}
