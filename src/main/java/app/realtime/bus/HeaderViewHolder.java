/*
 * Shows a section title row; bind unboxes the Integer into TextView.setText(int), which reads it
 * as a string resource id.
 */
package app.realtime.bus;

import app.ui.binding3.RealTimeBusHeaderBinding;

public class HeaderViewHolder extends BusRowViewHolder<Integer> {

    RealTimeBusHeaderBinding binding;

    public HeaderViewHolder(RealTimeBusHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(Integer data) {
        binding.title.setText(data);
    }
}
