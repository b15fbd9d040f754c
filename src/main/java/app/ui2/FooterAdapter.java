/*
 * Wraps a SectionedAdapter and adds one footer row after its items. The count, view type and
 * binding all treat the last position as the footer; every other position is passed to the
 * delegate unchanged. Section changes go through setDelegateListener and clearItems, which update
 * the delegate and then notify this adapter so the list redraws.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.sectionadapter.SectionAdapterItem;
import app.ui.sectionadapter.SectionedAdapter;

import com.southwesttrains.journeyplanner.R;

public class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SectionedAdapter delegate;
    private Context context;

    public FooterAdapter(SectionedAdapter delegate, Context context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An empty delegate gives 0 rather than 1, so the footer never appears alone. For example,
        // 5 items give 6 rows.
        return delegate.getItemCount() == 0 ? 0 : delegate.getItemCount() + 1;
    }

    // 101 is the view type of the footer row
    @Override
    public int getItemViewType(int position) {
        // With 3 delegate items the count is 4. Position 3 gets 101, and positions 0 to 2 take the
        // delegate's own types.
        return position == getItemCount() - 1 ? 101 : delegate.getItemViewType(position);
    }

    public void setDelegateListener(SectionAdapterItem listener) {
        delegate.addSection(listener);
        // The delegate's sections change without its own notifications reaching this adapter's
        // observers, so this adapter has to notify after each change.
        notifyDataSetChanged();
    }

    public void clearItems() {
        delegate.clearSections();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has fixed content from its layout, so it is skipped. Other positions map
        // one-to-one onto the delegate because the footer comes last.
        if(position != getItemCount() - 1) {
            delegate.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 101 goes to the delegate. The footer view is inflated with its
        // parent for layout params but not attached, and is given the offWhite background.
        if (101 != viewType)
            return delegate.onCreateViewHolder(parent, viewType);

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_google, parent, false);
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.offWhite));
            return new FooterViewHolder(view);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
