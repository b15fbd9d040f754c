/*
 * Binds the ticket payment layout under a ConstraintLayout root: an action container with its own
 * text view, a total price label and value, a ProgressBar itsoLoading and a FrameLayout
 * itsoOverlay. There is no inflate method, so the caller must already hold the root view and pass
 * it to bind. bind checks six child IDs in order and throws a NullPointerException naming the
 * first missing one.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the ticket payment layout.
 */
public final class TicketPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the view with ID btnAction must be a ConstraintLayout or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnAction;

  @NonNull
  public final TextView btnActionText;

  @NonNull
  public final ProgressBar itsoLoading;

  @NonNull
  public final FrameLayout itsoOverlay;

  @NonNull
  public final TextView labelTotalPricePaid;

  /**
   * Same object as rootView; both are cast from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView totalPricePaid;

  private TicketPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAction, @NonNull TextView btnActionText,
      @NonNull ProgressBar itsoLoading, @NonNull FrameLayout itsoOverlay,
      @NonNull TextView labelTotalPricePaid, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView totalPricePaid) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnActionText = btnActionText;
    this.itsoLoading = itsoLoading;
    this.itsoOverlay = itsoOverlay;
    this.labelTotalPricePaid = labelTotalPricePaid;
    this.rootLayout = rootLayout;
    this.totalPricePaid = totalPricePaid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds views from the passed in view based on their IDs.
   * @param view The root view of the parent view you want to bind to.
   * @return The {@link TicketPaymentBinding} instance.
   */
  @NonNull
  public static TicketPaymentBinding bind(@NonNull View view) {
    // Tracks the ID of the lookup in progress so the throw below names the first missing view;
    // e.g. with no itsoOverlay in the layout, id stays R.id.itsoOverlay and totalPricePaid is
    // never looked up.
    int id;
    missingId: {
      id = R.id.btnAction;
      ConstraintLayout btnAction = ViewBindings.findChildViewById(view, R.id.btnAction);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnActionText;
      TextView btnActionText = ViewBindings.findChildViewById(view, R.id.btnActionText);
      if (btnActionText == null) {
        break missingId;
      }

      id = R.id.itsoLoading;
      ProgressBar itsoLoading = ViewBindings.findChildViewById(view, R.id.itsoLoading);
      if (itsoLoading == null) {
        break missingId;
      }

      id = R.id.itsoOverlay;
      FrameLayout itsoOverlay = ViewBindings.findChildViewById(view, R.id.itsoOverlay);
      if (itsoOverlay == null) {
        break missingId;
      }

      id = R.id.labelTotalPricePaid;
      TextView labelTotalPricePaid = ViewBindings.findChildViewById(view, R.id.labelTotalPricePaid);
      if (labelTotalPricePaid == null) {
        break missingId;
      }

      // Cast between lookups: a root of the wrong type throws ClassCastException only after the
      // first five views are found, and before totalPricePaid is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) view;

      id = R.id.totalPricePaid;
      TextView totalPricePaid = ViewBindings.findChildViewById(view, R.id.totalPricePaid);
      if (totalPricePaid == null) {
        break missingId;
      }

      return new TicketPaymentBinding((ConstraintLayout) view, btnAction, btnActionText,
          itsoLoading, itsoOverlay, labelTotalPricePaid, rootLayout, totalPricePaid);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(view.getResources().getResourceName(id)));
  }
}
