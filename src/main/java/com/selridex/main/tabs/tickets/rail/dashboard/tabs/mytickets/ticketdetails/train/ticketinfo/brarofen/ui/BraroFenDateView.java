/*
 * Fills a vertical list of label and value rows from a BraroFen ticket. setTicket chooses the rows
 * by journey type: one outward leg for a single, outward and return legs for a return or open
 * return, or valid-from and valid-to dates for a season. Each leg adds a date row and, unless its
 * departure is flexible, a time row beside its station. Every row goes through addInfoRow, which
 * puts a small Space before each row after the first. Dates and times are reformatted from UTC
 * strings through the shared DateUtils helpers.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.brarofen.ui;

import static app.util2.DateUtils.dayMonthYearWeekdayFormat;
import static app.util2.DateUtils.reformatWithLondonOffset;
import static app.util2.DateUtils.timeFormat;
import static app.util2.DateUtils.utcDateTimeParser;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.legacy.widget.Space;

import com.selridex.app.model.ActionListTicketType;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodDepartureInformation;
import com.southwesttrains.journeyplanner.R;

/**
 * The dates of a Google Pay ticket (activity_google_pay_ticket), in the rows of the action-list and
 * direct fulfilment ticket date views: outward (and return) date with departure time and station,
 * or a season's validity.
 */
public class BraroFenDateView extends LinearLayout {

    /**
     * Both constructors set vertical orientation because rows are only ever appended with addView,
     * one under another.
     */
    public BraroFenDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BraroFenDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Appends rows without removing earlier children, so a second call on the same view shows both
     * sets; a ticket with no journey type adds nothing.
     */
    public void setTicket(BraroFen ticket) {
        if (ticket.getJourneyType() == null) {
            return;
        }
        // Journey types other than the four cases below add no rows.
        switch (ActionListTicketType.init(ticket.getJourneyType())) {
            case SINGLE:
                addLeg(R.string.tod_ticket_info_outward, ticket.getOutwardInformation(), ticket.getDepartureLocation());
                break;
            case RETURN:
            case OPENRETURN:
                addLeg(R.string.tod_ticket_info_outward, ticket.getOutwardInformation(), ticket.getDepartureLocation());
                // The return leg starts where the outward journey arrives.
                addLeg(R.string.tod_ticket_info_return, ticket.getReturnInformation(), ticket.getArrivalLocation());
                break;
            case SEASON:
                addTitledRow(R.string.tod_ticket_info_valid_from, format(ticket.getValidFrom()));
                addTitledRow(R.string.tod_ticket_info_valid_to, format(ticket.getValidTo()));
                break;
        }
    }

    /**
     * A missing leg adds nothing; the location goes beside the time row, not the date row.
     */
    private void addLeg(int titleRes, TodDepartureInformation leg, String location) {
        if (leg == null) {
            return;
        }
        String date = format(leg.getDepartureTime());
        // With no departure date, the row shows the leg's valid-from date.
        if (TextUtils.isEmpty(date)) {
            // For example, a leg with an empty departure time but a valid-from date gets that
            // formatted date wrapped in the tod_ticket_valid_from_append text.
            date = getContext().getString(R.string.tod_ticket_valid_from_append, format(leg.getValidFromDate()));
        }
        addTitledRow(titleRes, date);
        // A flexible departure has no fixed time, so its time row is left out.
        if (!leg.getDepartureIsFlexible()) {
            // Uses timeFormat instead of the weekday date format, read from the same UTC departure
            // string as the date row.
            String time = reformatWithLondonOffset(leg.getDepartureTime(), utcDateTimeParser, timeFormat);
            addInfoRow(getContext().getString(R.string.tod_ticket_info_time, time), location, false);
        }
    }

    /**
     * One date format for every date row, leg and season alike.
     */
    private static String format(String utcDate) {
        return reformatWithLondonOffset(utcDate, utcDateTimeParser, dayMonthYearWeekdayFormat);
    }

    private void addTitledRow(int labelRes, String content) {
        addInfoRow(getContext().getString(labelRes), content, true);
    }

    private void addInfoRow(String label, String content, boolean isTitle) {
        // Spacers go only between rows, so N rows get N-1 spacers; a return with fixed times adds
        // four rows and three spacers, seven children in all.
        if (getChildCount() > 0) {
            Space space = new Space(getContext());
            space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.margin_xsmall)));
            addView(space);
        }
        // Inflated with a null parent, so the XML root's layout params are dropped and addView
        // gives the row this LinearLayout's defaults.
        View row = View.inflate(getContext(), R.layout.item_tod_ticket_date, null);
        TextView tvLabel = row.findViewById(R.id.first);
        tvLabel.setText(label);
        // Only titled rows recolour the label; time rows keep the layout's colour.
        if (isTitle) {
            tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
        }
        ((TextView) row.findViewById(R.id.second)).setText(content);
        addView(row);
    }
}
