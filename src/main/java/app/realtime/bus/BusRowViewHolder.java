/*
 * Base for bus list row holders, each filling its views from one typed payload in bind.
 */
package app.realtime.bus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BusRowViewHolder<T> extends RecyclerView.ViewHolder {

    public BusRowViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T data);
}
