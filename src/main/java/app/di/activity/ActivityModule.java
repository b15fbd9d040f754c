/*
 * Hands out objects tied to one RouteDetailsFragment: the fragment itself, its activity and parent
 * fragment cast to callback interfaces, new adapters, and implementations returned as their
 * interfaces. Every method reads the fragment when called, so the activity and parent results
 * depend on whether the fragment is attached at that moment.
 */
package app.di.activity;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.analytics4.AnalyticsJourneyExitTracker;
import app.analytics4.JourneyExitTracker;
import app.disruption.DisruptionView;
import filter.OptionsView;
import app.permissions.FragmentPermissionHandler;
import app.permissions.PermissionFlow;
import app.routedetails.RouteDetailsAdapter;
import app.routedetails.RouteDetailsViewImpl;
import app.routedetails.RouteStepsAdapter;
import routedetails.RouteDetailsFragment;

/**
 * Provides access of activity, fragment, context objects, allowing to instantiate dependencies
 * that require them.
 */
public class ActivityModule {

  /**
   * Set once in the constructor and read by every provide method.
   */
  private RouteDetailsFragment fragment;


  public ActivityModule(RouteDetailsFragment host) {
    this.fragment = host;
  }

  Activity provideActivity() {
    return fragment.getActivity();
  }

  Context provideContext() {
    // Returns the activity as the Context, so it has the same null result as provideActivity while
    // the fragment is detached.
    return fragment.getActivity();
  }

  routedetails.RouteDetailsView provideHostCallbacks() {
    return fragment;
  }

  Fragment provideFragment() {
    return fragment;
  }

  RouteDetailsAdapter provideBoundComponent(RouteStepsAdapter steps) {
    // Builds a new adapter on every call, wrapping the steps adapter it is given.
    return new RouteDetailsAdapter(steps);
  }

  OptionsView provideActivityCallbacks() {
    // The cast throws ClassCastException when the host activity does not implement OptionsView; a
    // null activity passes the cast as null.
    return (OptionsView) fragment.getActivity();
  }

  protected PermissionFlow provideEventListener(FragmentPermissionHandler handler) {
    return handler;
  }

  DisruptionView provideParentCallbacks() {
    // A fragment with no parent yields null here, because casting null succeeds; a parent of
    // another type throws ClassCastException.
    return (DisruptionView) fragment.getParentFragment();
  }

  JourneyExitTracker provideLoader(AnalyticsJourneyExitTracker tracker) {
    return tracker;
  }

  RouteStepsAdapter provideState() {
    // New instance per call; the module keeps no reference to it.
    return new RouteStepsAdapter();
  }

  app.route.presenter.RouteDetailsView provideMapper(app.route.presenter.RouteDetailsPresenter presenter) {
    return presenter;
  }

  app.routedetails.RouteDetailsView provideHelperEnvelope(RouteDetailsViewImpl viewImpl) {
    return viewImpl;
  }

  app.routedetails.presenter.RouteDetailsView provideHelper(app.routedetails.presenter.RouteDetailsPresenter presenter) {
    return presenter;
  }
}
