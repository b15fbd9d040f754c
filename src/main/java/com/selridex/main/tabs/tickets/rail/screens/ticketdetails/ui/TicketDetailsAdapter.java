/*
 * Renders a list of label/content rows in a RecyclerView. The row at position 0 always uses the
 * header layout, which shows only the content text. Every later row uses the detail layout, which
 * shows a title and formatted content with clickable links. The holders read the adapter's current
 * list when they bind, so the view always reflects the latest call to setDetails.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetail;

import app.ui.binding3.TicketDetailsHeaderBinding;
import app.ui.binding3.ViewTicketDetailBinding;
import app.util2.StatusText;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TicketDetail> details = new ArrayList<>();

    /**
     * Keeps the caller's list reference instead of a copy. It then redraws every row, so later
     * changes to that list show up only on the next notify.
     */
    void setDetails(List<TicketDetail> details) {
        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // View type 1 is the header row and type 2 is a detail row. The casts depend on
        // onCreateViewHolder building the matching holder for each type.
        switch (getItemViewType(position)) {
            case 1:
                ((TicketDetailViewHolder) holder).bind(position);
                break;
            case 2:
                ((TicketDetailLinkViewHolder) holder).bind(position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 gets the detail layout. Every other type, which in practice is 1, gets the header
        // layout.
        if (viewType == 2) {
            ViewTicketDetailBinding binding = ViewTicketDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TicketDetailLinkViewHolder(binding);
        } else {
            TicketDetailsHeaderBinding binding = TicketDetailsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TicketDetailViewHolder(binding);
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of 3 items gives types 1, 2, 2.
        return position == 0 ? 1 : 2;
    }

    class TicketDetailViewHolder extends RecyclerView.ViewHolder {
        private TicketDetailsHeaderBinding binding;

        TicketDetailViewHolder(TicketDetailsHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Shows only the item's content. The header item's title is never displayed.
         */
        public void bind(int pos) {
            TicketDetail ticketDetail = details.get(pos);
            binding.textView.setText(ticketDetail.getContent());
        }
    }

    class TicketDetailLinkViewHolder extends RecyclerView.ViewHolder {
        private ViewTicketDetailBinding binding;

        TicketDetailLinkViewHolder(ViewTicketDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder, so links inside the content text respond to taps for every item
            // the holder later binds.
            binding.ticketDetailContent.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void bind(int pos) {
            TicketDetail ticketDetail = details.get(pos);
            binding.ticketDetailTitle.setText(ticketDetail.getTitle());
            // The content passes through StatusText.format before display. The title is shown
            // unchanged.
            binding.ticketDetailContent.setText(StatusText.format(ticketDetail.getContent()));
        }
    }
}
