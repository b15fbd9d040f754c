/*
 * Drives a ticket screen bound through ActivityGalreVanBinding. onViewCreated must run first to
 * create the binding and toolbar, and showAddon must run before showValidFrom, showExpired or
 * startCountdown, since those read the stored addon. startCountdown computes the milliseconds left
 * until the addon's ready-to-use-to time, draws the counters, and starts looping colour and
 * tile-pattern animations. It also starts a one-second RxJava interval whose ticks subtract a
 * second and redraw the counters and clock on the main thread. stopCountdown disposes that
 * interval and cancels the animations.
 */
package dalsavio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.selridex.app.model.Addon;
import com.selridex.app.model.AssetDimensions;
import com.southwesttrains.journeyplanner.R;

import busticket.GalreVanView;
import app.helpers.CountdownTime;
import app.helpers.DisplayUtils;
import app.ui.binding3.ActivityGalreVanBinding;
import app.util2.DateUtils;
import app.util2.StatusText;
import datetime.DateTimeUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DalsaVioPresenter implements DalsaVioView {

    /**
     * Set by showAddon; showExpiredDate, showValidFrom, showExpired and startCountdown dereference
     * it, so they need showAddon to have run first.
     */
    private Addon addon;

    /**
     * Null until onViewCreated binds it; every method that touches a view relies on that call
     * having happened.
     */
    private ActivityGalreVanBinding binding;
    private AppCompatActivity activity;
    private GalreVanView navigator;
    /**
     * Interval subscription created by startTimer and disposed in stopCountdown.
     */
    private Disposable timer;
    /**
     * Milliseconds remaining until the addon's ready-to-use-to time. startCountdown sets it and
     * each tick lowers it by one second, so it goes negative once that time has passed.
     */
    private long countdownMillis;
    private CountdownTime timeLeft;
    /**
     * Both animators are kept so cancelAnimations can stop their infinite loops.
     */
    private ObjectAnimator backgroundAnimator;
    private AnimatorSet tileAnimator;

    public DalsaVioPresenter(AppCompatActivity activity, GalreVanView navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    /**
     * Cycles the date container background through four colours over 16 seconds, plays them back
     * in reverse, and repeats without end until cancelled.
     */
    private void startBackgroundAnimation() {
        ObjectAnimator backgroundColor = ObjectAnimator.ofObject(binding.dateContainer, "backgroundColor",
                new ArgbEvaluator(),
                ContextCompat.getColor(activity, R.color.backgroundColor_animation_color_1),
                ContextCompat.getColor(activity, R.color.backgroundColor_animation_color_2),
                ContextCompat.getColor(activity, R.color.backgroundColor_animation_color_3),
                ContextCompat.getColor(activity, R.color.backgroundColor_animation_color_4)
        );
        backgroundColor.setRepeatCount(ObjectAnimator.INFINITE);
        backgroundColor.setRepeatMode(ObjectAnimator.REVERSE);
        backgroundColor.setDuration(16 * DateTimeUtils.SECOND);
        backgroundColor.start();
        backgroundAnimator = backgroundColor;
    }

    /**
     * The children are cancelled as well because startTileAnimation starts each one directly, in
     * addition to starting them through the set.
     */
    private void cancelAnimations() {
        if (backgroundAnimator != null) {
            backgroundAnimator.cancel();
        }
        if (tileAnimator != null) {
            tileAnimator.cancel();
            for (Animator child : tileAnimator.getChildAnimations()) {
                child.cancel();
            }
        }
    }

    /**
     * Moves the pattern view diagonally by exactly one tile per loop: up by the tile height, and
     * from minus the tile width across to zero. The linear interpolator keeps the speed constant,
     * and RESTART snaps back to the start after each loop.
     */
    private void startTileAnimation() {
        AssetDimensions tile = DisplayUtils.loadAssetDimensions(R.drawable.tile);
        final ObjectAnimator patternOffsetY = ObjectAnimator.ofFloat(binding.patternView,
                "translationY", 0.0f, -tile.getHeight());
        patternOffsetY.setRepeatCount(ValueAnimator.INFINITE);
        patternOffsetY.setRepeatMode(ObjectAnimator.RESTART);
        patternOffsetY.setInterpolator(new LinearInterpolator());
        patternOffsetY.start();

        final ObjectAnimator patternOffsetX = ObjectAnimator.ofFloat(binding.patternView,
                "translationX", -tile.getWidth(), 0.0f);
        patternOffsetX.setRepeatCount(ValueAnimator.INFINITE);
        patternOffsetX.setRepeatMode(ObjectAnimator.RESTART);
        patternOffsetX.setInterpolator(new LinearInterpolator());
        patternOffsetX.start();

        //Play both animation together
        AnimatorSet set = new AnimatorSet();
        set.play(patternOffsetY).with(patternOffsetX);
        // The set's duration is applied to both children, so each loop of the diagonal movement
        // lasts two seconds.
        set.setDuration(2 * DateTimeUtils.SECOND);
        set.start();
        tileAnimator = set;
    }

    // Splits a duration in milliseconds into days, hours, minutes and seconds
    private CountdownTime splitTime(long time) {
        // With DAY, HOUR, MINUTE and SECOND in milliseconds, 90,061,000 ms splits as follows: 1
        // day leaves 3,661,000, which gives 1 hour and leaves 61,000, which gives 1 minute and 1
        // second. Java division truncates toward zero, so a negative input yields zero or negative
        // parts.
        int days = (int) (time / DateTimeUtils.DAY);
        long remainder = time % DateTimeUtils.DAY;
        int hours = (int) (remainder / DateTimeUtils.HOUR);
        remainder = remainder % DateTimeUtils.HOUR;
        int minutes = (int) (remainder / DateTimeUtils.MINUTE);
        remainder = remainder % DateTimeUtils.MINUTE;
        int seconds = (int) (remainder / DateTimeUtils.SECOND);
        return new CountdownTime(days, hours, minutes, seconds);
    }

    /**
     * The emitted tick number is unused; remaining time comes only from decrementing
     * countdownMillis, and the wall clock is refreshed on the same tick.
     */
    private void onTick(Long seconds) {
        long secondsLeft = countdownMillis -= DateTimeUtils.SECOND;
        timeLeft = splitTime(secondsLeft);
        showCountdown(timeLeft, secondsLeft);
        updateClock();
    }

    /**
     * The parameter named seconds actually carries milliseconds. Larger units are blanked as time
     * shrinks: for example, 3,000,000 ms is below HOUR, so days and hours are cleared and the
     * minutes and seconds counters show 50 and 0. Below zero, the counters are replaced by the
     * expired panel.
     */
    private void showCountdown(CountdownTime countdown, Long seconds) {
        if (seconds >= DateTimeUtils.DAY) {
            binding.daysCounter.setText(String.valueOf(countdown.days()));
            binding.hoursCounter.setText(String.valueOf(countdown.hours()));
            binding.minutesCounter.setText(String.valueOf(countdown.minutes()));
            binding.secondsCounter.setText(String.valueOf(countdown.seconds()));
        } else if (seconds >= DateTimeUtils.HOUR && seconds < DateTimeUtils.DAY) {
            binding.daysCounter.setText("");
            binding.hoursCounter.setText(String.valueOf(countdown.hours()));
            binding.minutesCounter.setText(String.valueOf(countdown.minutes()));
            binding.secondsCounter.setText(String.valueOf(countdown.seconds()));
        } else if (seconds >= DateTimeUtils.MINUTE && seconds < DateTimeUtils.HOUR) {
            binding.daysCounter.setText("");
            binding.hoursCounter.setText("");
            binding.minutesCounter.setText(String.valueOf(countdown.minutes()));
            binding.secondsCounter.setText(String.valueOf(countdown.seconds()));
        } else if (seconds >= 0 && seconds < DateTimeUtils.MINUTE) {
            binding.daysCounter.setText("");
            binding.hoursCounter.setText("");
            binding.minutesCounter.setText("");
            binding.secondsCounter.setText(String.valueOf(countdown.seconds()));
        } else if (seconds < 0) {
            binding.expiredContainer.setVisibility(View.VISIBLE);
            binding.dateContainer.setVisibility(View.GONE);
            binding.countersContainer.setVisibility(View.GONE);
            showExpiredDate();
        }
    }

    /**
     * Formats the current local time as day.month.two-digit-year and hour:minute. Calendar months
     * are zero-based, hence the +1, and substring(2, 4) keeps the last two digits of the
     * four-digit year.
     */
    private void updateClock() {
        Calendar calendar = Calendar.getInstance();
        String date;
        date = TextUtils.join(".", new String[]{
                padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)),
                padTwoDigits(calendar.get(Calendar.MONTH) + 1),
                padTwoDigits(calendar.get(Calendar.YEAR)).substring(2, 4)});
        binding.ticketDay.setText(date);
        String time = TextUtils.join(":",
                new String[]{padTwoDigits(calendar.get(Calendar.HOUR_OF_DAY)),
                        padTwoDigits(calendar.get(Calendar.MINUTE))});
        binding.ticketHour.setText(time);
    }

    /**
     * Parses the UTC end time and puts it into the expired message; if parsing fails, the expiry
     * text keeps whatever it showed before.
     */
    private void showExpiredDate() {
        try {
            Date date = DateUtils.utcDateTimeParser.parse(addon.getReadyToUseTo());
            String formattedTime = DateUtils.atTimeDateFormat.format(date);
            binding.expiryDate.setText(activity.getResources().getString(R.string.expired_date, formattedTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes a zero for values below 10, so 7 becomes "07" while 12 stays "12".
     */
    private String padTwoDigits(int i) {
        if (i < 10) {
            return "0" + i;
        }
        return String.valueOf(i);
    }

    @Override
    public void showAddon(Addon addon) {
        this.addon = addon;

        final String validity = TextUtils.join(" - ", new String[]{
                addon.getTicketTypeDescription(),
                StatusText.getStatusText(addon.getAgeGroup()),
                addon.getRegion()
        });
        binding.ticketType.setText(validity);
        binding.provider.setText("harbourlinetransit");
        // A missing or unparsable purchase time only leaves the purchased field unset; it does not
        // stop the passenger name from being filled in.
        try {
            String purchasedString = DateUtils.atTimeDateFormat.format(DateUtils.utcDateTimeParser.parse(addon.getPurchased()));
            binding.purchased.setText(purchasedString);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        binding.passenger.setText(addon.getPassenger().getFullName());
    }

    /**
     * The first emission comes one second after subscribing. observeOn moves onTick to the main
     * thread, which it needs because it updates views.
     */
    public void startTimer() {
        timer = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTick);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = ActivityGalreVanBinding.bind(view);

        activity.setSupportActionBar(binding.busTicketToolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setTitle(R.string.bus_m_ticket);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close);
        updateClock();
    }

    @Override
    public void stopCountdown() {
        if (timer != null) {
            timer.dispose();
        }
        cancelAnimations();
    }

    @Override
    public void showValidFrom() {
        final String readyToUseFrom = DateUtils.reformatFromUtc(addon.getReadyToUseFrom(), DateUtils.dayMonthYearWeekdayFormat);
        binding.inactive.setText(readyToUseFrom);
        binding.inactiveContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExpired() {
        binding.expiredContainer.setVisibility(View.VISIBLE);
        binding.dateContainer.setVisibility(View.GONE);
        binding.countersContainer.setVisibility(View.GONE);
        binding.expiryDate.setVisibility(View.VISIBLE);
        try {
            Date date = DateUtils.utcDateTimeParser.parse(addon.getReadyToUseTo());
            String formattedTime = DateUtils.atTimeDateFormat.format(date);
            binding.expiryDate.setText(activity.getResources().getString(R.string.expired_date, formattedTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startCountdown() {
        try {
            this.countdownMillis = DateUtils.utcDateTimeParser.parse(addon.getReadyToUseTo()).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        showCountdown(splitTime(countdownMillis), countdownMillis);
        binding.dateContainer.setVisibility(View.VISIBLE);
        binding.countersContainer.setVisibility(View.VISIBLE);
        binding.expiryDate.setVisibility(View.VISIBLE);
        final String readyToUse = DateUtils.reformatFromUtc(addon.getReadyToUseTo(), DateUtils.dayMonthYearWeekdayFormat);
        binding.expiryDate.setText(activity.getResources().getString(R.string.expires_on, readyToUse));

        // Cancelling first means a repeated call replaces the running animators instead of leaving
        // the old ones running alongside.
        cancelAnimations();
        startBackgroundAnimation();
        startTileAnimation();

        // Sets the flipper's one-second fade in and fade out before the timer starts.
        binding.ticketDateViewFlipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_1000));
        binding.ticketDateViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out_1000));
        startTimer();
    }
}
