/*
 * Assigns the reorder screen's toolbar and list from the source view, and throws at once if either
 * id is missing or has another type. unbind clears both fields and throws IllegalStateException
 * when called a second time.
 */
package com.selridex.reorder.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class ReorderPresentationImp_ViewBinding implements Unbinder {
  private ReorderPresentationImp target;

  public ReorderPresentationImp_ViewBinding(ReorderPresentationImp target, View source) {
    this.target = target;

    target.mOrderToolbar = Utils.findRequiredViewAsType(source, R.id.orderToolbar, "field 'mOrderToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.reorderList, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReorderPresentationImp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as used up, so a repeated unbind fails.
    this.target = null;

    target.mOrderToolbar = null;
    target.mRecyclerView = null;
  }
}
