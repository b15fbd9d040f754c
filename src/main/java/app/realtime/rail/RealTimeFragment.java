/*
 * Screen for live rail departures and arrivals. It receives data and states through
 * RealTimeScreenView calls and forwards them to whichever RealTimeContentView is attached. It
 * turns row taps, disruption taps, page changes and the unfiltered button into calls on the
 * TelveVikView presenter. onViewCreated must run first, since it finds the container and the
 * button. Until showTabbedView or showDeparturesView creates a content view, content calls are
 * ignored; the button-label calls and setUnfilteredEnabled still act.
 */
package app.realtime.rail;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.departures.board.TelveVikView;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.train.TrainDeparture;
import com.selridex.app.model.train.TrainDepartures;
import com.selridex.main.tabs.plan.realtime.common.ui.RealTimeInfoBase;
import com.selridex.main.tabs.plan.realtime.rail.ui.TrainRealTimeDeparturesView;
import com.selridex.main.tabs.plan.realtime.rail.ui.TrainRealTimeTabbedView;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

/**
 * Real-time rail screen; holds one content view created lazily by showTabbedView or
 * showDeparturesView and created again when the other layout type is requested.
 */
public class RealTimeFragment extends RealTimeInfoBase implements RealTimeScreenView, DepartureListener, ViewPager.OnPageChangeListener {

    private RealTimeContentView contentView;

    ViewGroup contentContainer;

    TextView showUnfilteredButton;
    /**
     * Gates the button: each content update shows it only while this flag is true.
     */
    private boolean unfilteredEnabled = true;
    private final TelveVikView boardPresenter;

    public RealTimeFragment(TelveVikView presenter, Activity a) {
        // The cast throws ClassCastException unless the activity is an AppCompatActivity.
        this.activity = (AppCompatActivity) a;
        this.presenter = presenter;
        // The same object is kept twice: as the base presenter and typed as TelveVikView for
        // board-specific calls.
        this.boardPresenter = presenter;
    }

    @Override
    public void startRefresh() {
        if (null != contentView) {
            contentView.showArrivalsNetworkError();

            showUnfilteredButton.setVisibility(unfilteredEnabled ? View.VISIBLE : View.GONE);

        }

    }

    @Override
    public void stopRefresh() {
        if (null != contentView) {
            contentView.showArrivalsError();
            showUnfilteredButton.setVisibility(unfilteredEnabled ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void setUnfilteredEnabled(boolean enabled) {
        this.unfilteredEnabled = enabled;
        // Disabling hides the button at once; enabling it again shows the button only at the next
        // data or state update.
        if (showUnfilteredButton.getVisibility() == View.VISIBLE && !enabled)
            showUnfilteredButton.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentContainer = view.findViewById(R.id.realTimeContentContainer);
        showUnfilteredButton = view.findViewById(R.id.showUnfiltered);

        // This screen hides the base class's leaving-option container.
        leavingOptionContainer.setVisibility(View.GONE);
        showUnfilteredButton.setOnClickListener(view1 -> onLeavingOptionClicked(view1));

    }

    @Override
    public void showTabbedView() {
        // Emptying the container first detaches the old view from it, whether that view is reused
        // or replaced.
        contentContainer.removeAllViews();

        // The content view is reused only while it has the requested type; otherwise a new one is
        // created.
        if (!(contentView instanceof TrainRealTimeTabbedView)) {
            contentView = new TrainRealTimeTabbedView(contentContainer.getContext());
            // Only the tabbed view reports page changes, and onPageSelected turns them into title
            // and tab updates.
            contentView.setTrainRealTimeDecoratorAdapterCallback(this);
            contentView.setOnPageChangeListener(this);
        } else if (((View) contentView).getParent() != null) {
            ((ViewGroup) ((View) contentView).getParent()).removeView((View) contentView);
        }

        // addView throws if the view still has a parent, so a reused view is first removed from
        // any other parent it may have.
        contentContainer.addView((TrainRealTimeTabbedView) contentView);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Position 0 is departures and 1 is arrivals, matching the TabPagerAdapter titles; any
        // other position is ignored.
        switch (position) {
            case 0:
                boardPresenter.showDeparturesTitle();
                boardPresenter.setSelectedTab(position);
                break;
            case 1:
                boardPresenter.showArrivalsTitle();
                boardPresenter.setSelectedTab(position);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void showDeparturesView() {
        contentContainer.removeAllViews();

        if (!(contentView instanceof TrainRealTimeDeparturesView)) {
            contentView = new TrainRealTimeDeparturesView(contentContainer.getContext());
            // The departures-only view gets the row and disruption callbacks but no page listener.
            contentView.setTrainRealTimeDecoratorAdapterCallback(this);
        } else if (((View) contentView).getParent() != null) {
            ((ViewGroup) ((View) contentView).getParent()).removeView((View) contentView);
        }

        contentContainer.addView((TrainRealTimeDeparturesView) contentView);
    }

    @Override
    public void clearDisplay() {

        if (null != contentView) {
            contentView.showLoading();
            // The button stays hidden while loading, whatever unfilteredEnabled says.
            showUnfilteredButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void setArrivalsData(TrainDepartures data) {
        if (null != contentView) {
            contentView.setArrivalsData(data);
            showUnfilteredButton.setVisibility(unfilteredEnabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setDeparturesData(TrainDepartures data) {
        if (null != contentView) {
            contentView.setDeparturesData(data);
            showUnfilteredButton.setVisibility(unfilteredEnabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoadingState() {
        if (null != contentView) {
            contentView.showDeparturesError();
            showUnfilteredButton.setVisibility(unfilteredEnabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showEmptyState() {
        if (null != contentView) {
            contentView.showDeparturesNetworkError();
            showUnfilteredButton.setVisibility(unfilteredEnabled ? View.VISIBLE : View.GONE);
        }
    }

    private void onLeavingOptionClicked(View view) {
        // The clicked view is not used; the action is a location refresh on the presenter.
        requestUnfilteredDepartures();
    }

    @Override
    public void showFilterByStationLabel() {
        showUnfilteredButton.setText(R.string.real_time_train_filter_by_station);
    }

    @Override
    public void showAllStationsLabel() {
        showUnfilteredButton.setText(R.string.real_time_show_all);
    }

    public void requestUnfilteredDepartures() {
        boardPresenter.refreshLocation();
    }

    @Override
    public void onDepartureSelected(TrainDeparture departure, boolean arrivalsMode) {
        // Row taps from either list arrive here with their arrivals flag and are passed to the
        // presenter.
        boardPresenter.openTrainDetails(departure, arrivalsMode);
    }

    @Override
    public void onDisruptionsChanged(List<Disruption> disruptions) {
        boardPresenter.showDisruptions(disruptions);
    }
}
