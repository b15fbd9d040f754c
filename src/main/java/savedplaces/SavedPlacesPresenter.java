/*
 * Drives the saved-place editing screen through its view binding. onViewCreated must run first,
 * because it creates the binding that every other method reads, sets up the toolbar, focuses the
 * label field and attaches the category adapter with this as its listener. Label edits go to the
 * router as trimmed text, and category picks go to it as the chosen category. showSavedPlace fills
 * in the label and selects the category, falling back to the default one. The done menu item calls
 * router.showEmpty, and any other item acts as back.
 */
package savedplaces;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.ActivitySavedPlaceBinding;
import app.places.SavedPlaceView;

public class SavedPlacesPresenter implements SavedPlacesView, SavedPlacesCategoryAdapter.CategorySelectionListener {

    private Activity activity;

    private SavedPlaceView router;

    private ActivitySavedPlaceBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private SavedPlacesCategoryAdapter adapter;

    public SavedPlacesPresenter(Activity activity, SavedPlaceView router, RecyclerView.LayoutManager layoutManager, SavedPlacesCategoryAdapter adapter) {
        this.activity = activity;

        this.router = router;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void showSavedPlace(SavedPlace savedPlace) {
        // A preset place always shows the fixed home label, whatever its own label. An empty
        // custom label leaves the field as it was.
        if (savedPlace.isPreset()) {
            binding.labelView.setText(R.string.saved_places_default_home_label);
        } else if (!TextUtils.isEmpty(savedPlace.getLabel())) {
            binding.labelView.setText(savedPlace.getLabel());
        }

        // With a category, the adapter highlights it and the router is not called. Without one,
        // the router is told the default category, but the adapter's selection is not moved here.
        if (savedPlace.getCategory() != null)
            adapter.selectCategory(savedPlace.getCategory());
        else
            router.showCategory(adapter.getCategories()[SavedPlacesCategoryAdapter.defaultPosition]);
    }

    @Override
    public void onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) router.showEmpty();
        else activity.onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = ActivitySavedPlaceBinding.bind(view);
        // The activity must be an AppCompatActivity, or this cast throws ClassCastException.
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.setSupportActionBar(binding.toolbar);
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.labelView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.labelView.requestFocus();

        // The listener is set before the adapter is attached, so the first click already reaches
        // onCategorySelected.
        adapter.setCategoryListener(this);
        binding.iconList.setLayoutManager(layoutManager);
        binding.iconList.setAdapter(adapter);

        // Of the three callbacks, only afterTextChanged acts; the other two only log.
        binding.labelView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                timber.log.Timber.tag("SavedPlacesPresentationImpl").d("beforeTextChanged: ");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                timber.log.Timber.tag("SavedPlacesPresentationImpl").d("onTextChanged: ");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SavedPlacesPresenter.this.onSearchTextChanged();
            }
        });
    }

    @Override
    public void createOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.saved_place_options_menu, menu);
    }

    @Override
    public void onCategorySelected(SavedPlaceCategory category) {
        router.showCategory(category);
    }

    /**
     * Each edit sends the whole label trimmed. For example, "  Home " is reported as "Home", and
     * an all-space label as an empty string.
     */
    public void onSearchTextChanged() {
        String searchString = binding.labelView.getText().toString().trim();
        router.showMessage(searchString);
    }
}
