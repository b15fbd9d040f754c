package testing;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selridex.app.ui.timepicker.ui.CustomTimePicker;
import com.southwesttrains.journeyplanner.R;

import org.robolectric.shadows.ShadowDialog;

/** A live board's own time picker as a user sets it: its leaving option, the next day, the hour at :00, OK. */
public final class BoardTime {

    private BoardTime() {
    }

    public static void pickTomorrowAt(View board, int hour, Runnable idle) {
        board.findViewById(R.id.leavingOptionContainer).performClick();
        idle.run();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.scrollPagerRight).performClick();
        ((CustomTimePicker) picker.findViewById(R.id.timePicker)).setHourCompat(hour);
        ((CustomTimePicker) picker.findViewById(R.id.timePicker)).setMinuteCompat(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle.run();
    }
}
