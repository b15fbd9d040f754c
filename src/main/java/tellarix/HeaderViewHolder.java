/*
 * Wraps the inflated header row; it holds no data and binds nothing.
 */
package tellarix;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View view) {
        super(view);
    }
}
