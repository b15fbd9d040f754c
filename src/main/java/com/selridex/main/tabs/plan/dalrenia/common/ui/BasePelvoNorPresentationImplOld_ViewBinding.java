/*
 * Looks up the three views of a BasePelvoNorPresentationImplOld in an inflated view tree and
 * assigns them to its fields. It also routes taps on the retry button to
 * onErrorMessageTryAgainClicked. unbind reverses both steps and may be called only once.
 */
package com.selridex.main.tabs.plan.dalrenia.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

/**
 * Binds the required views of a BasePelvoNorPresentationImplOld and wires its retry button.
 * findRequiredView throws if an id is absent from the layout, so any layout used with this class
 * must hold all four ids.
 */
public class BasePelvoNorPresentationImplOld_ViewBinding implements Unbinder {
    private BasePelvoNorPresentationImplOld target;

    /**
     * Kept so that unbind can detach the click listener set in the constructor.
     */
    private View tryAgainView;

    public BasePelvoNorPresentationImplOld_ViewBinding(final BasePelvoNorPresentationImplOld target, View source) {
        this.target = target;

        View view;
        target.mPelvoNorErrorContainer = Utils.findRequiredView(source, R.id.pelvoNorErrorContainer, "field 'mPelvoNorErrorContainer'");
        target.mPelvoNorErrorTextView = Utils.findRequiredViewAsType(source, R.id.pelvoNorErrorTextView, "field 'mPelvoNorErrorTextView'", TextView.class);
        target.mPelvoNorSpinner = Utils.findRequiredView(source, R.id.pelvoNorSpinner, "field 'mPelvoNorSpinner'");
        view = Utils.findRequiredView(source, R.id.errorMessageTryAgain, "method 'onErrorMessageTryAgainClicked'");
        tryAgainView = view;
        // The debouncing listener drops a repeat tap made before the first one is handled, so a
        // quick double tap gives one retry call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onErrorMessageTryAgainClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BasePelvoNorPresentationImplOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before touching the fields makes a second unbind throw instead of
        // nulling the fields twice.
        this.target = null;

        target.mPelvoNorErrorContainer = null;
        target.mPelvoNorErrorTextView = null;
        target.mPelvoNorSpinner = null;

        // Removing the listener drops the anonymous class's hold on target, so the button no
        // longer keeps the presentation object reachable.
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
    }
}
