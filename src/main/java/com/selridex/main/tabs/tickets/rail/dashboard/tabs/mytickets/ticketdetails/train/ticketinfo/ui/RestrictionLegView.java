/*
 * Builds a card for one reservation leg in code. The constructor inflates
 * view_item_restriction_leg_details into itself, looks up its text views and fills them from the
 * RestrictionLeg straight away. Times are reformatted from UTC to time of day, and the seating
 * text is built from the coach and seat.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.RestrictionLeg;
import com.southwesttrains.journeyplanner.R;

import app.util2.DateUtils;

/**
 * One leg of a ticket's mandatory reservations: where it runs from and to, its times, its operator
 * and the coach and seat held on it.
 */
public class RestrictionLegView extends LinearLayout {

    /**
     * Bound and filled once in the constructor and never refreshed, so showing another leg needs a
     * new view.
     */
    TextView mTicketLegOrigin;
    TextView mTicketLegDestination;
    TextView mTicketLegDeparture;
    TextView mTicketLegArrival;
    TextView mTicketLegOperator;
    TextView mTicketLegSeating;

    public RestrictionLegView(Context context, RestrictionLeg leg) {
        super(context);
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's views to this LinearLayout, which is
        // why findViewById below finds them.
        inflate(context, R.layout.view_item_restriction_leg_details, this);
        mTicketLegOrigin = findViewById(R.id.ticketLegOrigin);
        mTicketLegDestination = findViewById(R.id.ticketLegDestination);
        mTicketLegDeparture = findViewById(R.id.ticketLegDeparture);
        mTicketLegArrival = findViewById(R.id.ticketLegArrival);
        mTicketLegOperator = findViewById(R.id.ticketLegOperator);
        mTicketLegSeating = findViewById(R.id.ticketLegSeating);

        mTicketLegOrigin.setText(leg.getOriginName());
        mTicketLegDestination.setText(leg.getDestinationName());
        mTicketLegDeparture.setText(DateUtils.reformatFromUtc(leg.getAimedDepartureTime(), DateUtils.timeOfDayFormat));
        mTicketLegArrival.setText(DateUtils.reformatFromUtc(leg.getAimedArrivalTime(), DateUtils.timeOfDayFormat));
        mTicketLegOperator.setText(leg.getOperator());
        // A leg without a coach holds no seat, so the seating row stays empty.
        if (leg.getCoach() != null) {
            // Example: coach "C" with seat "12" gives the ticket_details_reserved_coach text for C
            // followed by ", 12"; coach "C" with no seat shows the coach text alone.
            String seating = context.getString(R.string.ticket_details_reserved_coach, leg.getCoach());
            if (leg.getSeat() != null) {
                seating += ", " + leg.getSeat();
            }
            mTicketLegSeating.setText(seating);
        }
    }
}
