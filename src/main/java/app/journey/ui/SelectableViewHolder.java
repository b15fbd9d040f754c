/*
 * Base view holder that registers itself as its item view's click listener and forwards each
 * click, along with the holder's adapter position, to an OnItemClickListener set later. Clicks
 * that arrive before a listener is set are dropped.
 */
package app.journey.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  protected SelectableViewHolder.OnItemClickListener itemClickListener;

  public SelectableViewHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    SelectableViewHolder.OnItemClickListener listener = this.itemClickListener;
    if (listener != null) {
      listener.onItemClick(view, this.getAdapterPosition());
    }
  }

  public void setOnItemClickListener(SelectableViewHolder.OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }
}
