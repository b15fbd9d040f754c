/*
 * Lists a route's steps through the wrapped RouteStepsAdapter and adds a footer row holding a
 * disruption alert and a call-to-action button. setRouteSteps must run before the footer is
 * queried or bound, because hasFooter and bindFooter read the stored route. Footer clicks and step
 * events both reach the single RouteStepListener given to setListener.
 */
package app.routedetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.OperatorChecks;
import app.ui.binding3.StepHeaderBinding;
import app.ui.paging.LoadMoreAdapter;

import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;

import java.util.List;

public class RouteDetailsAdapter extends LoadMoreAdapter {

    /**
     * Delegate that holds the step data and receives the feature flags; it is also handed to the
     * superclass with true as the second argument.
     */
    private final RouteStepsAdapter presenter;

    private RouteStepListener listener;

    private Route route;

    public RouteDetailsAdapter(RouteStepsAdapter presenter) {
        super(presenter, true);
        this.presenter = presenter;
    }

    @Override
    public void bindFooter(RecyclerView.ViewHolder holder) {
        List<Disruption> disruptions = route.getAttributes().getDisruptions();
        RouteViewHolder viewHolder = (RouteViewHolder) holder;
        // The alert shows only for a non-empty disruption list; null and empty both hide it.
        if (disruptions != null && !disruptions.isEmpty()) {
            viewHolder.binding.alertView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.alertView.setVisibility(View.GONE);
        }

        // The button needs a continuous train journey with both stations and is hidden for the
        // firstbus flavour; hasFooter only checks that the journey exists, so a footer can appear
        // with the button hidden.
        if (route.getAttributes().getContinuousTrainJourney() != null
                && route.getAttributes().getContinuousTrainJourney().getArrivalTrainStation() != null
                && route.getAttributes().getContinuousTrainJourney().getDepartureTrainStation() != null) {
            viewHolder.binding.ctaButton.setVisibility(
                    OperatorChecks.isFlavour("firstbus") ? View.GONE : View.VISIBLE);
        } else {
            viewHolder.binding.ctaButton.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        StepHeaderBinding binding =
                StepHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        RouteViewHolder viewHolder =  new RouteViewHolder(binding);
        // Listeners are attached once per created holder and read the route field at click time,
        // so rebinding needs no new listeners.
        viewHolder.binding.alertView.setOnClickListener(this::onDetailsClicked);
        viewHolder.binding.ctaButton.setOnClickListener(this::onJourneyClicked);
        return viewHolder;
    }

    /**
     * The alert click reports the whole current route rather than a single disruption.
     */
    private void onDetailsClicked(View v) {
        if (listener != null) {
            listener.onRouteChanged(route);
        }
    }

    private void onJourneyClicked(View v) {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public boolean hasFooter() {
        List<Disruption> disruptions = route.getAttributes().getDisruptions();
        return (disruptions != null && !disruptions.isEmpty()) || route.getAttributes().getContinuousTrainJourney() != null;
    }

    /**
     * Gives the same listener to the step delegate, so step taps and footer taps reach one
     * receiver.
     */
    public void setListener(RouteStepListener listener) {
        presenter.setListener(listener);
        this.listener = listener;
    }

    protected static class RouteViewHolder extends RecyclerView.ViewHolder {

        StepHeaderBinding binding;

        public RouteViewHolder(StepHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Does not notify observers; callers refresh the list afterwards, as
     * RouteDetailsViewImpl.setRoute does.
     */
    void setRouteSteps(List<Step> steps, Route route) {
        presenter.setData(steps, route);
        this.route = route;
    }

    public void setBusReplacementEnabled(boolean enabled) {
        presenter.setReplacementsEnabled(enabled);
    }

    public void setWalkingLegsNavigationEnabled(boolean enabled) {
        presenter.setDirectionsEnabled(enabled);
    }

}
