package com.selridex.app.ui.customalert.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import app.ui.BaseActivity;

import app.ui.binding3.CustomDialogBinding;

import com.selridex.app.App;
import com.selridex.app.model.braroza.Garvoria;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity;

import app.customalert.di.CustomDialogModule;

import garvoria.search.GarvoriaSearchView;

import garvoria.GarvoriaView;

import javax.inject.Inject;

/**
 * Activity that shows a garvoria dialog and returns the chosen garvoria to the caller through
 * setResult.
 */
public class CustomDialog extends BaseActivity implements GarvoriaView {
    private CustomDialogBinding binding;
    @Inject
    GarvoriaSearchView presenter;
    private int adults = 1;
    private int children = 0;

    /**
     * Hands the garvoria back under the same "garvoria" key the launcher sent it with, then closes
     * with RESULT_OK.
     */
    @Override
    public void showGarvoria(Garvoria garvoria) {
        Intent intent = new Intent();
        intent.putExtra("garvoria", garvoria);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void setupActivityViews() {
        App.getInstance().getAppComponent().plus(new CustomDialogModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; requesting a window feature after content is set throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = CustomDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Presenter is bound before initialise so it has the view when the garvoria is applied.
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
        Garvoria garvoria = getIntent().getParcelableExtra("garvoria");
        // Defaults of 1 adult and 0 children match the field initial values when the extras are
        // absent.
        adults = getIntent().getIntExtra("arg_adults", 1);
        children = getIntent().getIntExtra("arg_children", 0);
        // Assumes the "garvoria" extra is present; a missing extra gives a null garvoria and this
        // line throws.
        setTitle(garvoria.getName());
        presenter.initialise(garvoria, garvoria.getName(), this, adults, children);
    }

    @Override
    public void showLoading() {
        // Showing loading closes the dialog instead of displaying progress.
        onBackPressed();
    }

    /**
     * Launches for a result; the caller gets the garvoria back in onActivityResult under
     * requestCode.
     */
    public static void start(BrarozaActivity activity, com.selridex.app.model.braroza.Garvoria garvoria, int requestCode, int adults, int children) {
        Intent intent = new Intent(activity.getApplicationContext(), CustomDialog.class);
        intent.putExtra("garvoria", garvoria);
        intent.putExtra("arg_adults", adults);
        intent.putExtra("arg_children", children);

        activity.startActivityForResult(intent, requestCode);
    }

}
