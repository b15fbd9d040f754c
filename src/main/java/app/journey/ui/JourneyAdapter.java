/*
 * Backs a RecyclerView with one flat list built from journey sections: setSections writes each
 * section followed by its children into items, and view types, click routing and item count all
 * read that list. Sections report view type 0 and get the subclass's header layout, while children
 * report their own child type and its layout. Each bound holder gets this adapter as its click
 * listener, so clicks return through onItemClick, which passes only child rows on to onRowClick.
 * The setItem methods change one child in place and then redraw only that row.
 */
package app.journey.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ElviRiaChildMenuItem;
import app.model.TicketError;

import java.util.ArrayList;
import java.util.List;

public abstract class JourneyAdapter<T extends JourneyHeaderViewHolder> extends RecyclerView.Adapter<T> implements SelectableViewHolder.OnItemClickListener {
  /**
   * Sections as last passed to setSections, kept beside the flattened list.
   */
  private List<JourneySection> sections;
  /**
   * Flattened rows with each section followed by its children; every adapter position indexes this
   * list.
   */
  private List<BaseModel> items;
  protected Context context;

  /**
   * Throws ClassCastException if the item at position is not a ElviRiaChildMenuItem; the
   * same holds for the other setItem methods.
   */
  public void setItemSubtitle(String description, int position) {
    ((ElviRiaChildMenuItem)this.items.get(position)).setDescription(description);
    // Only this row is redrawn, because the model changed in place and no positions shift.
    this.notifyItemChanged(position);
  }

  public JourneyAdapter(Context context) {
    this.sections = new ArrayList<>();
    this.items = new ArrayList<>();
    this.context = context;
  }

  public void setItemTitle(String title, int position) {
    ((ElviRiaChildMenuItem)this.items.get(position)).setTitle(title);
    this.notifyItemChanged(position);
  }

  public abstract void onRowClick(BaseChildItem item, int pos);  

  @Override
  public void onItemClick(View view, int pos) {
    // Section rows are ignored here; only BaseChildItem rows reach onRowClick.
    BaseModel item = this.items.get(pos);
    timber.log.Timber.i("onViewHolderClick %1d", pos);
    if (item instanceof BaseChildItem) {
      this.onRowClick((BaseChildItem)item, pos);
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Sections map to type 0, so a child reporting type 0 would be inflated with the header layout
    // in onCreateViewHolder.
    return this.getItemAt(position) instanceof JourneySection ? 0 : ((BaseChildItem)this.getItemAt(position)).getChildType();
  }

  // Flattens the sections into one list, each section followed by its children
  public void setSections(List<JourneySection> sectionItems) {
    this.sections.clear();
    this.items.clear();
    // Running count of children already inserted. For sections with 2 and 3 children, section 0
    // lands at 0 with children at 1 to 2, then section 1 at 3 with children inserted at 1+2+1 = 4,
    // giving 4 to 6.
    int start = 0;

    for (int index = 0; index < sectionItems.size(); index++) {
      JourneySection section = sectionItems.get(index);
      section.setPosition(index);
      this.items.add(section);
      this.items.addAll(index + start + 1, section.getChildren());
      // Every section is marked expanded, since its children are always inserted.
      section.setExpanded(true);
      start += section.getChildren().size();
    }

    this.sections.addAll(sectionItems);
    // A full refresh is needed because the whole list was rebuilt.
    this.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(T holder, int position) {
    this.bindItem(holder, position);
    holder.itemView.setTag(position);
    // Set again on every bind, so a recycled holder also sends its clicks back to this adapter.
    holder.setOnItemClickListener(this);
  }

  @Override
  public T onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = viewType == 0 ? LayoutInflater.from(parent.getContext()).inflate(this.getLayoutResId(), parent, false) : LayoutInflater.from(parent.getContext()).inflate(this.getLayoutForType(viewType), parent, false);
    // The view type goes in as the second argument of createViewHolder.
    return this.createViewHolder(view, viewType);
  }

  public void setItemText(String text, int position) {
    ((ElviRiaChildMenuItem)this.items.get(position)).setLoadAtStationName(text);
    this.notifyItemChanged(position);
  }

  public void setItemExpanded(int position, boolean expanded){
    ((ElviRiaChildMenuItem)this.items.get(position)).setConfigured(expanded);
    this.notifyItemChanged(position);
  }

  public void setItemIcon(TicketError state, int position) {
    ((ElviRiaChildMenuItem)this.items.get(position)).setError(state);
    this.notifyItemChanged(position);
  }

  public abstract int getLayoutResId();

  public abstract int getLayoutForType(int type);

  public abstract T createViewHolder(View view, int position);

  public abstract void bindItem(T holder, int position);

  protected BaseModel getItemAt(int position) {
    return this.items.get(position);
  }

  public int indexOfItem(BaseChildItem item) {
    // Uses equals on the flat list and returns -1 when the item is not present.
    return this.items.indexOf(item);
  }

  public int indexOfRow(ElviRiaChildMenuItem item) {
    return this.items.indexOf(item);
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public List<BaseModel> getItems() {
    // Returns the live list rather than a copy, so changes made through it are not announced to
    // the RecyclerView.
    return this.items;
  }

  public List<JourneySection> getSections() {
    return this.sections;
  }
}
