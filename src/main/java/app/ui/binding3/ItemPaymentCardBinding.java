/*
 * Gives typed access to a row rooted in a ConstraintLayout that holds two ImageViews, a plain
 * divider View and a masked card number TextView. inflate builds R.layout.item_payment_card and
 * passes the root to bind. bind finds the four children by id and throws, naming the first one
 * missing.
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

import com.southwesttrains.journeyplanner.R;

public final class ItemPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final ImageView chevronRight;

  /**
   * Typed only as View, so a view of any class under this id binds without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView maskedCardNumber;

  private ItemPaymentCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardLogo,
      @NonNull ImageView chevronRight, @NonNull View divider, @NonNull TextView maskedCardNumber) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.chevronRight = chevronRight;
    this.divider = divider;
    this.maskedCardNumber = maskedCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no single-argument inflate, so the parent is always passed to supply layout params;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the failure path reports the right view. If cardLogo and
    // chevronRight exist but divider does not, the message names R.id.divider.
    missingId: {
      id = R.id.cardLogo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.maskedCardNumber;
      TextView maskedCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (maskedCardNumber == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new ItemPaymentCardBinding((ConstraintLayout) rootView, cardLogo, chevronRight,
          divider, maskedCardNumber);
    }
    // Only reached through a break; the message carries the resource's full package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
