/*
 * Fills one disruption row with the disruption's title, its published time inserted into the
 * disruption_time string, and its detail paragraphs.
 */
package com.selridex.main.tabs.plan.disruption.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.route.Disruption;
import com.southwesttrains.journeyplanner.R;

import dateutils.TicketDateUtils;

import app.ui.adapters.BaseViewHolder;

public class DisruptionViewHolder extends BaseViewHolder<Disruption> {

    @BindView(R.id.disruptionTitle)
    TextView disruptionTitle;

    @BindView(R.id.disruptionTime)
    TextView disruptionTime;

    @BindView(R.id.disruptionDescription)
    TextView disruptionDescription;

    public DisruptionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Disruption disruption) {
        disruptionTitle.setText(disruption.getAttributes().getTitle());
        // The published value is formatted with TicketDateUtils.PUBLISHED_FORMAT and placed into
        // the disruption_time resource string.
        disruptionTime.setText(disruptionTime.getResources()
                .getString(R.string.disruption_time, TicketDateUtils.formatDate(disruption.getAttributes()
                        .getPublished(), TicketDateUtils.PUBLISHED_FORMAT)));
        // Details are joined with a blank line between them, so ["A", "B"] shows as "A\n\nB". An
        // empty list gives "".
        disruptionDescription.setText(TextUtils.join("\n\n", disruption.getAttributes().getDetails()));
    }
}
