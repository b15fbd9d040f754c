/*
 * Binds the views of the activity_action_list_ticket layout, whose root is a LinearLayout, to
 * typed final fields. Both inflate overloads inflate that layout and pass its root to bind().
 * bind() looks up each of thirteen child ids in a fixed order and builds the binding only once all
 * of them are found. The first id with no view ends the lookup and is named in a
 * NullPointerException, so a partly filled binding is never returned. getRoot() returns the same
 * root view that bind() received.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.ui.ActionListTicketDateView;
import com.southwesttrains.journeyplanner.R;

public final class ActivityActionListTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.booking_reference, the one id in this layout spelled with underscores, so
   * a layout rename has to keep that exact spelling in bind().
   */
  @NonNull
  public final TextView bookingReference;

  @NonNull
  public final TextView bookingReferenceInfo;

  @NonNull
  public final TextView bookingReferenceLabel;

  @NonNull
  public final LinearLayout collectAtViews;

  @NonNull
  public final TextView collectionLocation;

  @NonNull
  public final Space itsoPromptBottomSpace;

  @NonNull
  public final LinearLayout itsoPromptContainer;

  /**
   * The lookup result is assigned to ActionListTicketDateView, so the element with id ticketDate
   * must be that class or a subclass; otherwise bind() fails with ClassCastException at the
   * assignment.
   */
  @NonNull
  public final ActionListTicketDateView ticketDate;

  @NonNull
  public final TextView ticketInfo;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final TextView ticketTypeLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for null
   * before calling it.
   */
  private ActivityActionListTicketBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookingReference, @NonNull TextView bookingReferenceInfo,
      @NonNull TextView bookingReferenceLabel, @NonNull LinearLayout collectAtViews,
      @NonNull TextView collectionLocation, @NonNull Space itsoPromptBottomSpace,
      @NonNull LinearLayout itsoPromptContainer,
      @NonNull ActionListTicketDateView ticketDate, @NonNull TextView ticketInfo,
      @NonNull TextView ticketStatus, @NonNull TextView ticketType,
      @NonNull TextView ticketTypeLabel, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookingReference = bookingReference;
    this.bookingReferenceInfo = bookingReferenceInfo;
    this.bookingReferenceLabel = bookingReferenceLabel;
    this.collectAtViews = collectAtViews;
    this.collectionLocation = collectionLocation;
    this.itsoPromptBottomSpace = itsoPromptBottomSpace;
    this.itsoPromptContainer = itsoPromptContainer;
    this.ticketDate = ticketDate;
    this.ticketInfo = ticketInfo;
    this.ticketStatus = ticketStatus;
    this.ticketType = ticketType;
    this.ticketTypeLabel = ticketTypeLabel;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The inflater then has no parent to build layout
   * params from, so the root's layout_* attributes are not applied until the caller places the
   * root, for example with Activity.setContentView.
   */
  @NonNull
  public static ActivityActionListTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionListTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attachment
    // is forced off. Attaching by hand below means bind() always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_action_list_ticket, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionListTicketBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id naming
    // the view that was missing. The views are checked in declaration order, and only the first
    // missing one is reported.
    missingId: {
      id = R.id.booking_reference;
      TextView bookingReference = ViewBindings.findChildViewById(rootView, id);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.bookingReferenceInfo;
      TextView bookingReferenceInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceInfo == null) {
        break missingId;
      }

      id = R.id.bookingReferenceLabel;
      TextView bookingReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceLabel == null) {
        break missingId;
      }

      id = R.id.collectAtViews;
      LinearLayout collectAtViews = ViewBindings.findChildViewById(rootView, id);
      if (collectAtViews == null) {
        break missingId;
      }

      id = R.id.collectionLocation;
      TextView collectionLocation = ViewBindings.findChildViewById(rootView, id);
      if (collectionLocation == null) {
        break missingId;
      }

      id = R.id.itsoPromptBottomSpace;
      Space itsoPromptBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (itsoPromptBottomSpace == null) {
        break missingId;
      }

      id = R.id.itsoPromptContainer;
      LinearLayout itsoPromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (itsoPromptContainer == null) {
        break missingId;
      }

      id = R.id.ticketDate;
      ActionListTicketDateView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketInfo;
      TextView ticketInfo = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfo == null) {
        break missingId;
      }

      id = R.id.ticketStatus;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.ticketType;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.ticketTypeLabel;
      TextView ticketTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Any other root type fails here with
      // ClassCastException, even after every child was found.
      return new ActivityActionListTicketBinding((LinearLayout) rootView, bookingReference,
          bookingReferenceInfo, bookingReferenceLabel, collectAtViews, collectionLocation,
          itsoPromptBottomSpace, itsoPromptContainer, ticketDate, ticketInfo, ticketStatus,
          ticketType, ticketTypeLabel, toolbar);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing ticketInfo
    // view gives a message ending in "id/ticketInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
