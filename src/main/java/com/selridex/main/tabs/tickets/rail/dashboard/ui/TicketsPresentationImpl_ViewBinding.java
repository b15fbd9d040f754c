/*
 * ButterKnife binder for TicketsPresentationImpl: the constructor fills mViewPager and mTabLayout
 * from the ticketsViewPager and ticketsTabLayout ids in source, throwing if either is missing or
 * of the wrong type, and unbind sets both back to null.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.southwesttrains.journeyplanner.R;

public class TicketsPresentationImpl_ViewBinding implements Unbinder {
  private TicketsPresentationImpl target;

  public TicketsPresentationImpl_ViewBinding(TicketsPresentationImpl target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ticketsViewPager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.ticketsTabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TicketsPresentationImpl target = this.target;
    // Nulling target before the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
