/*
 * Renders route search results for a presenter. onViewCreated binds the layout and wires the
 * adapter, swipe-to-refresh, toolbar and click handlers; after that the presenter drives the
 * screen through the EvvaRoView calls. User actions flow back to the presenter: a swipe refresh, a
 * route tap, the try-again button, and the leaving-time label and its icon. The binding field is
 * set only in onViewCreated, so every method that touches the layout must run after it. Results,
 * the empty state and the error swap visibility between the route list and the message, and
 * swipe-refresh is switched on by showRoutes and off by the empty and error states.
 */
package app.evvaro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selridex.app.model.route.Route;
import com.southwesttrains.journeyplanner.R;

import app.plan.route.PlanRouteView;
import app.timepicker.TimePickerDialog;
import app.ui.binding3.FragmentRouteResultsBinding;

import datetime.DateTimeUtils;
import datetime.TimePickerListener;

import config.ConfigManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EvvaRoScreen implements EvvaRoView, RouteListAdapter.RouteClickListener, SwipeRefreshLayout.OnRefreshListener {
    private final RouteListAdapter adapter;
    private final Context context;
    private final PlanRouteView presenter;
    private final AppCompatActivity activity;
    private final ConfigManager featureFlags;
    /**
     * Null until onViewCreated; every view method dereferences it without a check.
     */
    private FragmentRouteResultsBinding binding;

    /**
     * The activity is cast to AppCompatActivity here, so a plain Activity fails at construction
     * with a ClassCastException rather than later, when the toolbar is installed.
     */
    public EvvaRoScreen(PlanRouteView routeJourneyView, RouteListAdapter adapter,
                                Context context, Activity activity, ConfigManager featureFlags) {
        this.activity = (AppCompatActivity) activity;
        this.presenter = routeJourneyView;
        this.adapter = adapter;
        this.context = context;
        this.featureFlags = featureFlags;
    }

    @Override
    public void showLocationDisabled() {
        Toast toast = Toast.makeText(context, context.getString(R.string.location_disabled), Toast.LENGTH_LONG);
        // Toast.getView can return null on newer platform versions, where text toasts have no
        // view; centring is then skipped and the toast still shows.
        TextView textView = (toast.getView() != null) ? ((TextView) toast.getView().findViewById(android.R.id.message)) : null;
        if (textView != null) {
            textView.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    /**
     * Disables swipe-refresh on an empty result; unlike showError, this leaves the try-again
     * button's visibility as it was.
     */
    public void showEmptyState() {
        binding.swipeContainer.setEnabled(false);
        binding.errorMessageTextView.setText(R.string.journey_results_empty_state);
        binding.errorMessageTextView.setVisibility(View.VISIBLE);
        binding.routesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Posting defers the spinner to the swipe container's message queue; the isRefreshing
        // check avoids queuing another start while it already spins.
        if (binding.routesRecyclerView != null && !binding.swipeContainer.isRefreshing()) {
            binding.swipeContainer.post(this::showRefreshIndicator);
        }
    }

    @Override
    public void showPermissionDenied() {
        Toast toast = Toast.makeText(context, context.getString(R.string.permission_location_disabled), Toast.LENGTH_LONG);
        TextView textView = (toast.getView() != null) ? ((TextView) toast.getView().findViewById(android.R.id.message)) : null;
        if (textView != null) {
            textView.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before any other method here, since they all read binding.
        binding = FragmentRouteResultsBinding.bind(view);

        binding.routesRecyclerView.setHasFixedSize(true);
        binding.routesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.routesRecyclerView.setAdapter(adapter);
        // The flag is read once, so a later change in ConfigManager does not reach the adapter
        // until the view is created again.
        adapter.setBusReplacementEnabled(featureFlags.isBusReplacementEnabled());
        adapter.setClickListener(this);
        binding.swipeContainer.setOnRefreshListener(this);

        // The three calls that follow act on the action bar installed here, so this call must come
        // first.
        activity.setSupportActionBar(binding.routeResultsToolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.title_route_results);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        resetTimeLabel();
        // The try-again button asks the presenter to refresh the route, while both the
        // leaving-option label and its icon go to navigateBack.
        binding.errorMessageTryAgain.setOnClickListener(this::onModifyClicked);
        binding.leavingOptionView.setOnClickListener(this::onCloseClicked);
        binding.leavingOptionViewIcon.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void showRoutes(List<Route> routes) {
        // Only a non-empty list replaces the adapter's routes; an empty one goes to showEmptyState
        // and leaves the earlier routes in the adapter.
        if (routes.size() > 0) {
            adapter.setRoutes(routes);
            binding.errorMessageTryAgain.setVisibility(View.GONE);
            binding.errorMessageTextView.setVisibility(View.GONE);
            binding.routesRecyclerView.setVisibility(View.VISIBLE);
            binding.swipeContainer.setEnabled(true);
        } else {
            showEmptyState();
        }
    }

    @Override
    public void showError() {
        binding.swipeContainer.setEnabled(false);
        binding.errorMessageTextView.setText(R.string.server_error_generic);
        binding.errorMessageTryAgain.setVisibility(View.VISIBLE);
        binding.errorMessageTextView.setVisibility(View.VISIBLE);
        binding.routesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideMessage() {
        binding.errorMessageTryAgain.setVisibility(View.GONE);
        binding.errorMessageTextView.setVisibility(View.GONE);

    }

    @Override
    public void showDateTimePicker(String title, Calendar calendar, boolean isDepartAt) {
        // The presenter must also implement TimePickerListener, or this cast throws. setHeaderMode
        // receives the inverse of isDepartAt, and the picker's minimum date is the current time
        // from DateTimeUtils.now().
        new TimePickerDialog.Builder(activity.getSupportFragmentManager())
                .setFilterCalendar(calendar)
                .setTitle(title)
                .setMinDate(DateTimeUtils.now())
                .setHeaderMode("leave_at_arrive_by", !isDepartAt, true)
                .setCalledFrom("journey_planner")
                .setListener((TimePickerListener) presenter)
                .show();
    }

    private void onBackClicked(View view) {
        navigateBack();
    }

    private void showRefreshIndicator() {
        binding.swipeContainer.setRefreshing(true);
    }

    /**
     * A null time in leave-at mode makes the label show whatever DateTimeUtils.formatTime produces
     * for no time.
     */
    private void resetTimeLabel() {
        setTimeLabel(null, true);
    }

    private void setTimeLabel(Calendar time, boolean isLeaveAt) {
        binding.leavingOptionView.setText(DateTimeUtils.formatTime(time, isLeaveAt));
    }

    private void hideRefreshIndicator() {
        binding.swipeContainer.setRefreshing(false);
    }

    private void onModifyClicked(View view) {
        modifyJourney();
    }

    private void onCloseClicked(View view) {
        navigateBack();
    }

    @Override
    public void hideLoading() {
        // Posted like showLoading, so on the same queue a stop runs after any start that was
        // already posted.
        binding.swipeContainer.post(this::hideRefreshIndicator);
    }

    public void navigateBack() {
        presenter.showRouteResults();
    }

    @Override
    public void updateTime(Calendar newTime, boolean isLeaveAt) {
        setTimeLabel(newTime, isLeaveAt);
    }

    public void modifyJourney() {
        presenter.refreshRoute();
    }

    @Override
    public void onRefresh() {
        presenter.refreshOrRequestLocation();
    }

    @Override
    public void onRouteClicked(Route route) {
        presenter.onRouteSelected(route);
    }

    @Override
    public boolean isEmpty() {
        return adapter.getItemCount() == 0;
    }

    @Override
    public void clearRoutes() {
        adapter.setRoutes(new ArrayList<>());
    }
}
