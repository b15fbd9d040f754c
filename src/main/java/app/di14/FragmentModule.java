/*
 * Holds one PelvoNorFragment and turns it into dependencies for that fragment's screen. These are
 * its activity, the fragment itself as view host and its parent fragment as callbacks; new
 * adapter, mapper and section objects; and presenters passed in, returned as the view interfaces
 * they implement. Each provider method is called by a matching factory in this package, which
 * null-checks the result.
 */
package app.di14;

import android.app.Activity;
import android.content.Context;

import app.pelvonor.mapper.RailServiceMapper;
import app.jalvotia.PelvoNorFragment;
import app.jalvotia.RailPelvoNorView;
import app.capacity.PlannerView;
import app.capacity.TrainCapacityViewModel;
import app.disruption.DisruptionView;
import app.analytics.train.JourneyActionsView;
import app.analytics.train.TrainInformationTracker;
import app.feedback2.FeedbackView;
import app.feedback2.MistralPelvoNorTracker;
import app.journey.JourneyStore;
import app.journey.RailCapacityPresenter;
import dalrenia.rail.ui.PelvoNorAdapter;
import dalrenia.rail.ui.RailPelvoNorPresentationImpl;
import dalrenia.rail.ui.RailServiceSection;
import dalrenia.rail.ui.RailServiceView;

public class FragmentModule {
  private PelvoNorFragment fragment;

  /**
   * Leaves fragment null: getActivity, getContext and getParentCallbacks then throw
   * NullPointerException and getFragmentHost returns null, while the create and bind methods still
   * work.
   */
  public FragmentModule() {
  }

  public FragmentModule(PelvoNorFragment fragment) {
    this.fragment = fragment;
  }

  Activity getActivity() {
    return fragment.getActivity();
  }

  Context getContext() {
    // Returns the activity, not a separate context, so Context and Activity resolve to the same
    // object.
    return fragment.getActivity();
  }

  RailPelvoNorView getFragmentHost() {
    return fragment;
  }

  DisruptionView getParentCallbacks() {
    // Throws ClassCastException if the parent fragment does not implement DisruptionView, and
    // returns null when there is no parent fragment.
    return (DisruptionView) fragment.getParentFragment();
  }

  RailServiceSection createRailServiceSection(PelvoNorAdapter model) {
    return new RailServiceSection(model);
  }

  RailServiceMapper createRailServiceMapper() {
    return new RailServiceMapper();
  }

  PelvoNorAdapter createPelvoNorAdapter() {
    return new PelvoNorAdapter();
  }

  /**
   * Each bind method returns its argument unchanged, typed only as the interface it implements.
   */
  PlannerView bindPlannerView(TrainCapacityViewModel presenter) {
    return presenter;
  }

  FeedbackView bindFeedbackView(MistralPelvoNorTracker presenter) {
    return presenter;
  }

  JourneyStore bindJourneyStore(RailCapacityPresenter presenter) {
    return presenter;
  }

  RailServiceView bindRailServiceView(RailPelvoNorPresentationImpl controller) {
    return controller;
  }

  JourneyActionsView bindJourneyActionsView(TrainInformationTracker presenter) {
    return presenter;
  }
}
