/*
 * Binds a basket row for an extra item: a title, an icon, two description lines, a warning line, a
 * chevron, a divider and an aligning text view. The row root is also exposed as container. inflate
 * builds the row and can attach it, then hands the row to bind, which checks for each child id in
 * a fixed order and throws at the first one missing. The field names drop the long
 * layout_ticket_basket_extra_ prefix that the ids carry.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.listview.ListDividerSurface;
import com.southwesttrains.journeyplanner.R;

public final class TicketBasketExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView found by the aligningView id and typed as one; bind fails if it is absent, as with
   * every other child.
   */
  @NonNull
  public final TextView aligningView;

  /**
   * Typed as ListDividerSurface, so the view under the divider id must be that class or a
   * subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ListDividerSurface divider;

  /**
   * Not looked up: bind sets it to the root, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView descriptionLine1;

  @NonNull
  public final TextView descriptionLine2;

  @NonNull
  public final TextView descriptionWarning;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final TextView extraTitle;

  /**
   * Private, so the only way to get an instance is through bind, once all eight lookups have
   * passed.
   */
  private TicketBasketExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aligningView, @NonNull ListDividerSurface divider,
      @NonNull ConstraintLayout container, @NonNull ImageView chevron,
      @NonNull TextView descriptionLine1, @NonNull TextView descriptionLine2,
      @NonNull TextView descriptionWarning, @NonNull ImageView extraIcon,
      @NonNull TextView extraTitle) {
    this.rootView = rootView;
    this.aligningView = aligningView;
    this.divider = divider;
    this.container = container;
    this.chevron = chevron;
    this.descriptionLine1 = descriptionLine1;
    this.descriptionLine2 = descriptionLine2;
    this.descriptionWarning = descriptionWarning;
    this.extraIcon = extraIcon;
    this.extraTitle = extraTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketBasketExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false, with parent used only for layout params; rows in a list are normally
    // added by their container, so callers pass attachToParent false.
    View root = inflater.inflate(R.layout.item_ticket_basket_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketBasketExtraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.aligningView;
      TextView aligningView = ViewBindings.findChildViewById(rootView, id);
      if (aligningView == null) {
        break missingId;
      }

      id = R.id.divider;
      ListDividerSurface divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No id is set at this step, so a failure in the lookup after it is still reported under
      // that lookup's id; a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The id name differs from the field name: the field chevron is filled from
      // R.id.layout_ticket_basket_extra_chevron, so renaming either side needs the other checked.
      id = R.id.layout_ticket_basket_extra_chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.layout_ticket_basket_extra_description_line_1;
      TextView descriptionLine1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLine1 == null) {
        break missingId;
      }

      id = R.id.layout_ticket_basket_extra_description_line_2;
      TextView descriptionLine2 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLine2 == null) {
        break missingId;
      }

      id = R.id.layout_ticket_basket_extra_description_warning;
      TextView descriptionWarning = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWarning == null) {
        break missingId;
      }

      id = R.id.layout_ticket_basket_extra_icon;
      ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.layout_ticket_basket_extra_title;
      TextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      return new TicketBasketExtraBinding((ConstraintLayout) rootView, aligningView, divider,
          container, chevron, descriptionLine1, descriptionLine2, descriptionWarning, extraIcon,
          extraTitle);
    }
    // The message uses the full id name; for example, a missing second description line leaves id
    // at R.id.layout_ticket_basket_extra_description_line_2, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
