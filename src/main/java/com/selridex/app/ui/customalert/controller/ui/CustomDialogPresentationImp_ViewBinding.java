/*
 * Connects CustomDialogPresentationImp to its dialog layout. It fills the title, count, container
 * and button fields, and attaches click listeners that forward to the matching handlers: adult and
 * child plus and minus, select and cancel. The six clicked views are kept in fields of this
 * binding so unbind can remove their listeners. Unbind nulls the target's fields, detaches each
 * listener and can run only once.
 */
package com.selridex.app.ui.customalert.controller.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class CustomDialogPresentationImp_ViewBinding implements Unbinder {
    private CustomDialogPresentationImp target;

    /**
     * These views are held only so unbind can detach their listeners; the target's own button
     * fields are cleared separately.
     */
    private View adultIncreaseView;
    private View adultDecreaseView;
    private View childIncreaseView;
    private View childDecreaseView;
    private View selectView;
    private View cancelView;

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public CustomDialogPresentationImp_ViewBinding(final CustomDialogPresentationImp target, View source) {
        this.target = target;

        // Every lookup here is required: a missing id or a wrong view class throws during
        // construction, with the field or method name in the message.
        target.garvoriaDialogTitle = Utils.findRequiredViewAsType(source, R.id.garvoria_dialog_title, "field 'garvoriaDialogTitle'", TextView.class);
        adultIncreaseView = Utils.findRequiredView(source, R.id.increaseAdultIcon, "field 'increaseAdultButton' and method 'setIncreaseAdultButton'");
        // castView reuses the view already found for the listener, so the field and the click
        // source are the same object.
        target.increaseAdultButton = Utils.castView(adultIncreaseView, R.id.increaseAdultIcon, "field 'increaseAdultButton'", ImageButton.class);
        // Debounced, so a click arriving before an earlier debounced click has finished is
        // ignored; a fast double tap on plus may step the count only once.
        adultIncreaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setIncreaseAdultButton();
            }
        });

        adultDecreaseView = Utils.findRequiredView(source, R.id.decreaseAdultIcon, "field 'decreaseAdultButton' and method 'setDecreaseAdultButton'");
        target.decreaseAdultButton = Utils.castView(adultDecreaseView, R.id.decreaseAdultIcon, "field 'decreaseAdultButton'", ImageButton.class);
        adultDecreaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setDecreaseAdultButton();
            }
        });

        childIncreaseView = Utils.findRequiredView(source, R.id.increaseChildIcon, "field 'increaseChildButton' and method 'setIncreaseChildButton'");
        target.increaseChildButton = Utils.castView(childIncreaseView, R.id.increaseChildIcon, "field 'increaseChildButton'", ImageButton.class);
        childIncreaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setIncreaseChildButton();
            }
        });

        childDecreaseView = Utils.findRequiredView(source, R.id.decreaseChildIcon, "field 'decreaseChildButton' and method 'setDecreaseChildButton'");
        target.decreaseChildButton = Utils.castView(childDecreaseView, R.id.decreaseChildIcon, "field 'decreaseChildButton'", ImageButton.class);
        childDecreaseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setDecreaseChildButton();
            }
        });

        // These three fields have no click handler, so each is found and typed in one step.
        target.adultGarvoriaCount = Utils.findRequiredViewAsType(source, R.id.adultGarvoRiaCount, "field 'adultGarvoriaCount'", TextView.class);
        target.childGarvoriaCount = Utils.findRequiredViewAsType(source, R.id.childrenGarvoriaCount, "field 'childGarvoriaCount'", TextView.class);
        target.adultGarvoriaContainer = Utils.findRequiredViewAsType(source, R.id.adultGarvoriaContainer, "field 'adultGarvoriaContainer'", LinearLayout.class);

        // Select goes through setGarvoRiaDetails, which validates the counts before anything
        // reaches the presenter.
        selectView = Utils.findRequiredView(source, R.id.select_button, "field 'selectButton' and method 'setGarvoRiaDetails'");
        target.selectButton = Utils.castView(selectView, R.id.select_button, "field 'selectButton'", AppCompatButton.class);
        selectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setGarvoRiaDetails();
            }
        });

        // The cancel view has no field on the target; only its listener is set, and unbind still
        // removes that listener through cancelView.
        cancelView = Utils.findRequiredView(source, R.id.cancel_button, "method 'OnClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick();
            }
        });
    }

    @Override
    public void unbind() {
        CustomDialogPresentationImp target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first means a second unbind throws instead of touching the fields
        // again.
        this.target = null;

        target.garvoriaDialogTitle = null;
        target.increaseAdultButton = null;
        target.decreaseAdultButton = null;
        target.increaseChildButton = null;
        target.decreaseChildButton = null;
        target.adultGarvoriaCount = null;
        target.childGarvoriaCount = null;
        target.adultGarvoriaContainer = null;
        target.selectButton = null;

        // Removing the listeners stops a later click from calling into the target after its view
        // fields have been set to null.
        adultIncreaseView.setOnClickListener(null);
        adultIncreaseView = null;
        adultDecreaseView.setOnClickListener(null);
        adultDecreaseView = null;
        childIncreaseView.setOnClickListener(null);
        childIncreaseView = null;
        childDecreaseView.setOnClickListener(null);
        childDecreaseView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
