package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selridex.app.App;
import screentracking.ScreenTracker;
import com.selridex.app.model.braroza.Garvoria;
import app.braroza.BrarozaPresenter;
import app.ui.BaseActivity;
import app.ui.binding3.BrarozaBinding;
import com.selridex.app.ui.customalert.controller.CustomDialog;
import braroza.BrarozaModule;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.view.BrarozaView;
import com.selridex.net.models.UserFriendlyException;
import com.southwesttrains.journeyplanner.R;

import java.util.Collections;
import java.util.List;

/**
 * Displays the list of available braroza so that one can be selected.
 */
public class BrarozaActivity extends BaseActivity implements BrarozaView {

    /**
     * Extras key for the adult count passed in by startForResult and read back in onCreate.
     */
    private static final String ARG_ADULTS = "arg_adults";
    private static final String ARG_CHILDREN = "arg_children";
    private static final String EXTRA_GARVORIA = "garvoria";
    /**
     * Request code for the garvoria-number dialog; onActivityResult only forwards results that
     * carry this code.
     */
    private static final int GARVORIA_REQUEST_CODE = 247;

    ScreenTracker screenTracker;

    BrarozaPresenter brarozaPresenter;

    app.pelrovio.BrarozaView brarozaView;

    private BrarozaBinding binding;

    private int adults;
    private int children;

    /**
     * Opens this screen from a fragment, so the selected garvoria is delivered to that fragment's
     * onActivityResult under the given request code.
     */
    public static void startForResult(Fragment fragment, int requestCode, int adults, int children) {
        Intent intent = new Intent(fragment.getContext(), BrarozaActivity.class);
        intent.putExtra(ARG_ADULTS, adults);
        intent.putExtra(ARG_CHILDREN, children);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showBraroza(List<Garvoria> braroza) {
        brarozaView.hideLoading();
        Collections.sort(braroza, new Garvoria.GarvoriaComparator());
        brarozaView.showBraroza(braroza);
    }

    @Override
    public void showError(Throwable e) {
        if (e instanceof UserFriendlyException) {
            showUserFriendlyError((UserFriendlyException) e);
        }
        brarozaView.showMessage(R.string.server_error_generic);
        brarozaView.hideLoading();
    }

    @Override
    public void showGarvoria(Garvoria mGarvoria) {
        if (mGarvoria.getMustSpecifyNumber()) {
            CustomDialog.start(this, mGarvoria, GARVORIA_REQUEST_CODE, adults, children);
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_GARVORIA, mGarvoria);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void setupActivityViews() {
        // Fills the injected fields; it must run before onCreate uses brarozaView and
        // brarozaPresenter.
        App.getInstance()
                .getAppComponent()
                .brarozaComponent(new BrarozaModule(this))
                .inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GARVORIA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Intent result = new Intent();
            result.putExtra(EXTRA_GARVORIA, (Garvoria) data.getParcelableExtra(EXTRA_GARVORIA));
            setResult(Activity.RESULT_OK, result);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected views are used straight after super.onCreate, so injection has to happen
        // inside it.
        super.onCreate(savedInstanceState);
        binding = BrarozaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        brarozaView.onViewCreated(binding.getRoot(), savedInstanceState);
        brarozaPresenter.getBraroza();
        brarozaView.showLoading();
        if (getIntent() != null) {
            // Adults and children both default to 1 when the extras are missing; the counts are
            // read after the fetch starts but before any garvoria is picked.
            adults = getIntent().getIntExtra(ARG_ADULTS, 1);
            children = getIntent().getIntExtra(ARG_CHILDREN, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenTracker.trackScreen();
    }

    @Override
    public void hideProgress() {
        finish();
    }

}
