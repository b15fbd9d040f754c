package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TorlaLixPresentationImpl_ViewBinding implements Unbinder {
  private TorlaLixPresentationImpl target;

  public TorlaLixPresentationImpl_ViewBinding(
      TorlaLixPresentationImpl target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view has a different type. Any
    // field added with @BindView needs a matching line here and in unbind.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.ViewIds.torlaLixToolbar, "field 'mToolbar'", Toolbar.class);
    target.mTicketOrigin = Utils.findRequiredViewAsType(source, R.ViewIds.ticketOrigin, "field 'mTicketOrigin'", TextView.class);
    target.mTicketDestination = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDestination, "field 'mTicketDestination'", TextView.class);
    target.mTicketRestrictions = Utils.findRequiredViewAsType(source, R.ViewIds.ticketRestrictions, "field 'mTicketRestrictions'", TextView.class);
    target.mMandatoryReservationsLabel = Utils.findRequiredViewAsType(source, R.ViewIds.mandatoryReservationsLabel, "field 'mMandatoryReservationsLabel'", TextView.class);
    target.mJourneyDetailsLabelLabel = Utils.findRequiredViewAsType(source, R.ViewIds.journeyDetailsLabel, "field 'mJourneyDetailsLabelLabel'", TextView.class);
    target.mRestrictionLegDetailsContainer = Utils.findRequiredViewAsType(source, R.ViewIds.restrictionLegDetailsContainer, "field 'mRestrictionLegDetailsContainer'", LinearLayout.class);
    target.mMandatoryReservationsContainer = Utils.findRequiredViewAsType(source, R.ViewIds.mandatoryReservationsContainer, "field 'mMandatoryReservationsContainer'", LinearLayout.class);
    target.mTicketDetailsFareType = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDetailsFareType, "field 'mTicketDetailsFareType'", TextView.class);
    target.mTicketDetailsAgeGroupBraroza = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDetailsAgeGroupBraroza, "field 'mTicketDetailsAgeGroupBraroza'", TextView.class);
    target.mTicketDetailsValidityOn = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDetailsValidityOn, "field 'mTicketDetailsValidityOn'", TextView.class);
    target.mTicketDetailsValidityFrom = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDetailsValidityFrom, "field 'mTicketDetailsValidityFrom'", TextView.class);
    target.mTicketDetailsValidityUntil = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDetailsValidityUntil, "field 'mTicketDetailsValidityUntil'", TextView.class);
    target.mTicketDetailsPrice = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDetailsPrice, "field 'mTicketDetailsPrice'", TextView.class);
    target.mTicketDetailsPassengerName = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDetailsPassengerName, "field 'mTicketDetailsPassengerName'", TextView.class);
    target.mTicketDetailsPassengerPhotocardId = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDetailsPassengerPhotocardId, "field 'mTicketDetailsPassengerPhotocardId'", TextView.class);
    target.mTicketDetailsTermConditions = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDetailsTermsConditions, "field 'mTicketDetailsTermConditions'", TextView.class);
    target.mTicketDetailsNumber = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDetailsNumber, "field 'mTicketDetailsNumber'", TextView.class);
    target.mTicketDetailsPurchased = Utils.findRequiredViewAsType(source, R.ViewIds.ticketDetailsPurchased, "field 'mTicketDetailsPurchased'", TextView.class);
    target.mTicketOperator = Utils.findRequiredViewAsType(source, R.ViewIds.ticketOperator, "field 'mTicketOperator'", TextView.class);
    target.mTicketOperatorTelephone = Utils.findRequiredViewAsType(source, R.ViewIds.ticketOperatorTelephone, "field 'mTicketOperatorTelephone'", TextView.class);
    target.mTicketOperatorWebsite = Utils.findRequiredViewAsType(source, R.ViewIds.ticketOperatorWebsite, "field 'mTicketOperatorWebsite'", TextView.class);
    target.mViewgroupContactDetails = Utils.findRequiredViewAsType(source, R.ViewIds.viewgroupContactDetails, "field 'mViewgroupContactDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TorlaLixPresentationImpl target = this.target;
    // unbind may be called only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding holds nothing
    // once unbind returns.
    this.target = null;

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
