/*
 * Renders the header row above a route's step list and passes step data and settings on to the
 * wrapped StepsAdapter, which is also handed to the DisruptionListener base. setSteps stores the
 * route that onBindViewHolder and isHeaderVisible read, so it has to run before either is reached.
 * Both of those methods dereference the route and its attributes without a null check. The header
 * shows a disruption alert and a tickets button. Clicks on either go to the same
 * StepActionListener that setListener also gives to the steps adapter.
 */
package com.selridex.main.tabs.plan.routedetails.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.route.Disruption;
import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;
import com.selridex.app.ui.alert.AlertView;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import adapter.DisruptionListener;
import util.FeatureToggles;

/**
 * Adapter for displaying a list of {@link Disruption disruptions} and a list of
 * {@link Step}.
 */
public class HeaderStepsAdapter extends DisruptionListener {
  private final StepsAdapter stepsAdapter;
  private Route route;
  private StepActionListener listener;

  public HeaderStepsAdapter(StepsAdapter stepsAdapter) {
    super(stepsAdapter, true);

    this.stepsAdapter = stepsAdapter;
  }

  /**
   * Ignored while no listener is set; otherwise reports the route last passed to setSteps.
   */
  private void onAlertClicked(View view) {
    if (listener != null) {
      listener.onRouteSelected(route);
    }
  }

  private void onCtaClicked(View view) {
    if (listener != null) {
      listener.onCtaClicked();
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder) {
    List<Disruption> disruptions = route.getAttributes().getDisruptions();
    HeaderStepViewHolder headerStepViewHolder = (HeaderStepViewHolder) holder;

    // A null disruption list and an empty one both hide the alert.
    if ((disruptions != null) && (!disruptions.isEmpty())) {
      headerStepViewHolder.alertView.setVisibility(View.VISIBLE);
      headerStepViewHolder.alertView.setDisruptions(disruptions);
    } else {
      headerStepViewHolder.alertView.setVisibility(View.GONE);
    }
    // The tickets button needs a continuous train journey with both stations set, and even then
    // stays hidden while the firstbus toggle is on.
    if ((route.getAttributes().getContinuousTrainJourney() == null) ||
        (route.getAttributes().getContinuousTrainJourney().getArrivalTrainStation() == null) ||
        (route.getAttributes().getContinuousTrainJourney().getDepartureTrainStation() == null)) {
      headerStepViewHolder.ctaView.setVisibility(View.GONE);
    } else {
      headerStepViewHolder.ctaView.setVisibility(FeatureToggles.isEnabled("firstbus") ? View.GONE : View.VISIBLE);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_header, parent, false);
    HeaderStepViewHolder headerStepViewHolder = new HeaderStepViewHolder(view);

    headerStepViewHolder.alertView.setOnClickListener(this::onAlertClicked);
    headerStepViewHolder.ctaView.setOnClickListener(this::onCtaClicked);

    return headerStepViewHolder;
  }

  /**
   * True when the disruption list is non-empty or the route has any continuous train journey,
   * whatever its stations or the firstbus toggle.
   */
  @Override
  public boolean isHeaderVisible() {
    List<Disruption> disruptions = route.getAttributes().getDisruptions();

    return ((disruptions != null) && (!disruptions.isEmpty())) || (route.getAttributes().getContinuousTrainJourney() != null);
  }

  public void setBusReplacementEnabled(boolean busReplacementEnabled) {
    stepsAdapter.setBusReplacementMode(busReplacementEnabled);
  }

  /**
   * One listener receives step events from the steps adapter and header clicks from this adapter.
   */
  public void setListener(StepActionListener listener) {
    stepsAdapter.setListener(listener);

    this.listener = listener;
  }

  void setSteps(List<Step> steps, Route route) {
    stepsAdapter.setData(steps, route);

    this.route = route;
  }

  public void setWalkingLegsNavigationEnabled(boolean walkingLegsNavigationEnabled) {
    stepsAdapter.setDirectionsEnabled(walkingLegsNavigationEnabled);
  }

  protected static class HeaderStepViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.alertView)
    AlertView alertView;
    @BindView(R.id.ctaTicketsRoute)
    Button ctaView;

    public HeaderStepViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
