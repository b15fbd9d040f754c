/*
 * Binds an Addon into the bus-ticket row. The row is dimmed once the ready-to-use end time has
 * passed, and it shows either a single date or a from-to range, a bus icon, the ticket type
 * description and the region.
 */
package app.tickets.list;

import android.view.View;

import app.ui.binding3.BusTicketBinding;
import app.util2.DateUtils;

import com.selridex.app.App;
import com.selridex.app.model.Addon;
import com.southwesttrains.journeyplanner.R;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AddonViewHolder extends BaseTicketViewHolder<Addon> {

    private BusTicketBinding binding;
    private List<View> fadedViews;

    public AddonViewHolder(BusTicketBinding binding) {
        // No flags or refund rules are passed in, and bind calls none of the base helpers that
        // read them.
        super(binding.getRoot(), null, null);

        this.binding = binding;

        setFadedViews(Arrays.asList(binding.ticketDate, binding.ticketType,
                binding.ticketOrigin, binding.ticketDestination, binding.ticketIconContainer));
    }

    @Override
    public void bind(Addon addon) {
        // If the end date fails to parse, the exception is only printed. The faded views then keep
        // the alpha from their previous binding.
        try {
            String date = addon.getReadyToUseTo();
            Date readyToUseDate = DateUtils.utcDateTimeParser.parse(date);
            // The end time is compared with the current time. Any moment strictly before now dims
            // the views to half alpha, and anything else restores full alpha.
            if (readyToUseDate.before(new Date())) {
                for (View view : fadedViews)
                    view.setAlpha(0.5f);
            } else {
                for (View view : fadedViews)
                    view.setAlpha(1f);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Ticket type 1 shows only the start date. Every other type shows the from-to range of the
        // ready-to-use dates.
        if (addon.getTicketType() != 1) {
            binding.ticketDate.setText(App.getInstance().getString(R.string.tickets_journey_from_to,
                    DateUtils.reformatWithLondonOffset(addon.getReadyToUseFrom(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat),
                    DateUtils.reformatWithLondonOffset(addon.getReadyToUseTo(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat)));
        } else {
            binding.ticketDate.setText(DateUtils.reformatWithLondonOffset(addon.getReadyToUseFrom(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat));
        }

        binding.ticketType.setImageResource(R.drawable.ic_bus_icon_red);
        binding.ticketOrigin.setText(addon.getTicketTypeDescription());
        binding.ticketDestination.setText(addon.getRegion());
    }

    private void setFadedViews(List<View> fadedViews) {
        this.fadedViews = fadedViews;
    }
}
