/*
 * Binds an already inflated service card layout, whose root is a FrameLayout, to fourteen required
 * child views, among them ConstraintLayout guideline, barrier and space helpers. Only bind is
 * offered: it looks up each child by id in a fixed order, stops at the first one missing and
 * throws an exception naming that id. The root is also exposed a second time as rootFrame.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.selridex.gallania.servicecard.ViewServiceCardChanges;
import com.selridex.gallania.servicecard.ViewServiceCardTiming;
import com.selridex.gallania.text.AlertMessageView;
import com.selridex.gallania.text.LogoWithTextView;
import com.selridex.gallania.text.SimpleTextView;
import com.selridex.gallania.text.SoldOutTextView;
import com.selridex.gallania.text.TagTextView;
import com.selridex.gallania.text.TextsWithChevron;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceCardBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SimpleTextView availabilityInfo;

  /**
   * Guideline and Barrier are ConstraintLayout helper views that are still views with ids, so they
   * are found and held like any other child.
   */
  public final Guideline logoWithTextGuidelineEnd;

  public final ConstraintLayout rippleContainer;

  public final AlertMessageView serviceAlertMessage;

  public final Barrier serviceAlertTopBarrier;

  public final Space serviceAlertTopSpace;

  public final ViewServiceCardChanges serviceChangesView;

  /**
   * Same reference as rootView, taken from the root cast in bind rather than from a lookup.
   */
  public final FrameLayout rootFrame;

  public final LogoWithTextView serviceLogoView;

  public final TextsWithChevron servicePriceView;

  public final SoldOutTextView serviceSoldOut;

  public final TagTextView serviceTagView;

  public final ViewServiceCardTiming serviceTimingView;

  public final Barrier timingTopBarrier;

  public final Space timingTopSpace;

  /**
   * Parameter order matches the field order and the argument order at the end of bind; swapping
   * two same-typed arguments, such as the two Barrier or the two Space views, would compile but
   * bind the wrong views.
   */
  private ServiceCardBinding(FrameLayout rootView, SimpleTextView availabilityInfo,
      Guideline logoWithTextGuidelineEnd, ConstraintLayout rippleContainer,
      AlertMessageView serviceAlertMessage, Barrier serviceAlertTopBarrier,
      Space serviceAlertTopSpace, ViewServiceCardChanges serviceChangesView,
      FrameLayout rootFrame, LogoWithTextView serviceLogoView, TextsWithChevron servicePriceView,
      SoldOutTextView serviceSoldOut, TagTextView serviceTagView,
      ViewServiceCardTiming serviceTimingView, Barrier timingTopBarrier, Space timingTopSpace) {
    this.rootView = rootView;
    this.availabilityInfo = availabilityInfo;
    this.logoWithTextGuidelineEnd = logoWithTextGuidelineEnd;
    this.rippleContainer = rippleContainer;
    this.serviceAlertMessage = serviceAlertMessage;
    this.serviceAlertTopBarrier = serviceAlertTopBarrier;
    this.serviceAlertTopSpace = serviceAlertTopSpace;
    this.serviceChangesView = serviceChangesView;
    this.rootFrame = rootFrame;
    this.serviceLogoView = serviceLogoView;
    this.servicePriceView = servicePriceView;
    this.serviceSoldOut = serviceSoldOut;
    this.serviceTagView = serviceTagView;
    this.serviceTimingView = serviceTimingView;
    this.timingTopBarrier = timingTopBarrier;
    this.timingTopSpace = timingTopSpace;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a view inflated elsewhere; nothing here inflates it or attaches it.
   */
  public static ServiceCardBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out to the throw after the block, with id set to the view that
    // was not found; later lookups are skipped.
    missingId: {
      id = R.id.availabilityInfo;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id or the root is not a ViewGroup.
      SimpleTextView availabilityInfo = ViewBindings.findChildViewById(rootView, id);
      if (availabilityInfo == null) {
        break missingId;
      }

      id = R.id.logoWithTextGuidelineEnd;
      Guideline logoWithTextGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (logoWithTextGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.rippleContainer;
      ConstraintLayout rippleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rippleContainer == null) {
        break missingId;
      }

      id = R.id.serviceAlertMessage;
      AlertMessageView serviceAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (serviceAlertMessage == null) {
        break missingId;
      }

      id = R.id.serviceAlertTopBarrier;
      Barrier serviceAlertTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (serviceAlertTopBarrier == null) {
        break missingId;
      }

      id = R.id.serviceAlertTopSpace;
      Space serviceAlertTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (serviceAlertTopSpace == null) {
        break missingId;
      }

      id = R.id.serviceChangesView;
      ViewServiceCardChanges serviceChangesView = ViewBindings.findChildViewById(rootView, id);
      if (serviceChangesView == null) {
        break missingId;
      }

      // The root cast comes after the first seven lookups, so a root that is not a FrameLayout
      // throws ClassCastException only once those seven views have been found; a missing view
      // among them is reported first.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.serviceLogoView;
      LogoWithTextView serviceLogoView = ViewBindings.findChildViewById(rootView, id);
      if (serviceLogoView == null) {
        break missingId;
      }

      id = R.id.servicePriceView;
      TextsWithChevron servicePriceView = ViewBindings.findChildViewById(rootView, id);
      if (servicePriceView == null) {
        break missingId;
      }

      id = R.id.serviceSoldOut;
      SoldOutTextView serviceSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (serviceSoldOut == null) {
        break missingId;
      }

      id = R.id.serviceTagView;
      TagTextView serviceTagView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTagView == null) {
        break missingId;
      }

      id = R.id.serviceTimingView;
      ViewServiceCardTiming serviceTimingView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTimingView == null) {
        break missingId;
      }

      // timingTopBarrier and timingTopSpace have the same types as serviceAlertTopBarrier and
      // serviceAlertTopSpace, so only their ids tell the two pairs apart.
      id = R.id.timingTopBarrier;
      Barrier timingTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (timingTopBarrier == null) {
        break missingId;
      }

      id = R.id.timingTopSpace;
      Space timingTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (timingTopSpace == null) {
        break missingId;
      }

      // All fourteen looked-up views and the root-derived rootFrame are passed; rootView is cast
      // again here, which cannot fail since the earlier cast succeeded.
      return new ServiceCardBinding((FrameLayout) rootView, availabilityInfo,
          logoWithTextGuidelineEnd, rippleContainer, serviceAlertMessage, serviceAlertTopBarrier,
          serviceAlertTopSpace, serviceChangesView, rootFrame, serviceLogoView, servicePriceView,
          serviceSoldOut, serviceTagView, serviceTimingView, timingTopBarrier, timingTopSpace);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
