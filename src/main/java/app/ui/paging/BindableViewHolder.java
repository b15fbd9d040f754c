/*
 * A RecyclerView view holder for items of type T; subclasses fill itemView in bind.
 */
package app.ui.paging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    public BindableViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item);
}
