/*
 * Base for one section of a SectionedAdapter. It holds the layout ids for the section's header and
 * item rows, plus a listener for subclasses to use. Subclasses create and bind the view holders
 * and report the row count. The adapter inflates the layouts by id and calls back with positions
 * counted inside the section.
 */
package app.ui.sectionadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.LocationSelectionListener;

public abstract class SectionAdapterItem {
    private int headerLayoutId;
    private int itemLayoutId;
    protected LocationSelectionListener listener;

    /**
     * The adapter passes -1 as i for a header row, because it subtracts the header slot from the
     * position inside the section.
     */
    public abstract void bindHeader(RecyclerView.ViewHolder viewHolder, int i);

    /**
     * i runs from 0 to getSize() - 1, counted after the header row when there is one.
     */
    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, int i);

    public abstract RecyclerView.ViewHolder createHeaderHolder(View view);

    public abstract RecyclerView.ViewHolder createItemHolder(View view);

    /**
     * Counts item rows only; the adapter adds one row for the header itself.
     */
    public abstract int getSize();

    public SectionAdapterItem(int headerLayoutId, int itemLayoutId) {
        this.headerLayoutId = headerLayoutId;
        this.itemLayoutId = itemLayoutId;
    }

    public int getHeaderLayoutId() {
        return this.headerLayoutId;
    }

    public int getItemLayoutId() {
        return this.itemLayoutId;
    }

    // A layout id of 0 means the section has no header row.
    public boolean hasHeader() {
        return this.headerLayoutId != 0;
    }

    public void setHeaderLayoutId(int headerLayoutId) {
        this.headerLayoutId = headerLayoutId;
    }

    public void setItemLayoutId(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public void setListener(LocationSelectionListener listener) {
        this.listener = listener;
    }
}
