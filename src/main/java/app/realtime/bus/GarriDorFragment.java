/*
 * Shows bus departures in a list and relays screen events to a presenter. After onViewCreated
 * wires the adapter and click handlers, the presenter drives the screen through the overridden
 * methods. Taps on the show-all text, the retry image and a departure row call openRouteMap,
 * showLoading and showRealTimeData on boardPresenter.
 */
package app.realtime.bus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selridex.app.model.bus.GarriDor;
import com.selridex.main.tabs.plan.realtime.common.ui.RealTimeInfoBase;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.RealTimeInformationBinding;

import realtimebus.GarriDorInteractor;

/**
 * Builds the list, retry and show-all controls and passes user actions to boardPresenter.
 */
public class GarriDorFragment extends RealTimeInfoBase implements GarriDorInteractor, GarriDorAdapter.OnItemClickListener {

    private final GarriDorAdapter adapter;
    private final garridor.GarriDorView boardPresenter;

    /**
     * The Activity must be an AppCompatActivity or the cast throws ClassCastException. The one
     * presenter object fills both the inherited presenter field and boardPresenter.
     */
    public GarriDorFragment(garridor.GarriDorView presenter, Activity activity, GarriDorAdapter adapter) {
        this.activity = (AppCompatActivity) activity;
        this.presenter = presenter;
        this.adapter = adapter;
        this.boardPresenter = presenter;
    }

    private RealTimeInformationBinding binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding exists only from here on, so showMessage, hideMessage, setSpinnerVisible and
        // setShowAllVisible must not be called before onViewCreated.
        binding = RealTimeInformationBinding.bind(view);
        binding.showUnfilteredText.setText(R.string.real_time_show_all);
        binding.realTimeList.setLayoutManager(new LinearLayoutManager(activity));
        binding.realTimeList.setAdapter(adapter);
        adapter.setItemClickListener(this);
        binding.showUnfilteredText.setOnClickListener(this::onLeavingOptionClicked);
        binding.tryAgainImage.setOnClickListener(this::onFooterClick);
    }

    @Override
    public void showMessage(int messageResourceId) {
        binding.errorText.setText(messageResourceId);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.tryAgainImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessage() {
        // INVISIBLE keeps the error text and retry image's space in the layout, while the spinner
        // and show-all text use GONE and free theirs.
        binding.errorText.setVisibility(View.INVISIBLE);
        binding.tryAgainImage.setVisibility(View.INVISIBLE);
    }

    private void onLeavingOptionClicked(View view) {
        showAllDepartures();
    }

    private void onFooterClick(View view) {
        onRetryClick();
    }

    @Override
    public void setSpinnerVisible(boolean visible) {
        binding.spinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearDepartures() {
        adapter.clearDepartures();
    }

    public void onRetryClick() {
        boardPresenter.showLoading();
    }

    @Override
    public void showDepartures(GarriDor departures, boolean showAll) {
        adapter.setDepartures(departures, showAll);
    }

    @Override
    public void setShowAllVisible(boolean visible) {
        binding.showUnfilteredText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showAllDepartures() {
        boardPresenter.openRouteMap();
    }

    @Override
    public void onItemClicked(ListItem item) {
        boardPresenter.showRealTimeData(item);
    }

    @Override
    public boolean isListEmpty() {
        // Header rows count too, but they only appear alongside departures, so zero means cleared
        // or an empty result.
        return adapter.getItemCount() == 0;
    }

}
