/*
 * Binds a card with a FrameLayout root holding seven required children: two label texts, an icon,
 * a clickable frame, a header text, a date text and a ConstraintLayout. bind looks them up by id
 * in field order, stops with a NullPointerException naming the first absent id, and casts the root
 * last; inflate builds the card under parent's layout params, attaches it if asked and binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TicketCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView iconView;

  /**
   * Read from ViewId.overlayFrame, an id the overlay bindings in this package also require.
   */
  @NonNull
  public final FrameLayout clickable;

  /**
   * This text view is filled from ViewId.priceText, so match it to the layout by that id rather
   * than by the field name.
   */
  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout cardLayout;

  private TicketCardBinding(@NonNull FrameLayout rootView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel, @NonNull ImageView iconView,
      @NonNull FrameLayout clickable, @NonNull TextView headerText, @NonNull TextView dateText,
      @NonNull ConstraintLayout cardLayout) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.iconView = iconView;
    this.clickable = clickable;
    this.headerText = headerText;
    this.dateText = dateText;
    this.cardLayout = cardLayout;
  }

  @NonNull
  public static TicketCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing, keeping its id for the error.
    int id;
    // Example: with firstLabel, secondLabel and ticketIcon present but overlayFrame missing, id is
    // ViewId.overlayFrame at the break, the error names it, and the text and layout lookups after
    // it do not run.
    missingId: {
      id = ViewId.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewId.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewId.ticketIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewId.overlayFrame;
      FrameLayout clickable = ViewBindings.findChildViewById(rootView, id);
      if (clickable == null) {
        break missingId;
      }

      id = ViewId.priceText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewId.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewId.cardLayout;
      // cardLayout is a child ConstraintLayout found by id; the root itself must be a FrameLayout
      // for the cast below.
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      return new TicketCardBinding((FrameLayout) rootView, firstLabel, secondLabel, iconView,
          clickable, headerText, dateText, cardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TicketCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; addView below is the sole way the
    // card is attached.
    View root = inflater.inflate(LayoutRes.ticketCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
