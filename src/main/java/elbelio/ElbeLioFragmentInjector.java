/*
 * Static helpers that write the fragment's package-private presenter and adapter fields directly,
 * so a factory can set them after construction.
 */
package elbelio;

import app.departures.DepartureBoardView;

import tellarix.RecentDepartureBoardsHeaderAdapter;

public final class ElbeLioFragmentInjector {
  public static void injectAdapter(
      ElbeLioFragment instance, RecentDepartureBoardsHeaderAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(ElbeLioFragment instance, DepartureBoardView presenter) {
    instance.presenter = presenter;
  }
}
