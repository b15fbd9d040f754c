/*
 * Fills one disruption row's binding with the title, a localized published time and the detail
 * paragraphs.
 */
package app.disruption2;

import android.text.TextUtils;

import app.ui.binding3.ItemDisruptionBinding;
import app.ui.paging.BindableViewHolder;
import app.util2.DateUtils;

import com.selridex.app.model.route.Disruption;
import com.southwesttrains.journeyplanner.R;

public class DisruptionViewHolder extends BindableViewHolder<Disruption> {

    ItemDisruptionBinding binding;

    public DisruptionViewHolder(ItemDisruptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Disruption value) {
        binding.disruptionTitle.setText(value.getAttributes().getTitle());

        // The published UTC timestamp is reformatted to the weekday date-time pattern, then
        // inserted into the disruption_time string resource.
        String time = DateUtils.reformatFromUtc(value.getAttributes().getPublished(),
                DateUtils.weekdayDateTimeFormat);
        binding.disruptionTime.setText(binding.disruptionTime.getResources().getString(R.string.disruption_time, time));

        // Details are separated by a blank line: details A and B become A, an empty line, then B;
        // an empty list gives empty text.
        String joinedDetails = TextUtils.join("\n\n", value.getAttributes().getDetails());
        binding.disruptionDescription.setText(joinedDetails);
    }
}
