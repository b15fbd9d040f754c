package app.ui.paging;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps another adapter and adds a single footer row at the start or at the end.
 */
public abstract class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    private boolean footerAtStart;

    /**
     * Makes a Load More type adapter using the provided RecyclerView.Adapter instance.
     */
    public LoadMoreAdapter(RecyclerView.Adapter wrappedAdapter, boolean footerAtStart) {
        this.wrappedAdapter = wrappedAdapter;
        this.footerAtStart = footerAtStart;
    }

    /**
     * @return true if this adapter needs to show a footer, false if
     * the footer should be hidden.
     */
    public abstract boolean hasFooter();

    /**
     * Return a new view holder object which will be used for showing
     * a footer item in your list.
     *
     * @param parent the parent view which is to host the footer item
     * @return instance of a RecyclerView.ViewHolder for the footer.
     */
    public abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent);

    /**
     * @param holder the RecyclerView.ViewHolder which should be a
     *               view holder for the footer, i.e. instance
     *               of the object returned by <code>createFooterViewHolder</code>
     */
    public abstract void bindFooter(RecyclerView.ViewHolder holder);

    /**
     * Returns -1 when there is no footer, which never equals a valid position; with four items and
     * the footer at the end it returns 4.
     */
    private int footerPosition() {
        if (!hasFooter()) {
            return -1;
        }
        return footerAtStart ? 0 : getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position != footerPosition())
            return wrappedAdapter.getItemViewType(hasFooter() && footerAtStart ? position - 1 : position);
        
        // This recheck matters only while hasFooter() changes between calls.
        if (hasFooter()) {
            // View type 101 marks the footer, so the wrapped adapter must never use 101 itself.
            return 101;
        }
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (101 != viewType) {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }

        return createFooterViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position != footerPosition()) {
            // A footer at the start shifts every wrapped position by one, so position 1 binds
            // wrapped item 0.
            if (hasFooter() && footerAtStart) {
                position--;
            }

            wrappedAdapter.onBindViewHolder(holder, position);
        } else {
            bindFooter(holder);
        }
    }

    @Override
    public int getItemCount() {
        if (hasFooter()) {
            // An empty wrapped list shows no footer at all; three items give a count of four.
            return wrappedAdapter.getItemCount() != 0 ? wrappedAdapter.getItemCount() + 1 : 0;
        }
        return wrappedAdapter.getItemCount();
    }

}
