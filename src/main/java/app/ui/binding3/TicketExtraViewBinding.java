/*
 * Wraps a view that is itself a TicketExtraView. bind() rejects null with a NullPointerException
 * carrying the message "rootView", casts the root, and stores it in both fields, so extraView and
 * getRoot() are the same object.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView;

public final class TicketExtraViewBinding implements ViewBinding {
  @NonNull
  private final TicketExtraView rootView;

  @NonNull
  public final TicketExtraView extraView;

  private TicketExtraViewBinding(@NonNull TicketExtraView rootView,
      @NonNull TicketExtraView extraView) {
    this.rootView = rootView;
    this.extraView = extraView;
  }

  @NonNull
  public TicketExtraView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketExtraViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TicketExtraView fails here with ClassCastException; this binding looks
    // up no ids.
    TicketExtraView extraView = (TicketExtraView) rootView;

    return new TicketExtraViewBinding((TicketExtraView) rootView, extraView);
  }
}
