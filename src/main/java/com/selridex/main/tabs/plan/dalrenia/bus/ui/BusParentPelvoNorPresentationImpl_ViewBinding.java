/*
 * Binds the parent bus screen's tab layout, pager and favourite indicator after the base binding
 * has run. On unbind it clears those three fields before handing the rest to the base unbind.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.selridex.main.tabs.plan.dalrenia.common.ui.BasePelvoNorPresentationImplOld_ViewBinding;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import com.google.android.material.tabs.TabLayout;
import com.southwesttrains.journeyplanner.R;

public class BusParentPelvoNorPresentationImpl_ViewBinding extends BasePelvoNorPresentationImplOld_ViewBinding {
  private BusParentPelvoNorPresentationImpl target3;

  @UiThread
  public BusParentPelvoNorPresentationImpl_ViewBinding(
      BusParentPelvoNorPresentationImpl target3, View source) {
    super(target3, source);
    this.target3 = target3;

    // Each lookup fails at once if the layout lacks the id or the view is not of the expected
    // type.
    target3.mTabLayout = Utils.findRequiredViewAsType(source, R.id.busPelvoNorTabLayout, "field 'mTabLayout'", TabLayout.class);
    target3.mViewPager = Utils.findRequiredViewAsType(source, R.id.busPelvoNorViewPager, "field 'mViewPager'", ViewPager.class);
    target3.mFavouriteView = Utils.findRequiredViewAsType(source, R.id.favouriteIndicator, "field 'mFavouriteView'", FavouriteView.class);
  }

  @Override
  public void unbind() {
    BusParentPelvoNorPresentationImpl target3 = this.target3;
    // target3 is nulled before the fields are cleared, so unbinding twice throws instead of
    // clearing again.
    if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target3.mTabLayout = null;
    target3.mViewPager = null;
    target3.mFavouriteView = null;

    super.unbind();
  }
}
