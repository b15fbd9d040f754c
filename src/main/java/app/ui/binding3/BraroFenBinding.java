/*
 * Holds typed references to the views of one inflated layout whose root is a LinearLayout, so
 * callers reach them through public final fields instead of repeated lookups. inflate builds the
 * view tree from R.layout.activity_google_pay_ticket, optionally adds it to a parent, and hands it
 * to bind. bind finds each required child by id, wraps the custom action button in its own
 * ButtonBinding, and calls the private constructor only when every lookup succeeded. A missing
 * view ends binding with a NullPointerException naming the resource id, so a partly filled binding
 * is never returned.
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

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.brarofen.ui.BraroFenDateView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BraroFenBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; it is a LinearLayout only because bind casts the given view to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookingReference;

  @NonNull
  public final TextView bookingReferenceInfo;

  @NonNull
  public final TextView bookingReferenceLabel;

  /**
   * A nested binding rather than a view: bind finds the included view by R.id.custom_action_button
   * and passes it to ButtonBinding.bind.
   */
  @NonNull
  public final ButtonBinding customActionButton;

  @NonNull
  public final TextView googlePlayAllowTime;

  @NonNull
  public final TextView googlePlayDetails;

  /**
   * Found by id and cast to BraroFenDateView, so a view with the ticketDate id but of another type
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final BraroFenDateView ticketDate;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final LinearLayout ticketTypeContainer;

  @NonNull
  public final Toolbar toolbar;

  private BraroFenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingReference, @NonNull TextView bookingReferenceInfo,
      @NonNull TextView bookingReferenceLabel, @NonNull ButtonBinding customActionButton,
      @NonNull TextView googlePlayAllowTime, @NonNull TextView googlePlayDetails,
      @NonNull BraroFenDateView ticketDate, @NonNull TextView ticketType,
      @NonNull LinearLayout ticketTypeContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookingReference = bookingReference;
    this.bookingReferenceInfo = bookingReferenceInfo;
    this.bookingReferenceLabel = bookingReferenceLabel;
    this.customActionButton = customActionButton;
    this.googlePlayAllowTime = googlePlayAllowTime;
    this.googlePlayDetails = googlePlayDetails;
    this.ticketDate = ticketDate;
    this.ticketType = ticketType;
    this.ticketTypeContainer = ticketTypeContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BraroFenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so nothing is added to any container and the result
    // comes only from the other inflate.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BraroFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand because with true the inflater would return the parent
    // instead of the layout's own root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_google_pay_ticket, parent, false);
    // A true attachToParent with a null parent throws here, so callers asking to attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraroFenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below with id still holding the
    // failing id, and only the return at the end avoids that throw.
    missingId: {
      id = R.id.booking_reference;
      TextView bookingReference = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.bookingReferenceInfo;
      TextView bookingReferenceInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceInfo == null) {
        break missingId;
      }

      id = R.id.bookingReferenceLabel;
      TextView bookingReferenceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceLabel == null) {
        break missingId;
      }

      id = R.id.custom_action_button;
      View customActionButton = ViewBindings.findChildViewById(rootView, id);
      if (customActionButton == null) {
        break missingId;
      }
      // Reached only after the null check, so ButtonBinding.bind always gets a found view; any
      // exception it raises propagates out of this bind unchanged.
      ButtonBinding binding_customActionButton = ButtonBinding.bind(customActionButton);

      id = R.id.google_play_allow_time;
      TextView googlePlayAllowTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (googlePlayAllowTime == null) {
        break missingId;
      }

      id = R.id.google_play_details;
      TextView googlePlayDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (googlePlayDetails == null) {
        break missingId;
      }

      id = R.id.ticketDate;
      BraroFenDateView ticketDate = (BraroFenDateView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketType;
      TextView ticketType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticketTypeContainer;
      LinearLayout ticketTypeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after
      // every child lookup has succeeded.
      return new BraroFenBinding((LinearLayout) rootView, bookingReference,
          bookingReferenceInfo, bookingReferenceLabel, binding_customActionButton,
          googlePlayAllowTime, googlePlayDetails, ticketDate, ticketType, ticketTypeContainer,
          toolbar);
    }
    // Lookups run in field order and stop at the first failure, so if both ticketType and toolbar
    // are absent the message names only ticketType; getResourceName turns the int id into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
