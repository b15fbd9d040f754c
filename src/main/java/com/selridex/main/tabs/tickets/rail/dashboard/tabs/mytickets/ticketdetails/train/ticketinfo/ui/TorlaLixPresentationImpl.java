/*
 * Renders one rail ticket's information screen. Once the view exists, its bound views are filled
 * from a Ticket and optional ContactDetails, and the toolbar's close button hands control to the
 * router. onViewCreated must run first because it binds every view field and sets up the toolbar.
 * showTicketDetails then writes the journey, fare, restriction, validity, price, terms and contact
 * sections in turn, showing or hiding views according to what the ticket carries. When contact
 * details are absent, whatever ticket identifiers exist are passed to the diagnostics logger
 * instead.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ContactDetails;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.RestrictionLeg;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.southwesttrains.journeyplanner.R;

import g5.DiagnosticsLogger;
import nd.TicketDetailsRouter;

import yl.StatusText;
import yl.TicketDateUtils;

/**
 * Acts both as the presentation and as a click listener; the only registration shown is on the
 * toolbar navigation button in onViewCreated.
 */
public class TorlaLixPresentationImpl implements TorlaLixPresentation, View.OnClickListener {
    /**
     * Resolves every formatted string below and is passed to each RestrictionLegView created for a
     * leg.
     */
    private final Context context;
    private final DiagnosticsLogger logger;

    @BindView(R.id.torlaLixToolbar)
    Toolbar mToolbar;
    @BindView(R.id.ticketOrigin)
    TextView mTicketOrigin;
    @BindView(R.id.ticketDestination)
    TextView mTicketDestination;
    @BindView(R.id.ticketRestrictions)
    TextView mTicketRestrictions;
    @BindView(R.id.mandatoryReservationsLabel)
    TextView mMandatoryReservationsLabel;
    @BindView(R.id.journeyDetailsLabel)
    TextView mJourneyDetailsLabelLabel;
    @BindView(R.id.restrictionLegDetailsContainer)
    LinearLayout mRestrictionLegDetailsContainer;
    @BindView(R.id.mandatoryReservationsContainer)
    LinearLayout mMandatoryReservationsContainer;
    @BindView(R.id.ticketDetailsFareType)
    TextView mTicketDetailsFareType;
    @BindView(R.id.ticketDetailsAgeGroupBraroza)
    TextView mTicketDetailsAgeGroupBraroza;
    @BindView(R.id.ticketDetailsValidityOn)
    TextView mTicketDetailsValidityOn;
    @BindView(R.id.ticketDetailsValidityFrom)
    TextView mTicketDetailsValidityFrom;
    @BindView(R.id.ticketDetailsValidityUntil)
    TextView mTicketDetailsValidityUntil;
    @BindView(R.id.ticketDetailsPrice)
    TextView mTicketDetailsPrice;
    @BindView(R.id.ticketDetailsPassengerName)
    TextView mTicketDetailsPassengerName;
    @BindView(R.id.ticketDetailsPassengerPhotocardId)
    TextView mTicketDetailsPassengerPhotocardId;
    @BindView(R.id.ticketDetailsTermsConditions)
    TextView mTicketDetailsTermConditions;
    @BindView(R.id.ticketDetailsNumber)
    TextView mTicketDetailsNumber;
    @BindView(R.id.ticketDetailsPurchased)
    TextView mTicketDetailsPurchased;
    @BindView(R.id.ticketOperator)
    TextView mTicketOperator;
    @BindView(R.id.ticketOperatorTelephone)
    TextView mTicketOperatorTelephone;
    @BindView(R.id.ticketOperatorWebsite)
    TextView mTicketOperatorWebsite;
    @BindView(R.id.viewgroupContactDetails)
    LinearLayout mViewgroupContactDetails;

    /**
     * Used only by onClick, to close this screen.
     */
    private TicketDetailsRouter router;

    public TorlaLixPresentationImpl(Context context, TicketDetailsRouter router, DiagnosticsLogger logger) {
        this.context = context;
        this.router = router;
        this.logger = logger;
    }

    /**
     * Generic labels and hidden passenger lines are written before the ticket-type switch, so
     * non-season tickets keep them while the season branch overwrites them. A null ticket type or
     * portion makes its switch throw NullPointerException.
     */
    @Override
    public void showTicketDetails(Ticket ticket, ContactDetails contactDetails) {
        /*
          Journey details
         */
        mJourneyDetailsLabelLabel.setText(R.string.ticket_info_journey_details_label);
        mTicketDetailsPassengerName.setVisibility(View.GONE);
        mTicketDetailsPassengerPhotocardId.setVisibility(View.GONE);
        mTicketOrigin.setText(context.getString(R.string.ticket_info_ticket_origin, ticket.getOriginName()));
        mTicketDestination.setText(context.getString(R.string.ticket_info_ticket_destination, ticket.getDestinationName()));

        switch (ticket.getTicketType()) {
            // Season tickets carry a passenger, so this branch reveals the name and photocard id
            // lines and switches origin and destination to their season wording.
            case SEASON:
                mJourneyDetailsLabelLabel.setText(R.string.ticket_info_journey_details_label_season);
                mTicketDetailsPassengerName.setVisibility(View.VISIBLE);
                mTicketDetailsPassengerPhotocardId.setVisibility(View.VISIBLE);
                mTicketOrigin.setText(context.getString(R.string.ticket_info_ticket_origin_season, ticket.getOriginName()));
                mTicketDestination.setText(context.getString(R.string.ticket_info_ticket_destination_season, ticket.getDestinationName()));
                mTicketDetailsPassengerName.setText(context.getString(R.string.ticket_info_ticket_details_passenger_name, ticket.getPassenger().getFullName()));
                mTicketDetailsPassengerPhotocardId.setText(context.getString(R.string.ticket_info_ticket_details_passenger_photocard_id, ticket.getPassenger().getPhotoId()));
                break;
            // Advance and flexible tickets only change the mandatory reservations heading; season
            // and any other type leave that heading as laid out.
            case ADVANCE:
                mMandatoryReservationsLabel.setText(R.string.ticket_info_mandatory_reservations_label_advance);
            break;
            case FLEXIBLE:
                mMandatoryReservationsLabel.setText(R.string.ticket_info_mandatory_reservations_label_flexible);
                break;
        }

        /*
          Ticket details
         */
        //Fare type is fare name incl outward or return
        switch (ticket.getTicketPortion()) {
            case OUT:
                // The suffix is appended with no separator, so any spacing between fare name and
                // suffix must come from the string resource itself.
                mTicketDetailsFareType.setText(ticket.getFareName() + context.getString(R.string.ticket_info_ticket_details_label_outward));
                break;
            case RTN:
                mTicketDetailsFareType.setText(ticket.getFareName() + context.getString(R.string.ticket_info_ticket_details_label_return));
                break;
            // Any portion other than OUT or RTN shows the bare fare name.
            default:
                mTicketDetailsFareType.setText(ticket.getFareName());
                break;
        }

        /*
          Restrictions
         */
        mTicketRestrictions.setText(ticket.getRestrictions());
        // Each leg becomes its own RestrictionLegView, added in list order. A null or empty leg
        // list hides the mandatory reservations container instead.
        if (ticket.getLegs() != null && ticket.getLegs().size() > 0) {
            // Add the Legs
            for (RestrictionLeg leg : ticket.getLegs()) {
                mRestrictionLegDetailsContainer.addView(new RestrictionLegView(context, leg));
            }
        } else {
            mMandatoryReservationsContainer.setVisibility(View.GONE);
        }

        //Use garvoria information if returned
        if(TextUtils.isEmpty(ticket.getDiscountName())){
            // getText yields a string resource id, passed straight to setText here. In the other
            // branch the same id is resolved first so it can be combined with the discount name.
            // TextUtils.isEmpty treats null and "" alike.
            mTicketDetailsAgeGroupBraroza.setText(ticket.getAgeGroup().getText());
        } else {
            mTicketDetailsAgeGroupBraroza.setText(context.getString(
                    R.string.ticket_info_ticket_details_age_group_braroza,
                    context.getString(ticket.getAgeGroup().getText()),
                    ticket.getDiscountName()));
        }

        // Only use the "Valid on" field for same day ticket validity
        if (ticket.getValidFrom() != null && ticket.getValidFrom().equals(ticket.getValidTo())) {
            // A same-day ticket, meaning a non-null validFrom equal to validTo, shows a single
            // "on" date and hides the range lines. Any other case, including a null validFrom,
            // shows the from and until lines instead.
            mTicketDetailsValidityOn.setVisibility(View.VISIBLE);
            mTicketDetailsValidityFrom.setVisibility(View.GONE);
            mTicketDetailsValidityUntil.setVisibility(View.GONE);

            mTicketDetailsValidityOn.setText(context.getString(R.string.ticket_info_ticket_details_validity_on,
                    TicketDateUtils.convertDate(ticket.getValidFrom(), TicketDateUtils.SOURCE_DATE_FORMAT, TicketDateUtils.DISPLAY_DATE_FORMAT)));
        } else {
            mTicketDetailsValidityOn.setVisibility(View.GONE);
            mTicketDetailsValidityFrom.setVisibility(View.VISIBLE);
            mTicketDetailsValidityUntil.setVisibility(View.VISIBLE);
            // The from and until dates are each converted from the source date format to the
            // display format.
            mTicketDetailsValidityFrom.setText(context.getString(R.string.ticket_info_ticket_details_validity_from,
                    TicketDateUtils.convertDate(ticket.getValidFrom(), TicketDateUtils.SOURCE_DATE_FORMAT, TicketDateUtils.DISPLAY_DATE_FORMAT)));
            mTicketDetailsValidityUntil.setText(context.getString(R.string.ticket_info_ticket_details_validity_until,
                    TicketDateUtils.convertDate(ticket.getValidTo(), TicketDateUtils.SOURCE_DATE_FORMAT, TicketDateUtils.DISPLAY_DATE_FORMAT)));
        }
        // The price is divided by 100 and shown with two decimals, for example 1250 becomes
        // "12.50". String.format uses the default locale, so the decimal separator follows the
        // device.
        mTicketDetailsPrice.setText(context.getString(R.string.ticket_info_ticket_details_price, String.format("%.02f", ticket.getPrice()/100f)));
        // Non-empty terms go through StatusText.formatText. Empty terms hide the view rather than
        // leaving a blank line.
        if(!ticket.getTerms().isEmpty()) {
            mTicketDetailsTermConditions.setText(StatusText.formatText(ticket.getTerms()));
        } else {
            mTicketDetailsTermConditions.setVisibility(View.GONE);
        }
        mTicketDetailsNumber.setText(context.getString(R.string.ticket_info_ticket_details_number, ticket.getTicketNumber()));
        mTicketDetailsPurchased.setText(context.getString(R.string.ticket_info_ticket_details_purchased, TicketDateUtils.formatDate(ticket.getPurchased(), TicketDateUtils.DISPLAY_DATE_FORMAT)));

        /*
          Contact details
         */
        if (contactDetails != null) {
            mTicketOperator.setText(contactDetails.getName());
            // replaceFirst removes the first "0" wherever it occurs, for example "0123 456"
            // becomes "123 456", before the result is put into the telephone string.
            mTicketOperatorTelephone.setText(context.getString(R.string.ticket_info_operator_telephone, contactDetails.getPhone().replaceFirst("0", "")));
            mTicketOperatorWebsite.setText(context.getString(R.string.ticket_info_operator_website, contactDetails.getUrl()));
            mViewgroupContactDetails.setVisibility(View.VISIBLE);
        } else {
            // With no contact details the section is hidden. Each identifier present is set as a
            // custom key, each guarded by its own null check, before one message is logged. The
            // route key needs both CRS codes and joins them with " - ".
            mViewgroupContactDetails.setVisibility(View.GONE);

            if (ticket.getId() != null) {
                logger.setCustomKey("Ticket ID", ticket.getId());
            }
            if (ticket.getBookingReference() != null) {
                logger.setCustomKey("Booking Reference", ticket.getBookingReference());
            }
            if (ticket.getOriginCRS() != null && ticket.getDestinationCRS() != null) {
                logger.setCustomKey("Ticket Route", ticket.getOriginCRS() + " - " + ticket.getDestinationCRS());
            }
            logger.log("Contact details absent for ticket information.");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first: it fills every @BindView field from the given view, and both
        // the toolbar setup below and showTicketDetails dereference those fields.
        ButterKnife.bind(this, view);

        mToolbar.setTitle(R.string.ticket_details_info_title);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        // Routes the close icon's clicks to onClick on this object.
        mToolbar.setNavigationOnClickListener(this);
    }

    /**
     * Any click delivered here closes the screen through the router, without checking which view
     * was tapped.
     */
    @Override
    public void onClick(View v) {
        // We're only handling one onClick, so just close the view.
        router.close();
    }
}
