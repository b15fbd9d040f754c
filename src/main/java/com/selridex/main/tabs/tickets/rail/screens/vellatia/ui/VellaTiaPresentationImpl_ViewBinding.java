/*
 * ButterKnife binder for VellaTiaPresentationImpl: it fills rvBicycleSpaces and mReserveBikeSpace
 * from source and sends clicks on btnAction to onReserveBikeSpaceClick. unbind nulls both fields
 * and detaches the click listener, and a second unbind throws.
 */
package com.selridex.main.tabs.tickets.rail.screens.vellatia.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public final class VellaTiaPresentationImpl_ViewBinding implements Unbinder {
  private VellaTiaPresentationImpl target;

  /**
   * Kept so that unbind can remove the click listener from this same view.
   */
  private View btnActionView;

  public VellaTiaPresentationImpl_ViewBinding(final VellaTiaPresentationImpl target,
      View source) {
    this.target = target;

    View view;
    target.rvBicycleSpaces = Utils.findRequiredViewAsType(source, R.id.bicycleSpaces, "field 'rvBicycleSpaces'", RecyclerView.class);
    // Found as a plain View because this one view becomes both the cast field and the click
    // target.
    view = Utils.findRequiredView(source, R.id.btnAction, "field 'mReserveBikeSpace' and method 'onReserveBikeSpaceClick'");
    target.mReserveBikeSpace = Utils.castView(view, R.id.btnAction, "field 'mReserveBikeSpace'", AppCompatButton.class);
    btnActionView = view;
    // DebouncingOnClickListener drops repeated clicks, so a quick double tap does not call
    // onReserveBikeSpaceClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReserveBikeSpaceClick();
      }
    });
  }

  @Override
  public void unbind() {
    VellaTiaPresentationImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBicycleSpaces = null;
    target.mReserveBikeSpace = null;

    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
