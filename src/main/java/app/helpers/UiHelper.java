/*
 * Stateless Android UI helpers: showing and hiding the soft keyboard for an EditText, turning a
 * reservation result's flags into a localized error message, cutting a card number down to its
 * last four characters, and building a simple OK message dialog or a non-cancelable, transparent
 * loading dialog. No state is shared between the methods; each works only through the Context or
 * view it is given.
 */
package app.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationInfo;
import com.southwesttrains.journeyplanner.R;

public class UiHelper {

    /**
     * A null field is ignored. The field's window token tells the input method manager which
     * window's keyboard to hide.
     */
    public static void hideKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Returns the message for the first flag equal to "Y", checked in a fixed priority order from
     * NRS availability down to return-before-outward. A null info, a success status other than
     * "N", or no flag set all fall back to unknown_error. For example, status "N" with both the
     * seat and sleeper flags at "Y" yields seat_not_available, because the seat check comes first.
     * Every getter reached is dereferenced with equals, so those values must be non-null.
     */
    public static String getReservationErrorMessage(Context context, MakeReservationInfo mMakeReservationInfo) {
        int ret = R.string.unknown_error;
        if (mMakeReservationInfo != null) {
            if (mMakeReservationInfo.getSuccessStatus().equals("N")) { // if the reservation did not succeed
                if (mMakeReservationInfo.getNrsNotAvailable().equals("Y")) //  if "nrs not available"
                { // show "nrs not available" message
                    ret = R.string.nrs_not_available;
                } else if (mMakeReservationInfo.getSeatNotAvailable().equals("Y"))//  if ""seat not available""
                {
                    ret = R.string.seat_not_available;
                } else if (mMakeReservationInfo.getSleeperNotAvailable().equals("Y"))//  if ""sleeper not available""
                {
                    ret = R.string.sleeper_not_available;
                } else if (mMakeReservationInfo.getPricePromiseReservationFailed().equals("Y"))//  if ""price promise reservation failed""
                {
                    ret = R.string.price_promise_reservation_failed;
                } else if (mMakeReservationInfo.getBicycleReservationNotAvailable().equals("Y"))//  if ""bicycle reservation not available""
                {
                    ret = R.string.bicycle_reservation_not_available;
                } else if (mMakeReservationInfo.getDefaultReservationNotAttempted().equals("Y"))//  if ""default reservation not attempted""
                {
                    ret = R.string.default_reservation_not_attempted;
                } else if (mMakeReservationInfo.getSeatingPreferencesNotMet().equals("Y"))//  if ""seating preferences not met""
                {
                    ret = R.string.seating_preferences_not_met;
                } else if (mMakeReservationInfo.getStoreOrderFailed().equals("Y"))//  if ""store order failed""
                {
                    ret = R.string.store_order_failed;
                } else if (mMakeReservationInfo.getCancelSeatReservationFailed().equals("Y"))//  if ""cancel seat reservation failed""
                {
                    ret = R.string.cancel_seat_reservation_failed;
                } else if (mMakeReservationInfo.getAmendReservationFailed().equals("Y"))//  if ""amend reservation failed""
                {
                    ret = R.string.amend_reservation_failed;
                } else if (mMakeReservationInfo.getMakeReservationFailed().equals("Y"))//  if ""make reservation failed""
                {
                    ret = R.string.make_reservation_failed;
                } else if (mMakeReservationInfo.getReturnBeforeOutward().equals("Y"))//  if ""return before outward""
                {
                    ret = R.string.return_before_outward;
                } else { // show general error message
                    ret = R.string.unknown_error;
                }
            } else {
                ret = R.string.unknown_error;
            }
        }
        return context.getString(ret);
    }

    /**
     * Input of four or fewer characters is returned unchanged. Longer input keeps only its tail,
     * so "1234567890" gives "7890". A null card throws, because length() is called first.
     */
    public static String lastFourDigits(String card) {
        String ret = card;
        if (card.length() > 4) {
            ret = card.substring(card.length() - 4);
        }
        return ret;
    }

    /**
     * Expects a non-null EditText, since neither the field nor the input method service is
     * null-checked here. SHOW_IMPLICIT makes this an implicit request, not a forced one.
     */
    public static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Builds a titled alert with a single OK button that only dismisses the dialog, so the caller
     * gets no callback when it is tapped.
     */
    public static void showMessageDialog(Context context, String message) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(context.getString(R.string.attention));
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * show() is called before the dialog is styled, so the layout and background set afterwards
     * replace the dialog's default view. A BadTokenException, thrown when the context has no valid
     * window token, is swallowed so that the dialog is still configured and returned.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog pd = new ProgressDialog(context);
        try {
            pd.show();
        } catch (WindowManager.BadTokenException e) {
            // Do Nothing
        }
        // Back presses and outside taps cannot close the dialog, so the caller owns the returned
        // dialog and must dismiss it.
        pd.setCancelable(false);
        pd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pd.setContentView(R.layout.loading_progress_layout);
        return pd;
    }

    /**
     * msgId has no effect on the result. This delegates straight to createProgressDialog, so no
     * message text is shown.
     */
    public static ProgressDialog createProgressDialogLegacy(Context context, @Deprecated int msgId) {
        return createProgressDialog(context);
    }
}
