/*
 * Lists saved places for drag-to-reorder, followed by one footer row after the last place.
 * getItemViewType picks each row's type from the place's class, onCreateViewHolder inflates the
 * matching layout, and PlaceViewHolder.bind casts the place back to Favourite or SavedPlace to
 * fill in its name and icon. onItemMove swaps two places in the backing list, tells the
 * RecyclerView about the move and reports it to the ItemMoveListener, which must be set before the
 * first move. replacePlaces refills the list without notifying.
 */
package com.selridex.reorder.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.persistence.BasePlace;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReorderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {

    /**
     * Holds the footer layout; onBindViewHolder binds no data to it.
     */
    static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * highlight shades the row light gray and unhighlight sets its background back to transparent.
     */
    static final class PlaceViewHolder extends RecyclerView.ViewHolder implements Highlightable {

        @BindView(R.id.iconPlace) ImageView imageView;
        @BindView(R.id.namePlace) TextView textView;

        /**
         * Fixed at creation from getItemViewType; recycling only reuses holders of the same view
         * type, so bind can rely on it matching the place's class.
         */
        private final int viewType;

        public PlaceViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.viewType = viewType;
        }

        @Override public void unhighlight() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        @Override public void highlight() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }


        public void bind(BasePlace place) {
            switch (viewType) {
                case FAVOURITE_VIEW_HOLDER:
                    Favourite favourite = (Favourite) place;
                    // A favourite whose custom name is null or empty shows its id instead.
                    String name = TextUtils.isEmpty(favourite.getCustomName()) ? favourite.getId() : favourite.getCustomName();
                    textView.setText(name);
                    // Only the exact type "favourite_type_bus" gets the bus icon; every other type
                    // shows the train icon.
                    imageView.setImageResource(favourite.getType().equals("favourite_type_bus") ? R.drawable.ic_bus_icon : R.drawable.ic_train_icon);
                    break;
                case SAVE_PLACE_VIEW_HOLDER:
                    SavedPlace savedPlace = (SavedPlace) place;
                    // The label falls back to the address title when it is null or empty.
                    String label = TextUtils.isEmpty(savedPlace.getLabel()) ? savedPlace.getAddress().getTitle() : savedPlace.getLabel();
                    textView.setText(label);
                    imageView.setImageResource(SavedPlaceCategory.getIconId(savedPlace.getCategory()));
                    break;
                default:
                    throw new RuntimeException("there is no type that matches the type " +
                            viewType + " + make sure you are using types correctly");
            }
        }
    }

    /**
     * Row type codes; the footer code is used only for the last position.
     */
    private static final int FAVOURITE_VIEW_HOLDER = 0;
    private static final int SAVE_PLACE_VIEW_HOLDER = 1;
    private static final int FOOTER_VIEW_HOLDER = 2;

    private final List<BasePlace> places = new ArrayList<>();
    private ItemMoveListener moveListener;

    @Override public int getItemCount() {
        if (places == null) {
            return 0;
        }
        // one extra row for the footer
        return places.size() + 1;
    }

    /**
     * The footer sits at index places.size(): with 3 places, positions 0–2 are places and 3 is the
     * footer, so the footer never indexes into places.
     */
    private boolean isFooterPosition(int position) {
        return position == places.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A place that is neither a Favourite nor a SavedPlace gets -1, which onCreateViewHolder
        // rejects by throwing.
        return isFooterPosition(position) ? FOOTER_VIEW_HOLDER :
                (places.get(position) instanceof Favourite ? FAVOURITE_VIEW_HOLDER :
                        (places.get(position) instanceof SavedPlace ? SAVE_PLACE_VIEW_HOLDER : -1));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaceViewHolder) {
            ((PlaceViewHolder) holder).bind(places.get(position));
        } else if (holder instanceof FooterViewHolder) {
            // the footer has nothing to bind
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case FAVOURITE_VIEW_HOLDER:
            case SAVE_PLACE_VIEW_HOLDER:
                view = inflater.inflate(R.layout.item_reorder_place, parent, false);
                return new PlaceViewHolder(view, viewType);
            case FOOTER_VIEW_HOLDER:
                view = inflater.inflate(R.layout.item_reorder_footer, parent, false);
                return new FooterViewHolder(view);
            default:
                throw new RuntimeException("there is no type that matches the type " +
                        viewType + " + make sure you are using types correctly");
        }
    }

    @Override public boolean onItemMove(int fromPosition, int toPosition) {
        // A swap is the same as a move only for neighbouring positions such as 2 and 3. For 1 and
        // 4 the items in between would not shift, so the list would no longer match what
        // notifyItemMoved describes.
        Collections.swap(places, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // The listener gets the same positions after the list has already changed, so a null
        // moveListener here would throw after the swap.
        moveListener.onItemMoved(fromPosition, toPosition);
        // Returning true tells the caller that the move was accepted.
        return true;
    }

    public void setMoveListener(ItemMoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public interface ItemMoveListener {
        void onItemMoved(int fromPosition, int toPosition);
    }

    /**
     * Copies the items and sends no notification, so callers must refresh the RecyclerView
     * themselves.
     */
    public void replacePlaces(List<BasePlace> places) {
        this.places.clear();
        this.places.addAll(places);
    }
}
