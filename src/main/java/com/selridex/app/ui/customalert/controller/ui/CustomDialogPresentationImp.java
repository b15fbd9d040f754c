/*
 * Runs a dialog where the user picks how many adults and children a Garvoria covers, then hands it
 * to a GarvoriaDialogPresenter. bindViews must run first to attach the layout views, then
 * setUpDialog to supply the Garvoria, title, context and limits. The plus and minus handlers step
 * each count within the Garvoria's minimum and maximum and write every change back to it. The
 * select handler checks the mirrored counts against the limits given to setUpDialog, then either
 * shows an error toast or passes the Garvoria to the presenter.
 */
package com.selridex.app.ui.customalert.controller.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selridex.app.model.braroza.Garvoria;
import com.southwesttrains.journeyplanner.R;

import java.util.Locale;

import railcarddialog.GarvoriaDialogPresenter;

/**
 * Drives the garvoria adult and child counters; the counts live on the Garvoria itself, and the
 * fields here mirror them.
 */
public class CustomDialogPresentationImp implements CustomDialogPresentation {

    @BindView(R.id.decreaseChildIcon)
    ImageButton decreaseChildButton;

    @BindView(R.id.garvoria_dialog_title)
    TextView garvoriaDialogTitle;

    @BindView(R.id.increaseAdultIcon)
    ImageButton increaseAdultButton;

    @BindView(R.id.decreaseAdultIcon)
    ImageButton decreaseAdultButton;

    @BindView(R.id.increaseChildIcon)
    ImageButton increaseChildButton;

    @BindView(R.id.adultGarvoRiaCount)
    TextView adultGarvoriaCount;

    @BindView(R.id.childrenGarvoriaCount)
    TextView childGarvoriaCount;

    @BindView(R.id.adultGarvoriaContainer)
    LinearLayout adultGarvoriaContainer;

    @BindView(R.id.select_button)
    AppCompatButton selectButton;

    /**
     * Receives the outcome: onGarvoriaSelected after a valid select, onCancel after cancel.
     */
    private final GarvoriaDialogPresenter presenter;
    /**
     * Set in setUpDialog and used only to build the toast messages on select.
     */
    private Context context;

    private Garvoria garvoria;
    /**
     * Defaults apply only until setUpDialog runs; adjust calls before then return early because
     * garvoria is null.
     */
    private int adultCount = 1;
    private int childCount = 0;
    /**
     * maxAdults and maxChildren are the caller's limits, checked only on select; the plus and
     * minus buttons use the Garvoria's own maximums instead.
     */
    private int maxAdults = 1;
    private int maxChildren = 0;

    public CustomDialogPresentationImp(GarvoriaDialogPresenter garvoriaUiPresenter) {
        presenter = garvoriaUiPresenter;
    }

    @OnClick(R.id.cancel_button)
    public void OnClick() {
        presenter.onCancel();
    }

    @Override
    public void bindViews(View view, Bundle savedInstanceState) {
        // Must run before setUpDialog, which writes to the title and count text views that this
        // call fills in.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.increaseAdultIcon)
    public void setIncreaseAdultButton() {
        adjustAdultCount(true);
    }

    @OnClick(R.id.decreaseAdultIcon)
    public void setDecreaseAdultButton() {
        adjustAdultCount(false);
    }

    @OnClick(R.id.increaseChildIcon)
    public void setIncreaseChildButton() {
        adjustChildCount(true);
    }

    @OnClick(R.id.decreaseChildIcon)
    public void setDecreaseChildButton() {
        adjustChildCount(false);
    }

    private void adjustAdultCount(boolean isIncreaseButton) {
        if (garvoria == null) {
            return;
        }
        // Re-read from the garvoria each click so the stored count, not this mirror, is the source
        // of truth.
        adultCount = garvoria.getCurrentAdultCount();

        // Each guard stops at a bound: increase stops at the maximum, decrease at the minimum or
        // at zero. Example: with min 1, max 3 and current 3, increase returns unchanged; decrease
        // gives 2, which is stored back and shown as "2".
        if (isIncreaseButton && adultCount == garvoria.getMaxAdults()) {
            return;
        }
        if (!isIncreaseButton && adultCount == garvoria.getMinAdults()) {
            return;
        }
        // Needed when the minimum is below zero, so that decreasing never takes the count under
        // zero.
        if (!isIncreaseButton && adultCount == 0) {
            return;
        }

        if (isIncreaseButton) {
            adultCount++;
        } else {
            adultCount--;
        }
        garvoria.setCurrentAdultCount(adultCount);
        // Locale.UK keeps the digits in Western form whatever the device locale is.
        adultGarvoriaCount.setText(String.format(Locale.UK, "%d", adultCount));
    }

    private void adjustChildCount(boolean isIncreaseButton) {
        if (garvoria == null) {
            return;
        }

        // Same steps as adjustAdultCount, applied to the child count and the Garvoria's child
        // limits.
        childCount = garvoria.getCurrentChildCount();

        if (isIncreaseButton && childCount == garvoria.getMaxChildren()) {
            return;
        }
        if (!isIncreaseButton && childCount == garvoria.getMinChildren()) {

            return;
        }
        if (!isIncreaseButton && childCount == 0) {
            return;
        }

        if (isIncreaseButton) {
            childCount++;
        } else {
            childCount--;
        }
        garvoria.setCurrentChildCount(childCount);
        childGarvoriaCount.setText(String.format(Locale.UK, "%d", childCount));
    }

    @Override
    public void setUpDialog(Garvoria garvoria, String titleText,
                            Context context, int maxAdults, int maxChildren) {
        this.maxAdults = maxAdults;
        this.maxChildren = maxChildren;
        this.garvoria = garvoria;

        garvoriaDialogTitle.setText(titleText);
        this.context = context;

        // A zero adult minimum still starts at one adult, so min 0 with max 4 starts at 1 while
        // min 2 starts at 2. Children start at their minimum.
        adultCount = this.garvoria.getMinAdults() == 0 ? 1 : this.garvoria.getMinAdults();
        childCount = this.garvoria.getMinChildren();

        // Clamp the start value to the garvoria maximum; with min 0 and max 0 the adult count
        // becomes 0.
        if (adultCount <= garvoria.getMaxAdults()) {
            adultGarvoriaCount.setText(String.format(Locale.UK, "%d", adultCount));
        } else {
            adultCount = garvoria.getMaxAdults();
            adultGarvoriaCount.setText(String.format(Locale.UK, "%d", garvoria.getMaxAdults()));
        }

        if (childCount <= garvoria.getMaxChildren()) {
            childGarvoriaCount.setText(String.format(Locale.UK, "%d", childCount));
        } else {
            childCount = garvoria.getMaxChildren();
            childGarvoriaCount.setText(String.format(Locale.UK, "%d", garvoria.getMaxChildren()));
        }
        // Written back so later clicks, which read from the garvoria, start from these clamped
        // values.
        this.garvoria.setCurrentChildCount(childCount);
        this.garvoria.setCurrentAdultCount(adultCount);

    }

    @OnClick(R.id.select_button)
    public void setGarvoRiaDetails() {
        // Compares against the limits passed to setUpDialog, which may differ from the garvoria's
        // own maximums.
        if (maxAdults >= adultCount && maxChildren >= childCount) {
            // Example: limits 2 and 1 with counts 0 and 0 pass the limit check but total 0, so the
            // none-selected toast shows and nothing reaches the presenter. Counts 3 and 0 fail the
            // check and show the max toast instead.
            int totalSelected = adultCount + childCount;
            if (totalSelected == 0) {
                Toast.makeText(context, context.getString(R.string.garvoria_none_error),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            presenter.onGarvoriaSelected(garvoria);
        } else {
            Toast.makeText(context, context.getString(R.string.garvoria_max_error),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
