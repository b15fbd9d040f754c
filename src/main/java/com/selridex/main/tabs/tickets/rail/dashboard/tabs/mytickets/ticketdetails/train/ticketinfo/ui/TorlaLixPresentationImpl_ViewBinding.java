/*
 * Connects the 23 view fields of TorlaLixPresentationImpl to views inside a source view, and
 * disconnects them again. The constructor finds and type-checks every view by id at once, so
 * showTicketDetails can rely on each field being set. unbind clears the target reference first,
 * then nulls all 23 fields; a second call fails. Several field names differ from their view ids,
 * so a rename on either side has to be matched here.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

/**
 * One instance handles one bind and at most one successful unbind.
 */
public class TorlaLixPresentationImpl_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which doubles as the marker that the bindings were cleared.
   */
  private TorlaLixPresentationImpl target;

  /**
   * Lookups run in field order and stop at the first failure. Each throws IllegalStateException,
   * naming the field, when its id is missing or the view has another type.
   */
  public TorlaLixPresentationImpl_ViewBinding(
      TorlaLixPresentationImpl target, View source) {
    this.target = target;

    // Found by the torlaLixToolbar id, and it must be an androidx Toolbar, since a platform
    // Toolbar would fail the type check.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.torlaLixToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTicketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'mTicketOrigin'", TextView.class);
    target.mTicketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'mTicketDestination'", TextView.class);
    target.mTicketRestrictions = Utils.findRequiredViewAsType(source, R.id.ticketRestrictions, "field 'mTicketRestrictions'", TextView.class);
    target.mMandatoryReservationsLabel = Utils.findRequiredViewAsType(source, R.id.mandatoryReservationsLabel, "field 'mMandatoryReservationsLabel'", TextView.class);
    // The journeyDetailsLabel id fills the field named mJourneyDetailsLabelLabel.
    target.mJourneyDetailsLabelLabel = Utils.findRequiredViewAsType(source, R.id.journeyDetailsLabel, "field 'mJourneyDetailsLabelLabel'", TextView.class);
    // Both containers must be LinearLayouts. showTicketDetails adds leg views to this one and may
    // hide the next.
    target.mRestrictionLegDetailsContainer = Utils.findRequiredViewAsType(source, R.id.restrictionLegDetailsContainer, "field 'mRestrictionLegDetailsContainer'", LinearLayout.class);
    target.mMandatoryReservationsContainer = Utils.findRequiredViewAsType(source, R.id.mandatoryReservationsContainer, "field 'mMandatoryReservationsContainer'", LinearLayout.class);
    target.mTicketDetailsFareType = Utils.findRequiredViewAsType(source, R.id.ticketDetailsFareType, "field 'mTicketDetailsFareType'", TextView.class);
    target.mTicketDetailsAgeGroupBraroza = Utils.findRequiredViewAsType(source, R.id.ticketDetailsAgeGroupBraroza, "field 'mTicketDetailsAgeGroupBraroza'", TextView.class);
    target.mTicketDetailsValidityOn = Utils.findRequiredViewAsType(source, R.id.ticketDetailsValidityOn, "field 'mTicketDetailsValidityOn'", TextView.class);
    target.mTicketDetailsValidityFrom = Utils.findRequiredViewAsType(source, R.id.ticketDetailsValidityFrom, "field 'mTicketDetailsValidityFrom'", TextView.class);
    target.mTicketDetailsValidityUntil = Utils.findRequiredViewAsType(source, R.id.ticketDetailsValidityUntil, "field 'mTicketDetailsValidityUntil'", TextView.class);
    target.mTicketDetailsPrice = Utils.findRequiredViewAsType(source, R.id.ticketDetailsPrice, "field 'mTicketDetailsPrice'", TextView.class);
    target.mTicketDetailsPassengerName = Utils.findRequiredViewAsType(source, R.id.ticketDetailsPassengerName, "field 'mTicketDetailsPassengerName'", TextView.class);
    target.mTicketDetailsPassengerPhotocardId = Utils.findRequiredViewAsType(source, R.id.ticketDetailsPassengerPhotocardId, "field 'mTicketDetailsPassengerPhotocardId'", TextView.class);
    // The id is ticketDetailsTermsConditions, while the field is mTicketDetailsTermConditions.
    target.mTicketDetailsTermConditions = Utils.findRequiredViewAsType(source, R.id.ticketDetailsTermsConditions, "field 'mTicketDetailsTermConditions'", TextView.class);
    target.mTicketDetailsNumber = Utils.findRequiredViewAsType(source, R.id.ticketDetailsNumber, "field 'mTicketDetailsNumber'", TextView.class);
    target.mTicketDetailsPurchased = Utils.findRequiredViewAsType(source, R.id.ticketDetailsPurchased, "field 'mTicketDetailsPurchased'", TextView.class);
    target.mTicketOperator = Utils.findRequiredViewAsType(source, R.id.ticketOperator, "field 'mTicketOperator'", TextView.class);
    target.mTicketOperatorTelephone = Utils.findRequiredViewAsType(source, R.id.ticketOperatorTelephone, "field 'mTicketOperatorTelephone'", TextView.class);
    target.mTicketOperatorWebsite = Utils.findRequiredViewAsType(source, R.id.ticketOperatorWebsite, "field 'mTicketOperatorWebsite'", TextView.class);
    // showTicketDetails shows or hides this group depending on whether contact details are
    // supplied.
    target.mViewgroupContactDetails = Utils.findRequiredViewAsType(source, R.id.viewgroupContactDetails, "field 'mViewgroupContactDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TorlaLixPresentationImpl target = this.target;
    // Taking a local copy and then nulling this.target makes any repeated call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later use of the views by the presentation, such as a call to
    // showTicketDetails, throws NullPointerException.
    target.mToolbar = null;
    target.mTicketOrigin = null;
    target.mTicketDestination = null;
    target.mTicketRestrictions = null;
    target.mMandatoryReservationsLabel = null;
    target.mJourneyDetailsLabelLabel = null;
    target.mRestrictionLegDetailsContainer = null;
    target.mMandatoryReservationsContainer = null;
    target.mTicketDetailsFareType = null;
    target.mTicketDetailsAgeGroupBraroza = null;
    target.mTicketDetailsValidityOn = null;
    target.mTicketDetailsValidityFrom = null;
    target.mTicketDetailsValidityUntil = null;
    target.mTicketDetailsPrice = null;
    target.mTicketDetailsPassengerName = null;
    target.mTicketDetailsPassengerPhotocardId = null;
    target.mTicketDetailsTermConditions = null;
    target.mTicketDetailsNumber = null;
    target.mTicketDetailsPurchased = null;
    target.mTicketOperator = null;
    target.mTicketOperatorTelephone = null;
    target.mTicketOperatorWebsite = null;
    target.mViewgroupContactDetails = null;
  }
}
