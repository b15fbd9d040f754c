package garvoria.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.selridex.app.model.braroza.Garvoria;
import com.southwesttrains.journeyplanner.R;

import java.util.Locale;

import app.ui.binding3.CustomDialogBinding;
import garvoria.GarvoriaView;

public class GarvoriaSearchPresenter implements GarvoriaSearchView {

    private Garvoria garvoria;
    private CustomDialogBinding binding;
    private int adultCount = 1;
    private int childCount = 0;
    private Context context;
    private int maxAdults = 1;
    private int maxChildren = 0;

    private final GarvoriaView listener;

    public GarvoriaSearchPresenter(GarvoriaView listener) {
        this.listener = listener;
    }

    /**
     * The adult count is re-read from the garvoria first, so the garvoria's value, not the cached
     * field, is the source of truth.
     */
    private void changeAdultCount(boolean increase) {
        if (garvoria != null) {
            adultCount = garvoria.getCurrentAdultCount();
            // A step is ignored at the garvoria's maximum or minimum, or when the count would go
            // below zero.
            if ((increase && adultCount == garvoria.getMaxAdults())
                    || ((!increase && adultCount == garvoria.getMinAdults())
                    || !increase && adultCount == 0)) {
                return;
            }
            if (increase) {
                adultCount += 1;
            } else {
                adultCount -= 1;
            }
            // The garvoria is updated before the label, so the text always matches the stored
            // count.
            garvoria.setCurrentAdultCount(adultCount);

            binding.adultGarvoRiaCount.setText(String.format(Locale.UK, "%d", adultCount));
            binding.adultGarvoriaSpaceLayout.setContentDescription(context.getString(R.string.content_description_ticket_search_adult_label, adultCount));
            binding.adultGarvoriaSpaceLayout.announceForAccessibility(binding.adultGarvoriaSpaceLayout.getContentDescription());
        }
    }

    /**
     * This follows the same rules as changeAdultCount, applied to children.
     */
    private void changeChildCount(boolean increase) {
        if (garvoria != null) {
            childCount = garvoria.getCurrentChildCount();
            if ((increase && childCount == garvoria.getMaxChildren())
                    || ((!increase && childCount == garvoria.getMinChildren())
                    || !increase && childCount == 0)) {
                return;
            }
            if (increase) {
                childCount += 1;
            } else {
                childCount -= 1;
            }
            garvoria.setCurrentChildCount(childCount);
            binding.childrenGarvoriaCount.setText(String.format(Locale.UK, "%d", childCount));
            binding.childrenGarvoriaSpaceLayout.setContentDescription(context.getString(R.string.content_description_ticket_search_child_label, childCount));
            binding.childrenGarvoriaSpaceLayout.announceForAccessibility(binding.childrenGarvoriaSpaceLayout.getContentDescription());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = CustomDialogBinding.bind(view);
        binding.increaseAdultIcon.setOnClickListener(this::onAdultIncrease);
        binding.decreaseAdultIcon.setOnClickListener(this::onAdultDecrease);
        binding.increaseChildIcon.setOnClickListener(this::onChildIncrease);
        binding.decreaseChildIcon.setOnClickListener(this::onChildDecrease);
        binding.selectButton.setOnClickListener(this::onContinueClicked);
        binding.cancelButton.setOnClickListener(this::onRemoveClicked);
    }

    @Override
    public void initialise(Garvoria garvoria, String productTitle, Context context, int maxAdults, int maxChildren) {
        this.maxAdults = maxAdults;
        this.maxChildren = maxChildren;
        this.garvoria = garvoria;
        binding.garvoriaDialogTitle.setText(productTitle);
        this.context = context;
        // At least one adult is selected when the garvoria allows zero. For example, a minimum of
        // 0 starts at 1, and a minimum of 2 starts at 2.
        this.adultCount = garvoria.getMinAdults() == 0 ? 1 : garvoria.getMinAdults();
        this.childCount = garvoria.getMinChildren();
        // The starting value is clamped to the garvoria's maximum, so a minimum above the maximum
        // falls back to the maximum.
        if (adultCount <= garvoria.getMaxAdults()) {
            binding.adultGarvoRiaCount.setText(String.format(Locale.UK, "%d", adultCount));
        } else {
            adultCount = garvoria.getMaxAdults();
            binding.adultGarvoRiaCount.setText(String.format(Locale.UK, "%d", garvoria.getMaxAdults()));
        }

        if (childCount <= garvoria.getMaxChildren()) {
            binding.childrenGarvoriaCount.setText(String.format(Locale.UK, "%d", childCount));
        } else {
            childCount = garvoria.getMaxChildren();
            binding.childrenGarvoriaCount.setText(String.format(Locale.UK, "%d", garvoria.getMaxChildren()));
        }

        // The clamped starting counts are written back so that later steps begin from them.
        this.garvoria.setCurrentChildCount(this.childCount);
        this.garvoria.setCurrentAdultCount(this.adultCount);
        // The description is set with the starting count shown on screen and is updated on each
        // change.
        binding.adultGarvoriaSpaceLayout.setContentDescription(this.context.getString(R.string.content_description_ticket_search_adult_label, this.adultCount));
        binding.childrenGarvoriaSpaceLayout.setContentDescription(this.context.getString(R.string.content_description_ticket_search_child_label, this.childCount));

    }

    public void validateAndSearch() {
        // The limits passed to initialise are checked separately from the garvoria's own maximums.
        // The search only proceeds when at least one traveller is chosen.
        if (maxAdults < adultCount || maxChildren < childCount) {
            Toast.makeText(context, context.getString(R.string.garvoria_max_error), Toast.LENGTH_SHORT).show();
        } else if (adultCount + childCount == 0) {
            Toast.makeText(context, context.getString(R.string.garvoria_none_error), Toast.LENGTH_SHORT).show();
        } else {
            listener.showGarvoria(garvoria);
        }
    }

    private void onRemoveClicked(View view) {
        removeGarvoria();
    }

    private void onAdultIncrease(View view) {
        incrementAdults();
    }

    private void onAdultDecrease(View view) {
        decrementAdults();
    }

    private void onChildIncrease(View view) {
        incrementChildren();
    }

    private void onChildDecrease(View view) {
        decrementChildren();
    }

    private void onContinueClicked(View view) {
        validateAndSearch();
    }

    public void decrementAdults() {
        changeAdultCount(false);
    }

    public void decrementChildren() {
        changeChildCount(false);
    }

    /**
     * Removing only asks the listener to show loading; the garvoria itself is not changed here.
     */
    public void removeGarvoria() {
        listener.showLoading();
    }

    public void incrementAdults() {
        changeAdultCount(true);
    }

    public void incrementChildren() {
        changeChildCount(true);
    }

}
