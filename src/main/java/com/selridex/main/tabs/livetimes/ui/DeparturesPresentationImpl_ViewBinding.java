/*
 * Looks up the view switcher, the recent-boards list and the footer image in the layout and
 * assigns them to the presentation's fields. It also attaches a click handler to the toolbar that
 * calls onToolBarClick. unbind clears those fields and removes the handler, and can run only once.
 */
package com.selridex.main.tabs.livetimes.ui;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class DeparturesPresentationImpl_ViewBinding implements Unbinder {
    private DeparturesPresentationImpl target;

    private View toolbarView;

    public DeparturesPresentationImpl_ViewBinding(DeparturesPresentationImpl target, View source) {
        this.target = target;


        target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.contentViewSwitcher, "field 'mViewSwitcher'", ViewSwitcher.class);
        target.mRecentDepartureBoardsList = Utils.findRequiredViewAsType(source, R.id.recentDepartureBoardsList, "field 'mRecentDepartureBoardsList'", RecyclerView.class);
        // The footer image is kept as a plain View, so no type check is made here.
        target.mFooterImage = Utils.findRequiredView(source, R.id.footerImage, "field 'mFooterImage'");

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onToolBarClick'");
        // The toolbar is kept only in this binding, since the target has no field for it; unbind
        // needs it to detach the listener.
        toolbarView = view;
        // The debouncing listener collapses rapid repeated taps into one onToolBarClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onToolBarClick();
            }
        });
    }

    @Override
    public void unbind() {
        DeparturesPresentationImpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewSwitcher = null;
        target.mRecentDepartureBoardsList = null;
        target.mFooterImage = null;

        // Removing the listener drops the anonymous class, which still holds the target, so the
        // toolbar no longer reaches the presentation.
        toolbarView.setOnClickListener(null);
        toolbarView = null;

    }
}
