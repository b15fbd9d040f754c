/*
 * Drives the screen for editing one saved place, which has a toolbar, a label field and a list of
 * category icons. onViewCreated must run first, because it binds the views and attaches the
 * categories adapter with this class as its listener. showPlace then fills in the label and the
 * selection. Label edits, category taps and menu choices are each forwarded to the
 * SavedPlacesPresenter.
 */
package com.selridex.main.tabs.plan.savedplaces.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.southwesttrains.journeyplanner.R;

import presenter.SavedPlacesPresenter;

/**
 * The SavedPlacesPresentation implementation
 */

public class SavedPlacesPresentationImpl implements SavedPlacesPresentation, SavedPlacesCategoriesAdapter.CategorySelectionListener {

    /**
     * =====================================
     * VIEW BINDINGS
     * =====================================
     */
    @BindView(R.id.savedPlaceToolbar)
    Toolbar mToolbar;

    @BindView(R.id.savedPlaceLabelView)
    EditText mSavedPlaceLabelView;

    @BindView(R.id.savedPlaceIconList)
    RecyclerView mRecyclerView;

    /**
     * =====================================
     * DATA MEMBERS
     * =====================================
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Supplied from outside; onViewCreated makes this object its listener and attaches it to the
     * list.
     */
    private SavedPlacesCategoriesAdapter categoriesAdapter;

    private Activity activity;
    private SavedPlacesPresenter presenter;

    /**
     * =====================================
     * CONSTRUCTORS
     * =====================================
     */

    public SavedPlacesPresentationImpl(

            Activity activity,
            SavedPlacesPresenter presenter,
            RecyclerView.LayoutManager layoutManager,
            SavedPlacesCategoriesAdapter categoriesAdapter) {
        this.activity = activity;
        this.presenter = presenter;
        this.layoutManager = layoutManager;
        this.categoriesAdapter = categoriesAdapter;
    }

    /**
     * =====================================
     * PUBLIC METHODS
     * =====================================
     */

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.saved_place_options_menu, menu);
    }


    @Override
    public void showPlace(SavedPlace place) {
        if (place.isPreset()) {
            // A preset place always shows the default home label string. Otherwise the label is
            // written only when it is non-empty, so an empty label leaves the field as it was.
            // Writing the text fires the text watcher, so the presenter also receives the label
            // through onLabelChanged.
            mSavedPlaceLabelView.setText(R.string.saved_places_default_home_label);
        } else if (!TextUtils.isEmpty(place.getLabel())) {
            mSavedPlaceLabelView.setText(place.getLabel());
        }

        if (place.getCategory() != null) {
            // A known category only moves the adapter's highlight; the presenter is not told about
            // it here.
            categoriesAdapter.selectCategory(place.getCategory());
        } else {
            //no category yet: report the default category to the presenter
            presenter.onCategorySelected(categoriesAdapter.getCategories()[SavedPlacesCategoriesAdapter.defaultPosition]);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must happen before anything below and before showPlace, because the fields are
        // null until then.
        ButterKnife.bind(this, view);

        // The cast throws if the hosting activity is not an AppCompatActivity.
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.setSupportActionBar(mToolbar);
        appCompatActivity.getSupportActionBar().t(true);
        appCompatActivity.getSupportActionBar().v(false);

        // IME_ACTION_DONE gives the keyboard a Done action, and the field takes focus at once.
        mSavedPlaceLabelView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mSavedPlaceLabelView.requestFocus();

        // Without this listener the adapter ignores taps, so the category icons would neither
        // report nor highlight.
        categoriesAdapter.setListener(SavedPlacesPresentationImpl.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(categoriesAdapter);
    }

    /**
     * =====================================
     * LISTENER INTERFACE METHODS
     * =====================================
     */

    @Override
    public void onCategorySelected(SavedPlaceCategory category) {
        presenter.onCategorySelected(category);
    }


    @OnTextChanged(R.id.savedPlaceLabelView)
    public void onLabelTextChanged() {
        // The text is trimmed before it reaches the presenter, so "  Home " arrives as "Home".
        presenter.onLabelChanged(mSavedPlaceLabelView.getText().toString().trim());
    }


    @Override
    public void onOptionsItemSelected(MenuItem item) {
        // Every item other than Done is treated as back navigation; only Done is passed to the
        // presenter.
        if (item.getItemId() != R.id.action_done) {
            activity.onBackPressed();
        } else {
            presenter.onDoneSelected();
        }
    }
}
