/*
 * Connects a TicketDetailsTabbedView to its tab layout and view pager, both found by id in source,
 * and nulls both on unbind.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.southwesttrains.journeyplanner.R;

public class TicketDetailsTabbedView_ViewBinding implements Unbinder {
  private TicketDetailsTabbedView target;

  public TicketDetailsTabbedView_ViewBinding(TicketDetailsTabbedView target, View source) {
    this.target = target;

    // The tab layout is found under the trainRealTimeTabLayout id, so the tabbed layout must
    // declare that id rather than one named after ticket details.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.trainRealTimeTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TicketDetailsTabbedView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
