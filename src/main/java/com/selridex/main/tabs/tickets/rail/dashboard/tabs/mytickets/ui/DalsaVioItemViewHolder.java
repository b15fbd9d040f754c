/*
 * Binds an Addon to a list row shown as a bus ticket: the date line, the ticket type description,
 * the region, and a faded look once the addon's ready-to-use period has ended. bindTicket works
 * out the opacity again on every call from the current time. The same addon can therefore change
 * from full to faded between two binds.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.selridex.app.App;
import com.selridex.app.model.Addon;
import com.southwesttrains.journeyplanner.R;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import dates.TicketDateUtils;

public class DalsaVioItemViewHolder extends BaseViewHolder<Addon> {

    @BindView(R.id.ticketDate)
    TextView ticketDate;
    @BindView(R.id.ticketType)
    ImageView ticketType;
    @BindView(R.id.ticketOrigin)
    TextView ticketOrigin;
    @BindView(R.id.ticketDestination)
    TextView ticketDestination;

    /**
     * Views that are faded or restored together; ticketIconContainer is reached only through this
     * list.
     */
    @BindViews({
            R.id.ticketDate,
            R.id.ticketType,
            R.id.ticketOrigin,
            R.id.ticketDestination,
            R.id.ticketIconContainer
    })
    List<View> viewsForOpacity;

    public DalsaVioItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Half opacity marks an addon whose readyToUseTo is in the past.
     */
    private static void fadeView(View view, int i) {
        view.setAlpha(0.5f);
    }

    private static void unfadeView(View view, int i) {
        view.setAlpha(1f);
    }

    @Override
    public void bindTicket(Addon ticket) {

        // An unparseable readyToUseTo shows the row unfaded, so a recycled row does not keep its
        // previous look.
        try {
            // readyToUseTo is parsed with the same parseFormat that formatDate uses for the date
            // text below.
            Date expiredDate = TicketDateUtils.parseFormat.parse(ticket.getReadyToUseTo());
            Date now = new Date();
            // before is strict, so an end time equal to now still shows unfaded, while an end one
            // second ago fades the row.
            if (expiredDate.before(now)) {
                ViewCollections.run(viewsForOpacity, (view, i) -> fadeView(view, i));
            } else {
                ViewCollections.run(viewsForOpacity, (view, i) -> unfadeView(view, i));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            ViewCollections.run(viewsForOpacity, (view, i) -> unfadeView(view, i));
        }

        // Type 1 shows only the readyToUseFrom date; any other type value shows a from-to range
        // built from both dates.
        if (ticket.getTicketType() == 1) {
            ticketDate.setText(TicketDateUtils.formatDate(
                    ticket.getReadyToUseFrom(),
                    TicketDateUtils.parseFormat,
                    TicketDateUtils.displayFormat
            ));
        } else {
            // The range text comes from the application instance, not from the row's context.
            ticketDate.setText(App.getInstance().getString(R.string.tickets_journey_from_to,
                    TicketDateUtils.formatDate(
                            ticket.getReadyToUseFrom(),
                            TicketDateUtils.parseFormat,
                            TicketDateUtils.displayFormat), TicketDateUtils.formatDate(
                            ticket.getReadyToUseTo(),
                            TicketDateUtils.parseFormat,
                            TicketDateUtils.displayFormat)));
        }


        // Every addon row gets the same bus drawable.
        ticketType.setImageResource(R.drawable.ic_bus_icon_red);
        // The origin and destination slots carry the type description and the region rather than
        // places.
        ticketOrigin.setText(ticket.getTicketTypeDescription());
        ticketDestination.setText(ticket.getRegion());
    }


}
