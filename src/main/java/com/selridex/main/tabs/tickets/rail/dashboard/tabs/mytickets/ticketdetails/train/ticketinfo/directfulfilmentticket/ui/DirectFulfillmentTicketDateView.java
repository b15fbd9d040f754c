/*
 * Builds a vertical stack of label and value rows for a direct fulfilment train ticket's dates,
 * with a thin spacer between rows. setTicket picks the rows from the flexi flag and the journey
 * type. Flexi or SEASON shows the validity range, SINGLE shows outward date and time, and RETURN
 * or OPENRETURN adds return rows after the outward ones unless the ticket has no return
 * information. Each timestamp is parsed as UTC and reformatted with the London offset. Rows are
 * only appended, never cleared, and the layout editor gets four sample rows.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.directfulfilmentticket.ui;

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
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodDepartureInformation;
import com.southwesttrains.journeyplanner.R;

public class DirectFulfillmentTicketDateView extends LinearLayout{

    /**
     * Assigned only when setTicket gets a journey type, and each add method reads it, so none runs
     * before that.
     */
    private DirectFulfillmentTicket ticket;

    public DirectFulfillmentTicketDateView( Context context, AttributeSet attrs ){
        super( context, attrs );
        setupPreview();
    }

    public DirectFulfillmentTicketDateView( Context context, AttributeSet attrs, int defStyleAttr ){
        super( context, attrs, defStyleAttr );
        setupPreview();
    }

    /**
     * Vertical orientation is set in every mode, while sample rows are added only in the layout
     * editor.
     */
    public void setupPreview(){
        setOrientation( VERTICAL );
        if( isInEditMode() ){
            addInfoRow( getContext().getString( R.string.tod_ticket_info_outward ), "Thu 16 Jun 2017", true );
            addInfoRow( "14:40", "London Euston", false );
            addInfoRow( getContext().getString( R.string.tod_ticket_info_return ), "Sat 18 Jun 2017", true );
            addInfoRow( "15:42", "Manchester Victoria", false );
        }
    }

    public void setTicket( DirectFulfillmentTicket ticket ){
        // A ticket with no journey type draws nothing and leaves any earlier ticket in the field.
        if( ticket.getJourneyType() == null ){
            return;
        }
        this.ticket = ticket;

        // The flexi flag is checked first, so a flexi RETURN shows only its valid-from and
        // valid-to rows.
        if( this.ticket.isFlexiType() ){
            addValidityInfo();
            return;
        }

        // A type with no case below adds no rows.
        ActionListTicketType type = ActionListTicketType.init( this.ticket.getJourneyType() );

        switch( type ){
            case SINGLE:
                addOutwardInfo();
                break;
            case RETURN:
                // fall through
            case OPENRETURN:
                addReturnInfo();
                break;
            case SEASON:
                addValidityInfo();
                break;
        }

    }

    private void addOutwardInfo(){
        String date = reformatWithLondonOffset( ticket.getOutwardInformation().getDepartureTime(), utcDateTimeParser, dayMonthYearWeekdayFormat );
        // An empty outward departure falls back to the ticket's valid-from date inside
        // tod_ticket_valid_from_append, so the row is never left without a date.
        if( TextUtils.isEmpty( date ) ){
            String validFrom = reformatWithLondonOffset( ticket.getValidFrom(), utcDateTimeParser, dayMonthYearWeekdayFormat );
            date = getContext().getString( R.string.tod_ticket_valid_from_append, validFrom );
        }
        addTitledRow( R.string.tod_ticket_info_outward, date );
        // Flexible departures get no time row, and fixed ones format the same departure time with
        // timeFormat next to the departure location.
        if( !ticket.getOutwardInformation().getDepartureIsFlexible() ){
            addTimeRow( ticket.getOutwardInformation().getDepartureTime(), ticket.getDepartureLocation() );
        }
    }

    private void addReturnInfo(){
        // Outward rows are drawn before the return check, so they stay even when the return leg is
        // missing.
        addOutwardInfo();

        TodDepartureInformation returnInformation = ticket.getReturnInformation();
        // With no return information a RETURN or OPENRETURN ticket shows only its outward rows.
        if(returnInformation==null)
            return;
        String date = reformatWithLondonOffset( returnInformation.getDepartureTime(), utcDateTimeParser, dayMonthYearWeekdayFormat );
        if( TextUtils.isEmpty( date ) ){
            // The fallback here reads the return leg's own validFromDate rather than the ticket's
            // validFrom.
            String validFrom = reformatWithLondonOffset( returnInformation.getValidFromDate(), utcDateTimeParser, dayMonthYearWeekdayFormat );
            date = getContext().getString( R.string.tod_ticket_valid_from_append, validFrom );
        }
        addTitledRow( R.string.tod_ticket_info_return, date );
        if( !returnInformation.getDepartureIsFlexible() ){
            // The return time row is paired with the ticket's arrival location.
            addTimeRow( returnInformation.getDepartureTime(), ticket.getArrivalLocation() );
        }
    }

    private void addValidityInfo(){
        String from = reformatWithLondonOffset( ticket.getValidFrom(), utcDateTimeParser, dayMonthYearWeekdayFormat );
        String to = reformatWithLondonOffset( ticket.getValidTo(), utcDateTimeParser, dayMonthYearWeekdayFormat );

        addTitledRow( R.string.tod_ticket_info_valid_from, from );
        addTitledRow( R.string.tod_ticket_info_valid_to, to );
    }

    private void addTimeRow( String date, String location ){
        String reformatted = reformatWithLondonOffset( date, utcDateTimeParser, timeFormat );
        String timeInfo = getContext().getString( R.string.tod_ticket_info_time, reformatted );
        addInfoRow( timeInfo, location, false );
    }

    private void addTitledRow( int labelStringRes, String content ){
        String label = getContext().getString( labelStringRes );
        addInfoRow( label, content, true );
    }

    private void addInfoRow( String label, String content, boolean isBold ){
        // A spacer precedes every row except the first child, so a fixed-time return ends with
        // seven children: four rows and three spacers.
        if( getChildCount() > 0 ){
            addSpacer();
        }

        // No parent is given, so the row gets this layout's default child params when added.
        View v = View.inflate( getContext(), R.layout.item_tod_ticket_date, null );
        TextView tvLabel = (TextView) v.findViewById( R.id.first );
        tvLabel.setText( label );
        // Bold rows only get the darker grey_dark label colour, and the typeface is not changed.
        if( isBold ){
            tvLabel.setTextColor( ContextCompat.getColor( getContext(), R.color.grey_dark ) );
        }
        TextView tvContent = (TextView) v.findViewById( R.id.second );
        tvContent.setText( content );

        addView( v );
    }

    private void addSpacer(){
        Space space = new Space( getContext() );
        // The spacer is full width, with its height taken from margin_xsmall.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize( R.dimen.margin_xsmall )
        );
        space.setLayoutParams( layoutParams );
        addView( space );
    }

}
