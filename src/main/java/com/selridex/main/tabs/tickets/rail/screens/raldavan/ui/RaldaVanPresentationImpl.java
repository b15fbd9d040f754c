/*
 * Drives a screen where the user picks an ITSO smartcard and a station to load it at, then passes
 * that choice to the navigator. onViewCreated binds the views, sets up the toolbar and stores the
 * Context that the spinner adapters need, so it must run before showSmartcardData. A ViewFlipper
 * switches between states: showForm shows child 0, showLoading and showErrorMessage child 1,
 * filled data child 2, and showSubmitting child 3. showSmartcardData fills both spinners and
 * preselects entries from an earlier choice or from the last ticket search. The continue button
 * reads both selections and builds the return data.
 */
package com.selridex.main.tabs.tickets.rail.screens.raldavan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardLocation;
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData;
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardUnmaskedMasked;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ItsoLocations;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;
import com.southwesttrains.journeyplanner.R;

import itsonavigation.RaldaVanNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * The class is also the toolbar's navigation click listener, so onClick only ever closes the
 * screen.
 */
public class RaldaVanPresentationImpl implements RaldaVanPresentation, View.OnClickListener {

    @BindView(R.id.itso_delivery_toolbar)
    Toolbar mRaldaVanToolbar;

    @BindView(R.id.itso_delivery_continue)
    AppCompatButton mRaldaVanContinue;

    @BindView(R.id.select_smartcard_spinner)
    Spinner mITSOSmartcards;

    @BindView(R.id.select_station_spinner)
    Spinner mITSOLocations;

    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;

    @BindView(R.id.errorText)
    TextView mErrorText;

    /**
     * Read only in showSmartcardData, to get the origin of the last ticket search for preselecting
     * a station.
     */
    PreferencesManager preferencesManager;

    Unbinder unbinder;
    private final RaldaVanNavigator navigator;

    /**
     * Null until onViewCreated runs; both populate methods pass it to their adapters.
     */
    private Context context;

    /**
     * Passed as the last argument of every ITSOSmartcardReturnData built when the user continues.
     */
    private String originNlc;

    public RaldaVanPresentationImpl(RaldaVanNavigator navigator, PreferencesManager preferencesManager) {
        this.navigator = navigator;
        this.preferencesManager = preferencesManager;
    }

    private void setupToolbar() {
        mRaldaVanToolbar.setTitle(R.string.itso_delivery_title);
        mRaldaVanToolbar.setNavigationIcon(R.drawable.ic_close);
        mRaldaVanToolbar.setNavigationOnClickListener(this);
    }

    /**
     * The platform ArrayAdapter renders each location through its toString(), using the same item
     * layout for the closed spinner and the drop-down; selectedIndex must be a valid position in
     * the list.
     */
    public void populateLocations(List<ITSOSmartcardLocation> itsoSmartcardLocations, int selectedIndex) {
        ArrayAdapter<ITSOSmartcardLocation> adapter = new ArrayAdapter<ITSOSmartcardLocation>(context,
                R.layout.itso_delivery_spinner_item, itsoSmartcardLocations);
        adapter.setDropDownViewResource(R.layout.itso_delivery_spinner_item);
        mITSOLocations.setAdapter(adapter);
        mITSOLocations.setSelection(selectedIndex);
    }

    public void populateSmartcards(List<ITSOSmartcardUnmaskedMasked> itsoSmartcards, int selectedIndex) {
        app.raldavan.ItsoSmartcardAdapter adapter = new app.raldavan.ItsoSmartcardAdapter(context, itsoSmartcards);
        mITSOSmartcards.setAdapter(adapter);
        mITSOSmartcards.setSelection(selectedIndex);
    }

    @Override
    public void showSubmitting() {
        mViewFlipper.setDisplayedChild(3);
    }

    @Override
    public void showForm() {
        mViewFlipper.setDisplayedChild(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState, Context context) {

        // Binding must come before setupToolbar, because setupToolbar uses the bound toolbar.
        unbinder = ButterKnife.bind(this, view);

        setupToolbar();

        this.context = context;
        mRaldaVanContinue.setText(context.getResources().getString(R.string.itso_delivery_button));
    }

    @Override
    public void onClick(View view) {
        navigator.close();
    }

    @OnClick(R.id.itso_delivery_continue)
    public void onRaldaVanContinue() {
        // Both spinners need a selection here: getSelectedItem returns null for an empty spinner,
        // and the getters below would then throw.
        ITSOSmartcardUnmaskedMasked selectedSmartcard = (ITSOSmartcardUnmaskedMasked) mITSOSmartcards.getSelectedItem();
        ITSOSmartcardLocation selectedLocation = (ITSOSmartcardLocation) mITSOLocations.getSelectedItem();

        // The arguments go in this order: masked number, unmasked number, location description,
        // location NLC, origin NLC.
        ITSOSmartcardReturnData returnData = new ITSOSmartcardReturnData(selectedSmartcard.getItsoSmartcardMasked(),
                selectedSmartcard.getItsoSmartcardUnmasked(), selectedLocation.getItsoSmartcardLocationDescription(),
                selectedLocation.getItsoSmartcardLocationNLC(), originNlc);

        navigator.onSmartcardSelected(returnData);
    }

    @Override
    public void showLoading() {
        mViewFlipper.setDisplayedChild(1);
    }

    @Override
    public void showErrorMessage(String message) {
        // Uses the same child as showLoading and puts the message in mErrorText.
        mViewFlipper.setDisplayedChild(1);
        mErrorText.setText(message);
    }

    @Override
    public void showSmartcardData(ITSOSmartcardResult itsoSmartcardResult, ElviRiaOptionsData
        elviRiaOptionsData, ITSOSmartcardReturnData selectedITSOSmartcard) {
        // isrns and masked run parallel to itsoSmartcards by index, so a match found in masked
        // gives the spinner position.
        List<ITSOSmartcardUnmaskedMasked> itsoSmartcards = new ArrayList<>();
        List<String> isrns = new ArrayList<>();
        List<String> masked = new ArrayList<>();

        int selectedIndex = 0;

        for(ITSOSmartCardDetails itsoSmartCardDetails : itsoSmartcardResult.getData().getItsoSmartcards()) {
            isrns.add(itsoSmartCardDetails.getIsrn());
            masked.add(itsoSmartCardDetails.getSmartcardMasked());

            ITSOSmartcardUnmaskedMasked entry = new ITSOSmartcardUnmaskedMasked(itsoSmartCardDetails.getIsrn(), itsoSmartCardDetails.
                    getSmartcardMasked());
            itsoSmartcards.add(entry);
        }

        // Masked numbers are compared ignoring case, and the loop does not break, so the last
        // match wins. For example, masked ["A","B","b"] with a previous "B" gives index 2. No
        // match leaves index 0.
        if(selectedITSOSmartcard != null) {
            for(int i = 0; i < masked.size(); i++) {
                if(masked.get(i).equalsIgnoreCase(selectedITSOSmartcard.getItsoSmartcardNumberMasked())) {
                    selectedIndex = i;
                }
            }
            populateSmartcards(itsoSmartcards, selectedIndex);
        } else {
            populateSmartcards(itsoSmartcards, 0);
        }

        // Read before the lists are built but used only when there is no previous selection;
        // getLastTicketSearch must return a non-null search with an origin.
        FirstGroupLocation originLocation = preferencesManager.getLastTicketSearch().getOrigin();

        List<ITSOSmartcardLocation> itsoSmartcardLocations = new ArrayList<>();

        for(ItsoLocations itsoLocations : elviRiaOptionsData.getData().getItsoLocations()) {
            ITSOSmartcardLocation location = new ITSOSmartcardLocation(itsoLocations.getNlc(), itsoLocations.getDescription());
            itsoSmartcardLocations.add(location);
        }

        // Reset here because selectedIndex still holds the smartcard position.
        selectedIndex = 0;

        // Matches on the previous choice's load-at NLC, otherwise on the origin NLC of the last
        // search; in both cases the last case-insensitive match wins and the default is 0.
        if(selectedITSOSmartcard != null) {
            for(int i = 0; i < itsoSmartcardLocations.size(); i++) {
                if(itsoSmartcardLocations.get(i).getItsoSmartcardLocationNLC().equalsIgnoreCase(selectedITSOSmartcard.
                        getItsoSmartcardLoadAtLocationNLC())) {
                    selectedIndex = i;
                }
            }
            populateLocations(itsoSmartcardLocations, selectedIndex);
        } else {
            for(int i = 0; i < itsoSmartcardLocations.size(); i++) {
                if(itsoSmartcardLocations.get(i).getItsoSmartcardLocationNLC().equalsIgnoreCase(originLocation.getNlc())) {
                    selectedIndex = i;
                }
            }
            populateLocations(itsoSmartcardLocations, selectedIndex);
        }


        // Switches the flipper only after both spinners have adapters and selections.
        mViewFlipper.setDisplayedChild(2);
    }
}
