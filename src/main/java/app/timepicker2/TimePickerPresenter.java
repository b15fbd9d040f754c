/*
 * Drives the date-and-time dialog. bindView wires the layout binding, a DatePagerAdapter seeded
 * with today, the time picker and the arrow and header listeners, and showDialog then builds the
 * AlertDialog. Page changes, arrow taps and the Now button feed updateConfirmState. When the
 * unconfirmed-timetable feature applies, it sets the banner, the positive button and the forward
 * arrow from the selected date. Results go out through TimePickerCallbacks. bindView must precede
 * any method touching binding, and terminate detaches listeners and drops the adapter, context and
 * callbacks.
 */
package app.timepicker2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import config.ConfigManager;
import app.config2.RemoteConfigProvider;
import datetime.DateTimeUtils;
import app.log.Logger2;
import app.timepicker.TimePickerCallbacks;
import app.ui.binding3.TimePickerDialogBinding;

import com.selridex.app.persistence.PreferencesManager;
import com.southwesttrains.journeyplanner.R;

import java.util.Calendar;

public class TimePickerPresenter implements TimePickerPresentation,
        TimePicker.OnTimeChangedListener, ViewPager.OnPageChangeListener {

    private final ConfigManager featureToggles;
    private final RemoteConfigProvider configs;
    private final PreferencesManager preferencesManager;
    private Context context;
    private TimePickerCallbacks callbacks;

    /**
     * Mirrors whether the left arrow is showing, so onPageSelected re-shows it only when it is
     * hidden.
     */
    private boolean dateRangeVisible;
    /**
     * Gates onNextClicked; setNextEnabled keeps it in step with the right arrow's visibility.
     */
    private boolean nextEnabled = true;
    private boolean arriveBy;
    private AlertDialog dialog;
    private TimePickerDialogBinding binding;
    private DatePagerAdapter pagerAdapter;
    private Calendar earliestDate;
    private Calendar latestDate;
    private String timeType;
    private boolean disabledFlag = false;
    private GestureDetectorCompat gestureDetector;
    /**
     * Assigned only in bindView, so both flags hold the values seen at bind time.
     */
    private boolean unconfirmedEnabled = false;
    private boolean timetablesLoaded = false;

    public TimePickerPresenter(TimePickerCallbacks callbacks, Context context, ConfigManager featureToggles, RemoteConfigProvider configs, PreferencesManager preferencesManager) {
        this.callbacks = callbacks;
        this.context = context;
        this.featureToggles = featureToggles;
        this.configs = configs;
        this.preferencesManager = preferencesManager;
    }

    private Calendar defaultDate() {
            Calendar twoMonthsFromToday = Calendar.getInstance();
            // With a window of 8 weeks, for example, the result is the current moment plus 57
            // days.
            twoMonthsFromToday.add(Calendar.WEEK_OF_YEAR, configs.getUnconfirmedTimetableSearchWindow());
            twoMonthsFromToday.add(Calendar.DAY_OF_YEAR, 1);
        return twoMonthsFromToday;
    }

    /**
     * Shows a message with no link and blocks confirming, while leaving the forward arrow usable.
     */
    private void showMessage(String message) {
        binding.messagingBanner.setMessageText(message);
        binding.messagingBanner.setLinkText(null);
        binding.messagingBanner.setVisibility(View.VISIBLE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.buttons_disabled));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        setNextEnabled(true);
    }

    private void showTimetablesNotConfirmed() {
        binding.messagingBanner.setMessageText(context.getString(R.string.time_picker_timetables_for_date_and_beyond_not_confirmed));
        binding.messagingBanner.setLinkText(context.getString(R.string.time_picker_messaging_banner_link_text));
        binding.messagingBanner.setVisibility(View.VISIBLE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.buttons_disabled));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        // Unlike the other two banners, this one also hides and disables the forward arrow.
        setNextEnabled(false);
    }

    private void showDateNotConfirmed() {
        binding.messagingBanner.setMessageText(context.getString(R.string.time_picker_timetables_for_date_not_confirmed));
        binding.messagingBanner.setLinkText(context.getString(R.string.time_picker_messaging_banner_link_text));
        binding.messagingBanner.setVisibility(View.VISIBLE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.buttons_disabled));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        setNextEnabled(true);
    }

    private void onPositiveClicked(DialogInterface dialog, int which) {
        callbacks.onConfirm();
    }

    private void onNegativeClicked(DialogInterface dialog, int which) {
        callbacks.onDismissed();
    }

    private void onNowClicked(View view) {
        callbacks.onTodayClicked();
        // Re-evaluates the banner and confirm button after the callbacks have handled the tap.
        updateConfirmState();
    }

    private void onArriveByClicked(View view) {
        setArriveBy(true);
        callbacks.enableArriveBy();
    }

    private void onLeaveAtClicked(View view) {
        setArriveBy(false);
        callbacks.disableArriveBy();
    }

    private void onPreviousClicked(View view) {
        // Does nothing on the first page; updateConfirmState also runs from onPageSelected
        // whenever the page changes.
        if (binding.datePager.getCurrentItem() > 0) {
            binding.datePager.setCurrentItem(binding.datePager.getCurrentItem() - 1, true);
            updateConfirmState();
        }
    }

    private void onNextClicked(View view) {
        if (!nextEnabled) return;
        // Blocked while the forward arrow is disabled and when already on the last page.
        if (binding.datePager.getCurrentItem() < (pagerAdapter.getCount() - 1)) {
            binding.datePager.setCurrentItem(binding.datePager.getCurrentItem() + 1, true);
            updateConfirmState();
        }
    }

    private boolean onPagerTouch(View view, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning false lets the pager still handle swipes; the detector only acts on single
        // taps.
        return false;
    }

    private void setPagerLeftArrowVisible(boolean visible) {
        dateRangeVisible = visible;
        binding.pagerLeftArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setNextEnabled(boolean enabled) {
        nextEnabled = enabled;
        binding.pagerRightArrow.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onTimetablesAvailable() {
        if (timetablesLoaded) {
            if (unconfirmedEnabled) callbacks.alignToBottom();
        }
    }

    @Override
    public void setArriveBy(boolean arriveBy) {
        // Skips repeated values; because the field starts false, the first setArriveBy(true) in
        // bindView always applies the styling.
        if (arriveBy == this.arriveBy) return;

        this.arriveBy = arriveBy;

        int activeColour = ContextCompat.getColor(context, R.color.colorPrimary);
        int inactiveColour = ContextCompat.getColor(context, R.color.secondary_grey);

        // With the flag true, the leave-at selector shows and its label takes the active colour
        // while the arrive-by selector hides; false inverts all four.
        binding.leaveAtSelector.setVisibility(arriveBy ? View.VISIBLE : View.GONE);
        binding.leaveAtLabel.setTextColor(arriveBy ? activeColour : inactiveColour);
        binding.arriveBySelector.setVisibility(arriveBy ? View.GONE : View.VISIBLE);
        binding.arriveByLabel.setTextColor(arriveBy ? inactiveColour : activeColour);
    }

    @Override
    public void setDepartureMode(String mode) {
        // A null mode throws here, as switching on a null String does. "leave_at_only" keeps
        // leave-at shown but not tappable, and any unknown value hides the whole header.
        switch (mode) {
            case "leave_at_only" -> {
                binding.headerContainer.setVisibility(View.VISIBLE);
                binding.arriveByContainer.setVisibility(View.GONE);
                binding.leaveAtContainer.setClickable(false);
                binding.leaveAtContainer.setFocusable(false);
            }
            case "leave_at_arrive_by" -> {
                binding.headerContainer.setVisibility(View.VISIBLE);
                binding.arriveByContainer.setVisibility(View.VISIBLE);
                binding.leaveAtContainer.setVisibility(View.VISIBLE);
                binding.leaveAtContainer.setClickable(true);
                binding.leaveAtContainer.setFocusable(true);
            }
            default -> binding.headerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public AlertDialog showDialog(View view, ContextThemeWrapper fragment, Calendar currentDay) {
        dialog = new AlertDialog.Builder(fragment, R.style.AlertDialogTheme)
                .setPositiveButton(context.getString(R.string.dialog_time_picker_positive_button), this::onPositiveClicked)
                .setNegativeButton(context.getString(R.string.dialog_time_picker_negative_button), this::onNegativeClicked)
                .setNeutralButton(context.getString(R.string.dialog_time_picker_now), null)
                .setView(view)
                .create();
        dialog.show();
        // The Now listener is attached after show() because getButton returns null before then;
        // replacing the button's own handler keeps the dialog open when Now is tapped.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setOnClickListener(this::onNowClicked);
        return dialog;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindView(View view, ContextThemeWrapper fragment) {
        // Feature and timetable flags are read once here for updateConfirmState,
        // onTimetablesAvailable and the tap listener.
        unconfirmedEnabled = featureToggles.isUnconfirmedTimetablesEnabled();
        timetablesLoaded = configs.hasUnconfirmedTimetables();
        binding = TimePickerDialogBinding.bind(view);
        setArriveBy(true); // Set to leave at by default
        callbacks.enableArriveBy();
        // Tapping the leave-at container sets the flag to true and tapping the arrive-by container
        // sets it to false, each followed by the matching callback.
        binding.leaveAtContainer.setOnClickListener(this::onArriveByClicked);
        binding.arriveByContainer.setOnClickListener(this::onLeaveAtClicked);
        binding.timePicker.setIs24HourView(true);
        binding.timePicker.setOnTimeChangedListener(this);

        // Setup the ViewPager selector
        pagerAdapter = new DatePagerAdapter(fragment);
        pagerAdapter.init(DateTimeUtils.today());
        binding.datePager.setAdapter(pagerAdapter);
        // Starting from today gives page 0; selection tracking is switched on only after this
        // initial positioning.
        binding.datePager.setCurrentItem(pagerAdapter.getCurrentPage(), false);
        pagerAdapter.enableSelection();
        // The adapter's listener is added before the presenter's own, so the adapter updates its
        // selected date before this presenter's onPageSelected reads it.
        binding.datePager.addOnPageChangeListener(pagerAdapter);
        gestureDetector = new GestureDetectorCompat(context, new TimePickerGestureListener());
        binding.datePager.setOnTouchListener(this::onPagerTouch);

        // Previous/next buttons
        binding.scrollPagerLeft.setOnClickListener(this::onPreviousClicked);
        binding.scrollPagerRight.setOnClickListener(this::onNextClicked);
        binding.datePager.addOnPageChangeListener(this);

        // The initial page was set before this presenter listened, so onPageSelected never ran for
        // it and the left arrow is hidden by hand.
        if (binding.datePager.getCurrentItem() == 0) setPagerLeftArrowVisible(false);
    }

    @Override
    public void confirmDate() {
        Calendar calendar = pagerAdapter.getSelectedDate();
        // Calendar.MONTH is zero-based, so January is passed as 0.
        callbacks.onDateChanged(calendar.get(Calendar.YEAR),
                     calendar.get(Calendar.MONTH),
                     calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void setBannerText(String text) {
        // A null text hides the info area; any other value, even an empty one, shows it.
        if (text == null) {
            binding.infoContainer.setVisibility(View.GONE);
        } else {
            binding.infoContainer.setVisibility(View.VISIBLE);
            binding.infoText.setText(text);
        }
    }

    @Override
    public void updateConfirmState() {
        // When the feature is off, timetables are not loaded, or the disabled flag is set, the
        // banner and button keep whatever state they had.
        if (!unconfirmedEnabled || !timetablesLoaded|| disabledFlag) return;

        boolean today = AppModule.isBeyondConfirmedWeeks(configs.getUnconfirmedTimetableSearchWindow(), pagerAdapter.getSelectedDate());
        boolean dateUnconfirmed = AppModule.isDateUnavailable(preferencesManager.getUnavailableDatesData(), pagerAdapter.getSelectedDate());
        String specificDateMessage = AppModule.getDateMessage(configs.getUnconfirmedTimetableSearchFixedDates(), pagerAdapter.getSelectedDate());

        // The first match wins: isBeyondConfirmedWeeks, then a non-null fixed-date message, then
        // isDateUnavailable. Otherwise the banner is cleared and both confirming and the forward
        // arrow are re-enabled.
        if (today) {
            showTimetablesNotConfirmed();
        } else if (specificDateMessage != null) {
            showMessage(specificDateMessage);
        } else if (dateUnconfirmed) {
            showDateNotConfirmed();
        } else {
            binding.messagingBanner.setLinkText(null);
            binding.messagingBanner.setVisibility(View.GONE);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(context, R.color.colorTertiary));
            setNextEnabled(true);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        }
    }

    @Override
    public void setCalendarDate(Calendar date) {
        if (date != null) {
            DatePagerAdapter adapter = pagerAdapter;
            // Returns when bindView has not yet created the adapter or terminate has cleared it.
            if (adapter == null) {
                return;
            }
            pagerAdapter.setStartDate(date);
            // Re-setting the adapter makes the pager rebuild its pages. notifyDataSetChanged alone
            // does not do this for pages already created, because getItemPosition is not
            // overridden.
            if (pagerAdapter.getTodayPosition() == -1){ // Set adapter if user selected date is not today
                binding.datePager.setAdapter(pagerAdapter);
            }
            // Moves to the given date's page: a date 10 days ahead lands on page 10, and a past
            // date on page 279.
            binding.datePager.setCurrentItem(pagerAdapter.getCurrentPage(), false);
        }
    }

    @Override
    public void setTimeOfDay(Calendar timeOfDay) {
        // HOUR_OF_DAY runs from 0 to 23, matching the 24-hour view set in bindView.
        binding.timePicker.setHourCompat(timeOfDay.get(Calendar.HOUR_OF_DAY));
        binding.timePicker.setMinuteCompat(timeOfDay.get(Calendar.MINUTE));
    }

    @Override
    public void onTimeChanged(TimePicker view, int hour, int minute) {
        callbacks.onTimeChanged(hour, minute);
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 holds the earliest date, so its left arrow is hidden.
        if (position == 0) {
            setPagerLeftArrowVisible(false);
        } else if (!dateRangeVisible) {
            setPagerLeftArrowVisible(true);
        }

        // Pages can change before showDialog has run, and updateConfirmState needs the dialog's
        // buttons.
        if (dialog != null) updateConfirmState();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Logger2.tag("TimePickerPresentationImpl").verbose("onPageScrollStateChanged: ");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger2.tag("TimePickerPresentationImpl").verbose("onPageScrolled: ");
    }

    @Override
    public void terminate() {
        // Both page listeners are removed before the adapter is released, so no page change can
        // read its cleared list.
        binding.datePager.removeOnPageChangeListener(this);
        binding.datePager.removeOnPageChangeListener(pagerAdapter);
        pagerAdapter.release();
        binding.datePager.setAdapter(null);
        pagerAdapter = null;
        context = null;
        callbacks = null;
        gestureDetector = null;
    }

    @Override
    public void setLatestDate(Calendar latestDate) {
        this.latestDate = latestDate;
    }

    @Override
    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    @Override
    public void setDisabledFlag(Boolean disabledFlag) {
        // A null Boolean throws when unboxed into the primitive field.
        this.disabledFlag = disabledFlag;
    }

    @Override
    public void setEarliestDate(Calendar earliestDate){
        this.earliestDate = earliestDate;
    }

    class TimePickerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // When unconfirmed timetables apply, use the default latest date instead of the one set earlier.
            if(unconfirmedEnabled && timetablesLoaded && !disabledFlag){
                // The field itself is overwritten, so the previously set latest date is lost for
                // later taps as well.
                latestDate = defaultDate();
            }
            callbacks.showDatePicker(timeType, pagerAdapter.getSelectedDate(), earliestDate, latestDate);
            return super.onSingleTapConfirmed(e);
        }
    }
}
