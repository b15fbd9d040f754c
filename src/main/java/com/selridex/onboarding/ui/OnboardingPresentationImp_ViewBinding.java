/*
 * Binds the pager, skip text, page indicator and navigation container of an inflated layout into
 * an OnboardingPresentationImp, and wires clicks on the skip text to onSkipClicked. unbind nulls
 * the four fields, removes that listener and may be called only once.
 */
package com.selridex.onboarding.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;
import com.southwesttrains.journeyplanner.R;

public class OnboardingPresentationImp_ViewBinding implements Unbinder {
  private OnboardingPresentationImp target;

  /**
   * Holds the skip view after target.mSkip has been nulled, so unbind can still detach its
   * listener.
   */
  private View skipView;

  public OnboardingPresentationImp_ViewBinding(final OnboardingPresentationImp target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // One lookup feeds both the mSkip field and the click wiring; castView then checks that the
    // view is a TextView.
    View view = Utils.findRequiredView(source, R.id.onBoardingSkipTxt, "field 'mSkip' and method 'onSkipClicked'");
    target.mSkip = Utils.castView(view, R.id.onBoardingSkipTxt, "field 'mSkip'", TextView.class);
    skipView = view;
    // Debounced: after a click, further taps are dropped until the main thread re-enables clicks,
    // so one burst fires onSkipClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    target.mPageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'mPageIndicatorView'", PageIndicatorView.class);
    // navigationContainer is bound as a plain View, so any view type under this id is accepted.
    target.navigationContainer = Utils.findRequiredView(source, R.id.onBoardingNavigationContainer, "field 'navigationContainer'");
  }

  @Override
  public void unbind() {
    OnboardingPresentationImp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mSkip = null;
    target.mPageIndicatorView = null;
    target.navigationContainer = null;

    // Clearing the listener ends the listener's hold on the old target.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
