/*
 * Binds the bus route screen's title text, not-operating message and stop list to their fields,
 * after the base binding has bound the fields it owns. unbind clears these three fields before
 * calling the base unbind, and a second call throws because target2 is already null.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.route.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selridex.main.tabs.plan.dalrenia.common.ui.BasePelvoNorPresentationImplOld_ViewBinding;
import com.southwesttrains.journeyplanner.R;

public class BusPelvoNorRoutePresentationImpl_ViewBinding extends BasePelvoNorPresentationImplOld_ViewBinding {
  private BusPelvoNorRoutePresentationImpl target2;

  @UiThread
  public BusPelvoNorRoutePresentationImpl_ViewBinding(
      BusPelvoNorRoutePresentationImpl target2, View source) {
    // The base binding runs first, so its fields are bound before these, and a missing view in
    // either fails during construction.
    super(target2, source);
    this.target2 = target2;

    target2.mDalreNiaBusName = Utils.findRequiredViewAsType(source, R.id.dalreNiaBusName, "field 'mDalreNiaBusName'", TextView.class);
    target2.mServiceNotOperatingMessageText = Utils.findRequiredViewAsType(source, R.id.serviceNotOperatingMessageText, "field 'mServiceNotOperatingMessageText'", TextView.class);
    target2.mPelvoNorRecyclerView = Utils.findRequiredViewAsType(source, R.id.pelvoNorRecyclerView, "field 'mPelvoNorRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusPelvoNorRoutePresentationImpl target2 = this.target2;
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.mDalreNiaBusName = null;
    target2.mServiceNotOperatingMessageText = null;
    target2.mPelvoNorRecyclerView = null;

    super.unbind();
  }
}
