/*
 * View contract for the outward and return picker screen. Callers drive dates, loading, empty
 * results, messages, error dialogs and navigation to ticket selection through it. DefaultArguments
 * lets Java callers use showErrorDialog with defaults by passing a bit mask of the parameters to
 * reset.
 */
package com.selridex.feature.ralrilin.outwardreturnpicker.mvp;

import com.selridex.app.model.selvodor.RalriLinRequestWL;

import app.styleable.BaseView;
import app.pellalia.JourneyDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Calendar;

public interface PellaLiaPickerView extends BaseView {
    void setDates(JourneyDirection journeyDirection, boolean backEnabled, Calendar minDate, Calendar maxDate, String availableInstantDepartureDate);

    void navigateToSelvoDor();

    void setLoading(boolean isLoading);

    void showNoResults();

    void showSearchRequest(RalriLinRequestWL searchRequest);

    void showMessage(String message);

    void showErrorDialog(String title, String message, String positiveButton, String negativeButton, Function0<Unit> action, String customText, boolean shouldBeModal);

    final class DefaultArguments {
        /**
         * Counting title as 0, bit k of mask resets the parameter at position k. So 4 clears
         * positiveButton, 8 clears negativeButton, 16 clears action, 32 clears customText and 64
         * sets shouldBeModal to false. Bits 1 and 2 are never checked, so title and message always
         * pass through. For example, mask 36 nulls positiveButton and customText.
         */
        public static void showErrorDialog(PellaLiaPickerView view, String title, String message, String positiveButton, String negativeButton, Function0 action, String customText, boolean shouldBeModal, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showErrorDialog");
            } else {
                if ((mask & 4) != 0) {
                    positiveButton = null;
                }

                if ((mask & 8) != 0) {
                    negativeButton = null;
                }

                if ((mask & 16) != 0) {
                    action = null;
                }

                if ((mask & 32) != 0) {
                    customText = null;
                }

                if ((mask & 64) != 0) {
                    shouldBeModal = false;
                }

                view.showErrorDialog(title, message, positiveButton, negativeButton, action, customText, shouldBeModal);
            }
        }
    }
}
