/*
 * Fills the three view fields of a bus timeline row holder from its inflated row view, and clears
 * them again on unbind. Each lookup uses ButterKnife's required-view helpers, so a row layout that
 * lacks one of these ids, or holds a view of the wrong type there, fails while the holder is being
 * built.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.route.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridex.main.tabs.plan.dalrenia.rail.ui.PathView;
import com.southwesttrains.journeyplanner.R;

public class BusPelvoNorAdapter$TimelineViewHolder_ViewBinding implements Unbinder {
  private BusPelvoNorAdapter.TimelineViewHolder target;

  @UiThread
  public BusPelvoNorAdapter$TimelineViewHolder_ViewBinding(
      BusPelvoNorAdapter.TimelineViewHolder target, View source) {
    this.target = target;

    target.dalreNiaContainer = Utils.findRequiredView(source, R.id.dalreNiaContainer, "field 'dalreNiaContainer'");
    target.dalreNiaPathView = Utils.findRequiredViewAsType(source, R.id.dalreNiaPathView, "field 'dalreNiaPathView'", PathView.class);
    target.dalreNiaStationName = Utils.findRequiredViewAsType(source, R.id.dalreNiaStationName, "field 'dalreNiaStationName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusPelvoNorAdapter.TimelineViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dalreNiaContainer = null;
    target.dalreNiaPathView = null;
    target.dalreNiaStationName = null;
  }
}
