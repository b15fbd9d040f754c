/*
 * Binds the travelcard reservation update screen: a LinearLayout root with a toolbar, a view
 * flipper, an error view with its text, and an included travelcard list. bind resolves each view
 * in order and hands the include's root to TravelCardListBinding.bind. A one-argument inflate
 * overload creates the layout with no parent. Any absent id ends bind with a NullPointerException
 * naming it.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TravelCardReservationUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Toolbar travelCardReservationToolbar;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TravelCardListBinding travelCardContent;

  private TravelCardReservationUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull RelativeLayout errorView,
      @NonNull LinearLayout container, @NonNull Toolbar travelCardReservationToolbar,
      @NonNull ViewFlipper viewFlipper, @NonNull TravelCardListBinding travelCardContent) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.container = container;
    this.travelCardReservationToolbar = travelCardReservationToolbar;
    this.viewFlipper = viewFlipper;
    this.travelCardContent = travelCardContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelCardReservationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached. It is inflated
    // without LayoutParams from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelCardReservationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, the root's layout_ attributes have no parent to generate LayoutParams
    // from, so they are not applied at inflation.
    View root = inflater.inflate(R.layout.activity_travelcard_reservation_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelCardReservationUpdateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout. It is later passed as both the root and the
      // container argument.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.travelCardReservationToolbar;
      Toolbar travelCardReservationToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (travelCardReservationToolbar == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The include's id is view_travelcard_content, unlike the field name travelCardContent. That
      // id is the name reported if the include is missing.
      id = R.id.view_travelcard_content;
      View viewTravelcardContent = ViewBindings.findChildViewById(rootView, id);
      if (viewTravelcardContent == null) {
        break missingId;
      }
      // TravelCardListBinding.bind runs on the include's root, so its children are resolved only
      // within that subtree.
      TravelCardListBinding travelCardContent = TravelCardListBinding.bind(viewTravelcardContent);

      // container fills the root argument. This matches casting rootView again, since both refer
      // to the same object.
      return new TravelCardReservationUpdateBinding(container, errorText, errorView,
          container, travelCardReservationToolbar, viewFlipper, travelCardContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
