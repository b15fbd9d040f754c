/*
 * Inflates the activity_info_bus layout and exposes its LinearLayout root and ten children as
 * typed fields. Both inflate overloads lead to bind, which finds each child by id in a fixed order
 * and throws on the first that is absent, naming it by resource name. Fields are final and set
 * once in the private constructor, so a binding holds the views found at bind time.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class InfoBusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView journeyDetailsLabel;

  @NonNull
  public final Toolbar torlaLixToolbar;

  @NonNull
  public final TextView ticketInfo;

  @NonNull
  public final LinearLayout ticketInfoContainer;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView ticketRestrictions;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView ticketPriceData;

  @NonNull
  public final TextView ticketPurchased;

  @NonNull
  public final TextView travelText;

  private InfoBusBinding(@NonNull LinearLayout rootView, @NonNull TextView journeyDetailsLabel,
      @NonNull Toolbar torlaLixToolbar, @NonNull TextView ticketInfo,
      @NonNull LinearLayout ticketInfoContainer, @NonNull TextView ticketNumber,
      @NonNull TextView ticketRestrictions, @NonNull TextView ticketPrice,
      @NonNull TextView ticketPriceData, @NonNull TextView ticketPurchased,
      @NonNull TextView travelText) {
    this.rootView = rootView;
    this.journeyDetailsLabel = journeyDetailsLabel;
    this.torlaLixToolbar = torlaLixToolbar;
    this.ticketInfo = ticketInfo;
    this.ticketInfoContainer = ticketInfoContainer;
    this.ticketNumber = ticketNumber;
    this.ticketRestrictions = ticketRestrictions;
    this.ticketPrice = ticketPrice;
    this.ticketPriceData = ticketPriceData;
    this.ticketPurchased = ticketPurchased;
    this.travelText = travelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no parent from which to build layout params for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root rather than parent, which bind
    // needs; parent is still passed so the root gets layout params matching it.
    View root = inflater.inflate(R.layout.activity_info_bus, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // Example: if the view with id ticketprice is absent, the six earlier lookups succeed, id is
      // left at R.id.ticketprice, and the message ends with a resource name of the form
      // package:id/ticketprice.
      id = R.id.journeyDetailsLabel;
      // The result type is inferred from the variable, so a view with this id but of another class
      // fails with a ClassCastException at this assignment rather than being treated as missing.
      TextView journeyDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (journeyDetailsLabel == null) {
        break missingId;
      }

      id = R.id.torlaLixToolbar;
      Toolbar torlaLixToolbar = ViewBindings.findChildViewById(rootView, id);
      if (torlaLixToolbar == null) {
        break missingId;
      }

      id = R.id.ticketInfo;
      TextView ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticketInfoContainer;
      LinearLayout ticketInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoContainer == null) {
        break missingId;
      }

      id = R.id.ticketNumber;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.ticketRestrictions;
      TextView ticketRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (ticketRestrictions == null) {
        break missingId;
      }

      id = R.id.ticketprice;
      TextView ticketPrice = ViewBindings.findChildViewById(rootView, id);
      if (ticketPrice == null) {
        break missingId;
      }

      id = R.id.ticketpriceData;
      TextView ticketPriceData = ViewBindings.findChildViewById(rootView, id);
      if (ticketPriceData == null) {
        break missingId;
      }

      id = R.id.tickpurchaased;
      TextView ticketPurchased = ViewBindings.findChildViewById(rootView, id);
      if (ticketPurchased == null) {
        break missingId;
      }

      id = R.id.tvtravel;
      TextView travelText = ViewBindings.findChildViewById(rootView, id);
      if (travelText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout only here, after all ten children are found.
      return new InfoBusBinding((LinearLayout) rootView, journeyDetailsLabel,
          torlaLixToolbar, ticketInfo, ticketInfoContainer, ticketNumber,
          ticketRestrictions, ticketPrice, ticketPriceData, ticketPurchased, travelText);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message names
    // the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
