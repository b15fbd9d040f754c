/*
 * Holds a layout inflater built from the given context, a target container, and the
 * TicketSearchContract presenter attached through setPresenter.
 */
package app.ticket.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ticketsearch.TicketSearchContract;

public class InflatingContainerView implements PresenterAttachable {

    private LayoutInflater inflater;
    private ViewGroup container;
    private TicketSearchContract presenter;

    public InflatingContainerView(Context context, ViewGroup container) {
        this.inflater = LayoutInflater.from(context);
        this.container = container;
    }

    /**
     * Replaces any presenter set before; the presenter is only stored.
     */
    @Override
    public void setPresenter(TicketSearchContract presenter) {
        this.presenter = presenter;
    }
}
