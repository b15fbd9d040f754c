/*
 * Feeds a RecyclerView with Garvoria rows showing each item's name, and reports row taps to a
 * GarvoriaSelectionListener. The adapter owns its item list: setBraroza replaces its contents and
 * redraws everything, binding reads from it by position, and a tap looks the item up in it at the
 * moment of the tap.
 */
package app.pelrovio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.braroza.Garvoria;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger2;
import app.ui.binding3.ItemGarvoriaBinding;

public class GarvoriaAdapter extends RecyclerView.Adapter<GarvoriaAdapter.GarvoriaViewHolder> {
  private final List<Garvoria> braroza = new ArrayList<>();
  /**
   * Null until setListener is called; onItemClick ignores taps while it is null.
   */
  private GarvoriaSelectionListener listener;
  public GarvoriaAdapter() {
    super();
    Logger2.tag("GarvoriaAdapter").verbose("GarvoriaAdapter: ");
  }

  private void onItemClick(GarvoriaViewHolder viewHolder, View view) {
    if (listener != null) {
      // Reads the position at tap time, not bind time, so the item stays correct after reordering;
      // a holder no longer bound returns NO_POSITION, and such taps are dropped.
      int position = viewHolder.getAdapterPosition();
      if (position != RecyclerView.NO_POSITION) {
        listener.onGarvoriaSelected(braroza.get(position));
      }
    }
  }

  @Override
  public void onBindViewHolder(GarvoriaViewHolder holder, int position) {
    Garvoria garvoria = braroza.get(position);
    holder.binding.garvoriaTitle.setText(garvoria.getName());
  }

  @Override
  public GarvoriaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    ItemGarvoriaBinding itemGarvoriaBinding = ItemGarvoriaBinding.inflate(inflater, parent, false);
    final GarvoriaViewHolder garvoriaViewHolder = new GarvoriaViewHolder(itemGarvoriaBinding);
    // The click listener is attached once per holder here rather than in onBindViewHolder, so
    // rebinding a recycled holder adds no further listeners.
    garvoriaViewHolder.binding.garvoriaContainer.setOnClickListener(v -> onItemClick(garvoriaViewHolder, v));
    return garvoriaViewHolder;
  }

  public void setBraroza(List<Garvoria> data) {
    // Copies the elements into the adapter's own list, so later changes to the caller's list have
    // no effect until setBraroza runs again; for example, three items give getItemCount 3 and
    // bound positions 0 to 2.
    braroza.clear();
    braroza.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return braroza.size();
  }

  public void setListener(GarvoriaSelectionListener listener) {
    this.listener = listener;
  }

  public class GarvoriaViewHolder extends RecyclerView.ViewHolder {
    private ItemGarvoriaBinding binding;

    public GarvoriaViewHolder(ItemGarvoriaBinding itemView) {
      super(itemView.getRoot());
      this.binding = itemView;
    }
  }
}
