/*
 * Displays saved places as rows with a title, a category icon and a more-options control. A row
 * tap is routed by the place's preset flag: preset places notify the footer listener with true,
 * and other places go to the place listener. The menu control always goes to the place listener,
 * together with the tapped view. setPlaces copies entries into the adapter's own list, which
 * onBindViewHolder reads by position. Both listeners are read at click time, so either may be set
 * after binding.
 */
package app.dashboard2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.SavedPlaceBinding;
import app.log.Logger2;

public class SavedPlaceItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SavedPlace> places = new ArrayList<>();
    private SavedPlacesAdapter.OnFooterClickListener presetListener;
    private OnSavedPlaceActionListener placeListener;

    public SavedPlaceItemsAdapter() {
        Logger2.tag("SavedPlacesAdapter").verbose("SavedPlacesAdapter: ");
    }

    private void onPlaceItemClick(SavedPlace place, View view){
        // Preset places never reach placeListener on a row tap, even when it is set; only
        // presetListener hears them.
        if(place.isPreset()){
            if(presetListener != null){
                presetListener.onFooterStateChanged(true);
            }
        }else{
            if(placeListener != null){
                placeListener.onPlaceClick(place);
            }
        }
    }

    private void onPlaceMenuClick(SavedPlace place, View view){
        if(placeListener != null){
            placeListener.onPlaceMenuClick(view, place);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SavedPlace place = places.get(position);
        // The cast holds because onCreateViewHolder only ever returns SavedPlaceViewHolder.
        SavedPlaceViewHolder welcomeViewHolder = (SavedPlaceViewHolder) holder;

        // A non-empty label wins; otherwise the address title shows, so getAddress() is read only
        // when the label is null or empty.
        welcomeViewHolder.binding.savedPlaceName.setText(!TextUtils.isEmpty(place.getLabel()) ? place.getLabel() :
                place.getAddress().getTitle());

        welcomeViewHolder.bindCategory(place.getCategory());

        welcomeViewHolder.binding.itemLayout.setOnClickListener(view ->{
            onPlaceItemClick(place, view);
        });

        welcomeViewHolder.binding.moreOptions.setOnClickListener(view ->{
            onPlaceMenuClick(place, view);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SavedPlaceBinding binding = SavedPlaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SavedPlaceViewHolder(binding);
    }

    public void setPlaces(List<SavedPlace> places) {
        this.places.clear();
        this.places.addAll(places);
    }

    @Override
    public int getItemCount() {
        return places != null ? places.size() : 0;
    }

    public void setPresetListener(SavedPlacesAdapter.OnFooterClickListener presetListener) {
        this.presetListener = presetListener;
    }

    public void setPlaceListener(OnSavedPlaceActionListener placeListener) {
        this.placeListener = placeListener;
    }

    class SavedPlaceViewHolder extends RecyclerView.ViewHolder {
        SavedPlaceBinding binding;

        public SavedPlaceViewHolder(SavedPlaceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The icon resource comes from the category's static lookup, so each bind replaces the
         * icon left by whatever place the holder showed before.
         */
        public void bindCategory(SavedPlaceCategory category) {
            binding.savedPlaceIcon.setImageResource(SavedPlaceCategory.getIconId(category));
        }
    }

    public interface OnSavedPlaceActionListener{
        void onPlaceMenuClick(View anchor, SavedPlace place);
        void onPlaceClick(SavedPlace place);
    }
}
