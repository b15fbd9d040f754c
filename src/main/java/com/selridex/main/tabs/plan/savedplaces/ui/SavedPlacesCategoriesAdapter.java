/*
 * Lists every SavedPlaceCategory as an icon in a RecyclerView and tracks one selected row.
 * onBindViewHolder draws the selected row with a white tint and a visible background, and draws
 * the others in light grey. Tapping a row reports the category to the listener and moves the
 * selection. setSelectedPosition redraws only the rows that changed, and selectCategory sets the
 * selection from a category instead of a position.
 */
package com.selridex.main.tabs.plan.savedplaces.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import colors.ContextColors;

import com.selridex.app.persistence.SavedPlaceCategory;
import com.southwesttrains.journeyplanner.R;

/**
 * RecyclerView Adapter which generates the view list items for the Place Icons
 * on the Saved Places Screen.
 *
 * See: {@link SavedPlacesPresentationImpl}
 */

public class SavedPlacesCategoriesAdapter extends RecyclerView.Adapter<SavedPlacesCategoriesAdapter.ViewHolder> {

    /**
     * INNER INTERFACE
     */
    interface CategorySelectionListener {
        void onCategorySelected(SavedPlaceCategory category);
    }

    /**
     * INNER CLASS ViewHolder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iconContainer)
        View iconContainer;

        @BindView(R.id.iconSelectedBackground)
        View iconSelectedBackground;

        @BindView(R.id.iconView)
        ImageView iconView;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


        public void bindCategory(SavedPlaceCategory category) {
            iconView.setImageResource(SavedPlaceCategory.getIconId(category));
        }
    }


    private SavedPlaceCategory[] categories;
    private CategorySelectionListener listener;

    public static int defaultPosition;

    /**
     * Copied from defaultPosition when the adapter is constructed, so assigning defaultPosition
     * later does not move an existing adapter's selection.
     */
    private int selectedPosition = defaultPosition;

    public SavedPlacesCategoriesAdapter() {
        // Rows follow the order of SavedPlaceCategory.values(), so a position is an index into
        // this array.
        categories = SavedPlaceCategory.values();
    }


    private void onCategoryClicked(SavedPlaceCategory category, ViewHolder holder, View view) {
        // With no listener set, a tap neither reports the category nor changes the selection.
        if (listener != null) {
            listener.onCategorySelected(category);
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

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SavedPlaceCategory category = categories[position];

        holder.bindCategory(category);

        // The same comparison drives both the tint and the background: the selected row is white
        // with its background shown, and the other rows are light grey without it.
        holder.iconView.setColorFilter(
                ContextColors.getColor(
                        holder.iconView.getContext(), selectedPosition == position ? android.R.color.white : R.color.grey_light));

        holder.iconSelectedBackground.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // The click lambda captures the holder, so the adapter position is read at tap time rather
        // than at bind time.
        holder.iconContainer.setOnClickListener(view -> onCategoryClicked(category, holder, view));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_place_category, parent, false);

        return new ViewHolder(v);
    }


    public void setListener(CategorySelectionListener listener) {
        this.listener = listener;
    }

    public void selectCategory(SavedPlaceCategory category) {
        for (int i = 0; i < categories.length; i++) {
            // Categories are matched by categoryId; if none matches, the selection stays where it
            // was.
            if (categories[i].categoryId == category.categoryId) {
                setSelectedPosition(i);
                return;
            }
        }
    }


    public void setSelectedPosition(int newPosition) {
        int oldPosition = selectedPosition;
        // Both rows are notified so the old one loses its highlight and the new one gains it; for
        // example, moving from 0 to 2 rebinds rows 0 and 2 only. Setting the current position
        // again does nothing.
        if (oldPosition != newPosition) {
            selectedPosition = newPosition;
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
        }
    }
}
