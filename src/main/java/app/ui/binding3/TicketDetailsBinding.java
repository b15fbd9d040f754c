/*
 * Gives typed, non-null access to the views of a ticket details layout whose root is a ScrollView.
 * bind searches the root's children for 40 ids in a fixed order. The first id not found stops the
 * search and is reported by its resource name in a NullPointerException. Otherwise every view is
 * handed to the private constructor and stored in a public final field. getRoot returns the same
 * ScrollView that was passed to bind, so the binding holds nothing but these references and never
 * changes after it is built.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is assigned once in the constructor, so a binding always points at the views of the
 * root it was built from; after the layout is inflated again, bind must be called on the new root.
 */
public final class TicketDetailsBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ImageView arrow;

  public final TextView bookingReferenceLabel;

  public final ImageView buttonInfo;

  /**
   * Bound from the id lindata rather than an id matching this field's name, so an error about this
   * view names lindata.
   */
  public final LinearLayout lindataContainer;

  /**
   * Bound from plus_data_rel; renaming that id in the layout means changing the lookup in bind,
   * not this field.
   */
  public final RelativeLayout plusDataContainer;

  /**
   * Spelled with ticked, as the id is; the lookup goes by id, so the id used in bind must match
   * the layout's spelling whatever the field is called.
   */
  public final LinearLayout tickedDetailsContainer1;

  public final LinearLayout tickedDetailsContainer2;

  public final TextView ticketAgeGroup;

  public final TextView ticketAgeGroupLabel;

  public final LinearLayout ticketBarcodeContainer;

  public final TextView ticketBarcodeEmpty;

  public final ImageView ticketBarcodeImage;

  public final ImageView ticketBus1;

  public final LinearLayout ticketContainer;

  public final TextView ticketDate;

  public final TextView ticketDestination;

  public final TextView ticketDestinationCrs;

  public final LinearLayout ticketDetailsBottomContainer;

  /**
   * Declared as a plain View, unlike the two punch holes beside it, so the layout may use any view
   * class for it without the lookup failing on type.
   */
  public final View ticketDetailsCenterPunchhole;

  public final ImageView ticketDetailsLeftPunchhole;

  public final LinearLayout ticketDetailsMidContainer;

  public final ImageView ticketDetailsRightPunchhole;

  public final RelativeLayout ticketDetailsTopContainer;

  public final ImageView ticketIcon;

  public final TextView ticketJourney;

  public final TextView ticketNumber;

  public final TextView ticketOrderId;

  public final TextView ticketOrigin;

  public final TextView ticketOriginCrs;

  public final TextView ticketOriginCrs1;

  public final TextView ticketBraroza;

  public final TextView ticketEvletra;

  public final TextView ticketBrarozaLabel;

  public final TextView ticketBrarozaLabel2;

  public final TextView ticketRoute;

  public final TextView ticketRouteLabel;

  public final TextView ticketType;

  public final TextView ticketTypeLabel;

  public final TextView ticketValidity;

  public final TextView ticketValidityLabel;

  /**
   * Takes every view by position, many of them TextViews in long runs. Swapping two arguments of
   * the same type still compiles but binds each field to the wrong view, so this parameter list,
   * the assignments and the call in bind must change together.
   */
  private TicketDetailsBinding(ScrollView rootView, ImageView arrow,
      TextView bookingReferenceLabel, ImageView buttonInfo, LinearLayout lindataContainer,
      RelativeLayout plusDataContainer, LinearLayout tickedDetailsContainer1,
      LinearLayout tickedDetailsContainer2, TextView ticketAgeGroup, TextView ticketAgeGroupLabel,
      LinearLayout ticketBarcodeContainer, TextView ticketBarcodeEmpty, ImageView ticketBarcodeImage,
      ImageView ticketBus1, LinearLayout ticketContainer, TextView ticketDate,
      TextView ticketDestination, TextView ticketDestinationCrs,
      LinearLayout ticketDetailsBottomContainer, View ticketDetailsCenterPunchhole,
      ImageView ticketDetailsLeftPunchhole, LinearLayout ticketDetailsMidContainer,
      ImageView ticketDetailsRightPunchhole, RelativeLayout ticketDetailsTopContainer,
      ImageView ticketIcon, TextView ticketJourney, TextView ticketNumber, TextView ticketOrderId,
      TextView ticketOrigin, TextView ticketOriginCrs, TextView ticketOriginCrs1,
      TextView ticketBraroza, TextView ticketEvletra, TextView ticketBrarozaLabel,
      TextView ticketBrarozaLabel2, TextView ticketRoute, TextView ticketRouteLabel,
      TextView ticketType, TextView ticketTypeLabel, TextView ticketValidity,
      TextView ticketValidityLabel) {
    // Stores references only; no view is modified here, so building a binding has no visible
    // effect on the screen.
    this.rootView = rootView;
    this.arrow = arrow;
    this.bookingReferenceLabel = bookingReferenceLabel;
    this.buttonInfo = buttonInfo;
    this.lindataContainer = lindataContainer;
    this.plusDataContainer = plusDataContainer;
    this.tickedDetailsContainer1 = tickedDetailsContainer1;
    this.tickedDetailsContainer2 = tickedDetailsContainer2;
    this.ticketAgeGroup = ticketAgeGroup;
    this.ticketAgeGroupLabel = ticketAgeGroupLabel;
    this.ticketBarcodeContainer = ticketBarcodeContainer;
    this.ticketBarcodeEmpty = ticketBarcodeEmpty;
    this.ticketBarcodeImage = ticketBarcodeImage;
    this.ticketBus1 = ticketBus1;
    this.ticketContainer = ticketContainer;
    this.ticketDate = ticketDate;
    this.ticketDestination = ticketDestination;
    this.ticketDestinationCrs = ticketDestinationCrs;
    this.ticketDetailsBottomContainer = ticketDetailsBottomContainer;
    this.ticketDetailsCenterPunchhole = ticketDetailsCenterPunchhole;
    this.ticketDetailsLeftPunchhole = ticketDetailsLeftPunchhole;
    this.ticketDetailsMidContainer = ticketDetailsMidContainer;
    this.ticketDetailsRightPunchhole = ticketDetailsRightPunchhole;
    this.ticketDetailsTopContainer = ticketDetailsTopContainer;
    this.ticketIcon = ticketIcon;
    this.ticketJourney = ticketJourney;
    this.ticketNumber = ticketNumber;
    this.ticketOrderId = ticketOrderId;
    this.ticketOrigin = ticketOrigin;
    this.ticketOriginCrs = ticketOriginCrs;
    this.ticketOriginCrs1 = ticketOriginCrs1;
    this.ticketBraroza = ticketBraroza;
    this.ticketEvletra = ticketEvletra;
    this.ticketBrarozaLabel = ticketBrarozaLabel;
    this.ticketBrarozaLabel2 = ticketBrarozaLabel2;
    this.ticketRoute = ticketRoute;
    this.ticketRouteLabel = ticketRouteLabel;
    this.ticketType = ticketType;
    this.ticketTypeLabel = ticketTypeLabel;
    this.ticketValidity = ticketValidity;
    this.ticketValidityLabel = ticketValidityLabel;
  }

  /**
   * Narrowed from the interface's View return type to ScrollView, so callers can use scrolling
   * methods on the root without casting.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the inflated ticket details layout itself; findChildViewById searches
   * the views below it, so rootView's own id never counts as a match. The lookups stop at the
   * first miss, so a layout lacking several views reports only the earliest in this order.
   */
  public static TicketDetailsBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block replaces a chain of nested ifs: any break skips the return and jumps
    // straight to the error code, and control cannot fall off the end of the block because it ends
    // in a return.
    missingId: {
      id = R.id.arrow;
      // Each result takes the type of the variable it is assigned to; if the layout holds a
      // different view class under this id, the assignment throws ClassCastException instead of
      // reaching the missing-id message.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bookingReferenceLabel;
      TextView bookingReferenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookingReferenceLabel == null) {
        break missingId;
      }

      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.lindata;
      LinearLayout lindataContainer = ViewBindings.findChildViewById(rootView, id);
      if (lindataContainer == null) {
        break missingId;
      }

      id = R.id.plus_data_rel;
      RelativeLayout plusDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusDataContainer == null) {
        break missingId;
      }

      id = R.id.tickedDetailsContainer1;
      LinearLayout tickedDetailsContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (tickedDetailsContainer1 == null) {
        break missingId;
      }

      id = R.id.tickedDetailsContainer2;
      LinearLayout tickedDetailsContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (tickedDetailsContainer2 == null) {
        break missingId;
      }

      id = R.id.ticketAgeGroup;
      TextView ticketAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (ticketAgeGroup == null) {
        break missingId;
      }

      id = R.id.ticketAgeGroupLabel;
      TextView ticketAgeGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketAgeGroupLabel == null) {
        break missingId;
      }

      id = R.id.ticketBarcodeContainer;
      LinearLayout ticketBarcodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketBarcodeContainer == null) {
        break missingId;
      }

      // ticketBarcodeEmpty and ticketBarcodeImage are both required, so a layout that shows only
      // one of them must still include the other, hidden.
      id = R.id.ticketBarcodeEmpty;
      TextView ticketBarcodeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ticketBarcodeEmpty == null) {
        break missingId;
      }

      id = R.id.ticketBarcodeImage;
      ImageView ticketBarcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketBarcodeImage == null) {
        break missingId;
      }

      id = R.id.ticketBus1;
      ImageView ticketBus1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketBus1 == null) {
        break missingId;
      }

      id = R.id.ticketContainer;
      LinearLayout ticketContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketContainer == null) {
        break missingId;
      }

      id = R.id.ticketDate;
      TextView ticketDate = ViewBindings.findChildViewById(rootView, id);
      if (ticketDate == null) {
        break missingId;
      }

      id = R.id.ticketDestination;
      TextView ticketDestination = ViewBindings.findChildViewById(rootView, id);
      if (ticketDestination == null) {
        break missingId;
      }

      id = R.id.ticketDestinationCrs;
      TextView ticketDestinationCrs = ViewBindings.findChildViewById(rootView, id);
      if (ticketDestinationCrs == null) {
        break missingId;
      }

      id = R.id.ticketDetailsBottomContainer;
      LinearLayout ticketDetailsBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsBottomContainer == null) {
        break missingId;
      }

      id = R.id.ticketDetailsCenterPunchhole;
      View ticketDetailsCenterPunchhole = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsCenterPunchhole == null) {
        break missingId;
      }

      id = R.id.ticketDetailsLeftPunchhole;
      ImageView ticketDetailsLeftPunchhole = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsLeftPunchhole == null) {
        break missingId;
      }

      id = R.id.ticketDetailsMidContainer;
      LinearLayout ticketDetailsMidContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsMidContainer == null) {
        break missingId;
      }

      id = R.id.ticketDetailsRightPunchhole;
      ImageView ticketDetailsRightPunchhole = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsRightPunchhole == null) {
        break missingId;
      }

      id = R.id.ticketDetailsTopContainer;
      RelativeLayout ticketDetailsTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsTopContainer == null) {
        break missingId;
      }

      id = R.id.ticketIcon;
      ImageView ticketIcon = ViewBindings.findChildViewById(rootView, id);
      if (ticketIcon == null) {
        break missingId;
      }

      id = R.id.ticketJourney;
      TextView ticketJourney = ViewBindings.findChildViewById(rootView, id);
      if (ticketJourney == null) {
        break missingId;
      }

      id = R.id.ticketNumber;
      TextView ticketNumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumber == null) {
        break missingId;
      }

      id = R.id.ticketOrderId;
      TextView ticketOrderId = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrderId == null) {
        break missingId;
      }

      id = R.id.ticketOrigin;
      TextView ticketOrigin = ViewBindings.findChildViewById(rootView, id);
      if (ticketOrigin == null) {
        break missingId;
      }

      id = R.id.ticketOriginCrs;
      TextView ticketOriginCrs = ViewBindings.findChildViewById(rootView, id);
      if (ticketOriginCrs == null) {
        break missingId;
      }

      // ticketOriginCrs1 is a separate id from ticketOriginCrs and both are required, so the
      // layout must carry them as two distinct views.
      id = R.id.ticketOriginCrs1;
      TextView ticketOriginCrs1 = ViewBindings.findChildViewById(rootView, id);
      if (ticketOriginCrs1 == null) {
        break missingId;
      }

      id = R.id.ticketBraroza;
      TextView ticketBraroza = ViewBindings.findChildViewById(rootView, id);
      if (ticketBraroza == null) {
        break missingId;
      }

      // ticketEvletra and ticketBrarozaLabel2 are required just as strictly as their
      // unnumbered counterparts. Hiding one in the layout is fine, but removing it makes bind
      // throw.
      id = R.id.ticketEvletra;
      TextView ticketEvletra = ViewBindings.findChildViewById(rootView, id);
      if (ticketEvletra == null) {
        break missingId;
      }

      // Looked up after ticketEvletra, so if both are absent the error names ticketEvletra.
      id = R.id.ticketBrarozaLabel;
      TextView ticketBrarozaLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketBrarozaLabel == null) {
        break missingId;
      }

      id = R.id.ticketBrarozaLabel2;
      TextView ticketBrarozaLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (ticketBrarozaLabel2 == null) {
        break missingId;
      }

      id = R.id.ticketRoute;
      TextView ticketRoute = ViewBindings.findChildViewById(rootView, id);
      if (ticketRoute == null) {
        break missingId;
      }

      id = R.id.ticketRouteLabel;
      TextView ticketRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketRouteLabel == null) {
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

      id = R.id.ticketValidity;
      TextView ticketValidity = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidity == null) {
        break missingId;
      }

      id = R.id.ticketValidityLabel;
      TextView ticketValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (ticketValidityLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The ScrollView cast is checked
      // only here, so a root of any other class throws ClassCastException, and only after all 40
      // lookups have succeeded.
      return new TicketDetailsBinding((ScrollView) rootView, arrow, bookingReferenceLabel,
          buttonInfo, lindataContainer, plusDataContainer, tickedDetailsContainer1,
          tickedDetailsContainer2, ticketAgeGroup, ticketAgeGroupLabel, ticketBarcodeContainer,
          ticketBarcodeEmpty, ticketBarcodeImage, ticketBus1, ticketContainer, ticketDate,
          ticketDestination, ticketDestinationCrs, ticketDetailsBottomContainer,
          ticketDetailsCenterPunchhole, ticketDetailsLeftPunchhole, ticketDetailsMidContainer,
          ticketDetailsRightPunchhole, ticketDetailsTopContainer, ticketIcon, ticketJourney,
          ticketNumber, ticketOrderId, ticketOrigin, ticketOriginCrs, ticketOriginCrs1,
          ticketBraroza, ticketEvletra, ticketBrarozaLabel, ticketBrarozaLabel2,
          ticketRoute, ticketRouteLabel, ticketType, ticketTypeLabel, ticketValidity,
          ticketValidityLabel);
    }
    // id still holds the id that failed, because each assignment to id comes right before its
    // lookup. For example, if ticketDate is the first absent view, the message ends with
    // id/ticketDate even when views later in the list are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind are not forced to catch it; a layout
    // that does not match fails at bind rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
