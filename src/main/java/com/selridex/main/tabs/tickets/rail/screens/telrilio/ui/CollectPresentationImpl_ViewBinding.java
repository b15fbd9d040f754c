/*
 * Links CollectPresentationImpl's annotated fields to views under a given root and sets up two
 * click targets: the station-name text and the collect button. Each lookup requires the view to
 * exist with the expected type, or it fails naming the field. Each listener is a
 * DebouncingOnClickListener that forwards to the matching target method. unbind clears fields and
 * listeners once; a second call throws.
 */
package com.selridex.main.tabs.tickets.rail.screens.telrilio.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class CollectPresentationImpl_ViewBinding implements Unbinder {
  private CollectPresentationImpl target;

  /**
   * Kept, like viewTelriLioButton, so unbind can detach the listener.
   */
  private View viewCollectFromStationName;

  private View viewTelriLioButton;

  public CollectPresentationImpl_ViewBinding(final CollectPresentationImpl target, View source) {
    this.target = target;

    View view;
    target.mTelriLioToolbar = Utils.findRequiredViewAsType(source, R.id.telriLioToolbar, "field 'mTelriLioToolbar'", Toolbar.class);
    target.collectFromTitle = Utils.findRequiredViewAsType(source, R.id.collectFrom, "field 'collectFromTitle'", TextView.class);
    // This view serves both as a bound field and as a click source for
    // onCollectFromStationClicked.
    view = Utils.findRequiredView(source, R.id.collectFromStationName, "field 'collectFromStationName' and method 'onCollectFromStationClicked'");
    target.collectFromStationName = Utils.castView(view, R.id.collectFromStationName, "field 'collectFromStationName'", TextView.class);
    viewCollectFromStationName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCollectFromStationClicked();
      }
    });
    // The button id is bound to a TextView field, and the handler is onCollectAtStaionClicked.
    view = Utils.findRequiredView(source, R.id.telriLioButton, "field 'collectFromStationButton' and method 'onCollectAtStaionClicked'");
    target.collectFromStationButton = Utils.castView(view, R.id.telriLioButton, "field 'collectFromStationButton'", TextView.class);
    viewTelriLioButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCollectAtStaionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CollectPresentationImpl target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelriLioToolbar = null;
    target.collectFromTitle = null;
    target.collectFromStationName = null;
    target.collectFromStationButton = null;

    // Listeners are cleared so the views no longer hold the target through the anonymous
    // listeners.
    viewCollectFromStationName.setOnClickListener(null);
    viewCollectFromStationName = null;
    viewTelriLioButton.setOnClickListener(null);
    viewTelriLioButton = null;
  }
}
