/*
 * Connects a SearchIncludePresentationImpl to its layout. Each required view is looked up in the
 * source and assigned to the matching field on the target. The two overlays and the switch control
 * also get debouncing click listeners that call onFromClicked, onToClicked and
 * onSwitchActionClicked. Those three views are also kept in fields here, so unbind can still
 * detach their listeners after the target's fields are set to null.
 */
package com.selridex.main.tabs.plan.common.ui.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class SearchIncludePresentationImpl_ViewBinding implements Unbinder {
    private SearchIncludePresentationImpl target;

    /**
     * These references outlive the target's own fields during unbind, which is the only place they
     * are used.
     */
    private View fromOverlayView;
    private View toOverlayView;
    private View switchActionView;

    /**
     * The target is final so the anonymous listeners below can capture it.
     */
    public SearchIncludePresentationImpl_ViewBinding(final SearchIncludePresentationImpl target, View source) {
        this.target = target;

        // The message names both the field and the handler, so an error for a missing view points
        // to both.
        View fromOverlay = Utils.findRequiredView(source, R.ViewIds.fromOverlay, "field 'mFromOverlay' and method 'onFromClicked'");
        target.mFromOverlay = fromOverlay;
        fromOverlayView = fromOverlay;
        // A debouncing listener drops repeat taps that arrive before the previous click has been
        // handled, so the presenter is not called twice by a quick double tap.
        fromOverlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFromClicked();
            }
        });
        View toOverlay = Utils.findRequiredView(source, R.ViewIds.toOverlay, "field 'mToOverlay' and method 'onToClicked'");
        target.mToOverlay = toOverlay;
        toOverlayView = toOverlay;
        toOverlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onToClicked();
            }
        });
        target.mFromTextViewTitle = Utils.findRequiredView(source, R.ViewIds.fromTextViewTitle, "field 'mFromTextViewTitle'");
        // The text fields must be TextView instances (subclasses are accepted); any other type
        // makes the binding fail.
        target.mFromEditText = Utils.findRequiredViewAsType(source, R.ViewIds.fromTextView, "field 'mFromEditText'", TextView.class);
        target.mToEditText = Utils.findRequiredViewAsType(source, R.ViewIds.toTextView, "field 'mToEditText'", TextView.class);
        View switchAction = Utils.findRequiredView(source, R.ViewIds.switchAction, "field 'mSwitchAction' and method 'onSwitchActionClicked'");
        target.mSwitchAction = switchAction;
        switchActionView = switchAction;
        switchAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSwitchActionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SearchIncludePresentationImpl target = this.target;
        // After the first unbind, a second call throws here, because the fields below are already
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFromOverlay = null;
        target.mToOverlay = null;
        target.mFromTextViewTitle = null;
        target.mFromEditText = null;
        target.mToEditText = null;
        target.mSwitchAction = null;

        // Removing the listeners drops their captured target reference, so the views no longer
        // keep the presentation object alive.
        fromOverlayView.setOnClickListener(null);
        fromOverlayView = null;
        toOverlayView.setOnClickListener(null);
        toOverlayView = null;
        switchActionView.setOnClickListener(null);
        switchActionView = null;
    }
}
