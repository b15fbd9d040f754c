/*
 * RecyclerView adapter that lays several sections end to end in insertion order, each an optional
 * header row followed by its items. Every position lookup walks the sections from the first,
 * adding each section's size plus header to a running offset until the position falls inside a
 * section, so lookups cost time linear in the number of sections. View types come in pairs per
 * section: the header at the section's base and its items at base + 1. onCreateViewHolder maps a
 * type back to its section through those bases.
 */
package app.ui.sectionadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Next free view type base. It grows by two for each added section and is never reset.
     */
    private int nextViewType = 0;
    /**
     * LinkedHashMap keeps insertion order, which sets the order sections appear in the list. Keys
     * are random UUID strings.
     */
    private LinkedHashMap<String, SectionAdapterItem> sections = new LinkedHashMap<>();
    /**
     * Maps each section key to its view type base. Entries stay here after clearSections.
     */
    private HashMap<String, Integer> viewTypes = new HashMap<>();

    @Override
    public int getItemCount() {
        // Example: a section with a header and 3 items plus a section with no header and 2 items
        // gives 4 + 2 = 6 rows.
        int count = 0;
        for (Map.Entry<String, SectionAdapterItem> entry : this.sections.entrySet()) {
            SectionAdapterItem section = entry.getValue();
            count += section.getSize() + (section.hasHeader() ? 1 : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int positionCount = 0;
        for (Map.Entry<String, SectionAdapterItem> entry : this.sections.entrySet()) {
            SectionAdapterItem section = entry.getValue();
            int sectionCount = section.getSize() + (section.hasHeader() ? 1 : 0);
            // A section is skipped when position lies outside [positionCount, positionCount +
            // sectionCount - 1]. An empty section without a header has an empty range and is
            // always skipped.
            if (position < positionCount || position > (positionCount + sectionCount) - 1) {
                positionCount += sectionCount;
            } else {
                // Example: the second added section has base 2, so its header row returns 2 and
                // its item rows return 3.
                int offset = this.viewTypes.get(entry.getKey()).intValue();
                if (section.hasHeader() && position == positionCount) {
                    return offset;
                }
                return offset + 1;
            }
        }
        // Reached when position is negative or at least getItemCount().
        throw new IndexOutOfBoundsException("Invalid position");
    }

    public void addSection(SectionAdapterItem section) {
        // A random key lets the same SectionAdapterItem object be added twice, as two separate
        // sections with their own view types.
        String sectionId = UUID.randomUUID().toString();
        this.sections.put(sectionId, section);
        // Each section reserves two view types: header and item.
        this.viewTypes.put(sectionId, this.nextViewType);
        this.nextViewType += 2;
        // The whole list is refreshed, not just the appended rows.
        notifyDataSetChanged();
    }

    public SectionAdapterItem getSectionForPosition(int position) {
        int positionCount = 0;
        for (Map.Entry<String, SectionAdapterItem> entry : this.sections.entrySet()) {
            SectionAdapterItem section = entry.getValue();
            int sectionCount = section.getSize() + (section.hasHeader() ? 1 : 0);
            if (position < positionCount || position > (positionCount + sectionCount) - 1) {
                positionCount += sectionCount;
            } else {
                return section;
            }
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    public int getPositionInSection(int position) {
        int positionCount = 0;
        for (Map.Entry<String, SectionAdapterItem> entry : this.sections.entrySet()) {
            SectionAdapterItem section = entry.getValue();
            int sectionCount = section.getSize() + (section.hasHeader() ? 1 : 0);
            if (position < positionCount || position > (positionCount + sectionCount) - 1) {
                positionCount += sectionCount;
            } else {
                // Returns -1 for a header row and a 0-based item index otherwise. Example: a
                // section with a header starting at 4, asked for position 6, gives 6 - 4 - 1 = 1.
                return (position - positionCount) - (section.hasHeader() ? 1 : 0);
            }
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int positionCount = 0;
        for (Map.Entry<String, SectionAdapterItem> entry : this.sections.entrySet()) {
            SectionAdapterItem section = entry.getValue();
            int sectionCount = section.getSize() + (section.hasHeader() ? 1 : 0);
            if (position < positionCount || position > (positionCount + sectionCount) - 1) {
                positionCount += sectionCount;
            } else {
                // Both branches call getSectionForPosition and getPositionInSection, which repeat
                // the walk from the first section, so one bind walks the sections three times.
                if (section.hasHeader() && position == positionCount) {
                    getSectionForPosition(position).bindHeader(holder, getPositionInSection(position));
                    return;
                }
                getSectionForPosition(position).bindItem(holder, getPositionInSection(position));
                return;
            }
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        for (Map.Entry<String, Integer> viewTypeEntry : this.viewTypes.entrySet()) {
            // A type t belongs to the section whose base b satisfies b <= t < b + 2. Then t - b
            // picks the header (0) or the item (1) layout.
            if (viewType >= viewTypeEntry.getValue().intValue() && viewType < viewTypeEntry.getValue().intValue() + 2) {
                SectionAdapterItem section = this.sections.get(viewTypeEntry.getKey());
                switch (viewType - viewTypeEntry.getValue().intValue()) {
                    case 0:
                        Integer headerLayoutId = section.getHeaderLayoutId();
                        Objects.requireNonNull(headerLayoutId, "Missing 'header' resource id");
                        // Views are inflated with attachToRoot false, since RecyclerView attaches
                        // them itself.
                        viewHolder = section.createHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(headerLayoutId.intValue(), parent, false));
                        break;
                    case 1:
                        viewHolder = section.createItemHolder(LayoutInflater.from(parent.getContext()).inflate(section.getItemLayoutId(), parent, false));
                        break;
                    default:
                        throw new IllegalArgumentException("Invalid viewType");
                }
            }
        }
        return viewHolder;
    }

    public void clearSections() {
        // Drops sections, refreshes the list and keeps their view type bases; counting
        // continues from the last base, so new sections never reuse old types.
        this.sections.clear();
        notifyDataSetChanged();
    }
}
