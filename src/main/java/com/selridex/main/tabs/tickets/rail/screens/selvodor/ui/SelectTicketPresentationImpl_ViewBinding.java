/*
 * Looks up nineteen views in an inflated layout, stores them in the fields of a
 * SelectTicketPresentationImpl, and clears those fields again when unbind is called. The
 * constructor does every lookup at once, so the target's fields can be used as soon as it returns.
 * unbind reverses this and may run only once per binding.
 */
package com.selridex.main.tabs.tickets.rail.screens.selvodor.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selridex.gallania.listview.ListEmptyView;
import com.southwesttrains.journeyplanner.R;

public final class SelectTicketPresentationImpl_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private SelectTicketPresentationImpl target;

  /**
   * Every lookup here is required. If an id is missing from source, Butter Knife throws rather
   * than leaving the field null, and the message names the field.
   */
  public SelectTicketPresentationImpl_ViewBinding(SelectTicketPresentationImpl target, View source) {
    this.target = target;

    target.progressOverlay = Utils.findRequiredView(source, R.id.progressOverlay, "field 'progressOverlay'");
    // The field name and the id differ here: selectTicketContainer is read from
    // selectTicketTypeContainer.
    target.selectTicketContainer = Utils.findRequiredView(source, R.id.selectTicketTypeContainer, "field 'selectTicketContainer'");
    // findRequiredViewAsType also casts, so a view of the wrong class under this id fails here
    // instead of at first use.
    target.ticketList = Utils.findRequiredViewAsType(source, R.id.ticketList, "field 'ticketList'", RecyclerView.class);
    target.emptyViewContainer = Utils.findRequiredView(source, R.id.emptyViewContainer, "field 'emptyViewContainer'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ListEmptyView.class);
    target.choiceStandard = Utils.findRequiredViewAsType(source, R.id.choiceStandard, "field 'choiceStandard'", RadioButton.class);
    target.choiceStdPremium = Utils.findRequiredViewAsType(source, R.id.choiceStdPremium, "field 'choiceStdPremium'", RadioButton.class);
    target.choiceFirstClass = Utils.findRequiredViewAsType(source, R.id.choiceFirstClass, "field 'choiceFirstClass'", RadioButton.class);
    // Three more fields take ids with other names. outboundDate reads R.id.date, inboundDate reads
    // R.id.dateReturn and passengerCount reads R.id.details, so renaming a layout id means editing
    // these lines, not the field names.
    target.outboundDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'outboundDate'", TextView.class);
    target.inboundDate = Utils.findRequiredViewAsType(source, R.id.dateReturn, "field 'inboundDate'", TextView.class);
    target.passengerCount = Utils.findRequiredViewAsType(source, R.id.details, "field 'passengerCount'", TextView.class);
    target.serviceHeaderStations = Utils.findRequiredView(source, R.id.serviceHeaderStations, "field 'serviceHeaderStations'");
    target.ticketBuyArrow = Utils.findRequiredViewAsType(source, R.id.ticketBuyArrow, "field 'ticketBuyArrow'", ImageView.class);
    target.ticketBuyArrowHidden = Utils.findRequiredViewAsType(source, R.id.ticketBuyArrowHidden, "field 'ticketBuyArrowHidden'", ImageView.class);
    target.headerOrigin = Utils.findRequiredViewAsType(source, R.id.headerOrigin, "field 'headerOrigin'", TextView.class);
    target.headerDestination = Utils.findRequiredViewAsType(source, R.id.headerDestination, "field 'headerDestination'", TextView.class);
    target.headerDestinationHidden = Utils.findRequiredViewAsType(source, R.id.headerDestinationHidden, "field 'headerDestinationHidden'", TextView.class);
    target.serviceInfoDestinationDefault = Utils.findRequiredView(source, R.id.serviceInfoDestinationDefault, "field 'serviceInfoDestinationDefault'");
    target.serviceInfoDestinationHidden = Utils.findRequiredView(source, R.id.serviceInfoDestinationHidden, "field 'serviceInfoDestinationHidden'");
  }

  @Override
  public void unbind() {
    SelectTicketPresentationImpl target = this.target;
    // target is nulled just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the views be released even if the target object outlives its
    // layout.
    target.progressOverlay = null;
    target.selectTicketContainer = null;
    target.ticketList = null;
    target.emptyViewContainer = null;
    target.emptyView = null;
    target.choiceStandard = null;
    target.choiceStdPremium = null;
    target.choiceFirstClass = null;
    target.outboundDate = null;
    target.inboundDate = null;
    target.passengerCount = null;
    target.serviceHeaderStations = null;
    target.ticketBuyArrow = null;
    target.ticketBuyArrowHidden = null;
    target.headerOrigin = null;
    target.headerDestination = null;
    target.headerDestinationHidden = null;
    target.serviceInfoDestinationDefault = null;
    target.serviceInfoDestinationHidden = null;
  }
}
