/*
 * Shows every SavedPlaceCategory value as an icon in a RecyclerView and tracks one selected
 * position. Binding tints the selected icon white and shows its backdrop, and tints the others
 * grey. A click notifies the listener and then moves the selection, and selectCategory moves it by
 * categoryId. Changing the selection redraws only the old and new rows.
 */
package savedplaces;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.persistence.SavedPlaceCategory;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.SavedPlaceCategoryItemBinding;

public class SavedPlacesCategoryAdapter extends RecyclerView.Adapter<SavedPlacesCategoryAdapter.CategoryViewHolder> {

    /**
     * Public, static and not final. It seeds selectedPosition for adapters created after it
     * changes, and SavedPlacesPresenter uses it as the fallback index into getCategories.
     */
    public static int defaultPosition = 0;
    /**
     * Fixed at construction in the enum's declaration order; every adapter position indexes this
     * array.
     */
    private SavedPlaceCategory[] categories = SavedPlaceCategory.values();
    private CategorySelectionListener categoryListener;
    private int selectedPosition = defaultPosition;

    public void selectCategory(SavedPlaceCategory category) {
        // Matches by categoryId rather than by identity, and the first match wins. An id with no
        // match leaves the selection unchanged. A null category throws on the first comparison.
        for (int i = 0; i < categories.length; i++) {
            if (categories[i].categoryId == category.categoryId) {
                setSelectedPosition(i);
                break;
            }
        }
    }

    public void setSelectedPosition(int position) {
        int previousPosition = this.selectedPosition;
        // Setting the current position again is a no-op with no redraw. For example, moving from 0
        // to 3 redraws rows 0 and 3 only.
        if (previousPosition != position) {
            this.selectedPosition = position;
            notifyItemChanged(previousPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(SavedPlaceCategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        SavedPlaceCategory category = categories[position];

        holder.bind(category);
        // Tint and backdrop are set both ways on every bind, because a recycled holder keeps the
        // look of the row it showed last.
        holder.binding.iconView.setColorFilter(ContextCompat.getColor(holder.binding.iconView.getContext(), (selectedPosition == position) ? android.R.color.white : R.color.grey_light));
        holder.binding.iconSelectedBackground.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // The lambda captures this bind's category, while the position is read from the holder at
        // click time.
        holder.binding.iconFrame.setOnClickListener(view -> onCategoryClicked(category, holder, view));
    }

    private void onCategoryClicked(SavedPlaceCategory category, CategoryViewHolder holder, View view) {
        // With no listener set, a click neither notifies anyone nor moves the selection.
        if (categoryListener != null) {
            categoryListener.onCategorySelected(category);
            setSelectedPosition(holder.getAdapterPosition());
        }
    }

    @Override
    public int getItemCount() {
        return categories.length;
    }

    public SavedPlaceCategory[] getCategories() {
        return categories;
    }

    /**
     * bind sets only the icon image; the selected look is applied by onBindViewHolder.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        SavedPlaceCategoryItemBinding binding;

        public CategoryViewHolder(SavedPlaceCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SavedPlaceCategory category) {
            binding.iconView.setImageResource(SavedPlaceCategory.getIconId(category));
        }
    }

    public void setCategoryListener(CategorySelectionListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    /**
     * Package-private, so only classes in this package can implement it, as SavedPlacesPresenter
     * does.
     */
    interface CategorySelectionListener {
        void onCategorySelected(SavedPlaceCategory category);
    }
}
