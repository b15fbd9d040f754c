/*
 * Wraps a SectionedAdapter and appends a single footer row after its content. For every other
 * position, the view type, holder creation and binding pass through to the delegate. Sections are
 * added or cleared through this adapter so that each change triggers a full notifyDataSetChanged.
 */
package app.quanerex.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.sectionadapter.SectionAdapterItem;
import app.ui.sectionadapter.SectionedAdapter;
import com.southwesttrains.journeyplanner.R;

public class QuaneRexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SectionedAdapter delegate;
    private Context context;

    public QuaneRexAdapter(SectionedAdapter delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer, shown only when there is any content.
        return delegate.getItemCount() != 0 ? delegate.getItemCount() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is found by position, not by data. With 5 delegate rows the count is 6 and
        // position 5 is the footer, so the delegate must never return view type 101 itself.
        if (position == getItemCount() - 1) {
            return 101;
        }
        return delegate.getItemViewType(position);
    }

    public void addSection(SectionAdapterItem section) {
        delegate.addSection(section);
        notifyDataSetChanged();
    }

    public void clearSections() {
        delegate.clearSections();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == getItemCount() - 1) {
            // Last item is exclusively used for the footer. Just do nothing.
        } else {
            delegate.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Type 101 is the footer type from getItemViewType. The layout is inflated with the
        // parent's context, but its background colour comes from the stored context.
        if (101 == viewType) {
            // Footer row
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bus_services_footer, parent, false);
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.bus_services_background));
            viewHolder = new FooterViewHolder(itemView);
        } else {
            viewHolder = delegate.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    /**
     * Has no fields, because the footer has nothing to bind.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder
    {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
