/*
 * Renders a bus ticket's detail screen and keeps its live countdown running. onViewCreated binds
 * the views and sets up the action bar, so it must run first. showTicketDetails stores the Addon
 * that showActiveTicket, showExpiredState, showInactive and showExpiredDate read later, so it must
 * come before them. showActiveTicket works out the time left until readyToUseTo, draws the
 * counters, starts the colour and pattern animations and starts a one-second RxJava interval. Each
 * tick subtracts one second, redraws the counters and the current clock, and switches to the
 * expired layout once the time left drops below zero. stopCountdown disposes the interval, and the
 * animations cancel when their views detach.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.bus.ui;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import galrevan.GalreVanActions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.Addon;
import com.selridex.app.model.AssetDimensions;
import com.selridex.app.ui.PatternView;
import com.southwesttrains.journeyplanner.R;

import dateutils.StatusText;
import dateutils.TicketDateUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import timeutils.LeaveTimeUtils;

import uiutils.CountdownTime;
import uiutils.DensityUtils;

public class GalreVanPresentationImpl implements GalreVanPresentation {

    private AppCompatActivity activity;
    private GalreVanActions actions;
    /**
     * Null until showTicketDetails runs, and each state method dereferences it.
     */
    private Addon addon;

    @BindView(R.id.busTicketToolbar)
    Toolbar mBusTicketToolbar;
    @BindView(R.id.patternView)
    PatternView mPatternView;
    @BindView(R.id.dateContainer)
    FrameLayout mDateContainer;
    @BindView(R.id.expiredContainer)
    LinearLayout mExpiredContainer;
    @BindView(R.id.countersContainer)
    LinearLayout mCountersContainer;
    @BindView(R.id.daysCounter)
    TextView mDaysCounter;
    @BindView(R.id.hoursCounter)
    TextView mHoursCounter;
    @BindView(R.id.minutesCounter)
    TextView mMinutesCounter;
    @BindView(R.id.secondsCounter)
    TextView mSecondsCounter;
    @BindView(R.id.ticketDay)
    TextView mTicketDay;
    @BindView(R.id.ticketHour)
    TextView mTicketHour;
    @BindView(R.id.ticketDateViewFlipper)
    ViewFlipper mTickerDateViewFlipper;
    @BindView(R.id.expiryDate)
    TextView mExpiryDate;
    @BindView(R.id.ticketType)
    TextView mTicketType;
    @BindView(R.id.provider)
    TextView mProvider;
    @BindView(R.id.purchased)
    TextView mPurchased;
    @BindView(R.id.passenger)
    TextView mPassenger;
    @BindView(R.id.inactiveContainer)
    LinearLayout mInactiveContainer;
    @BindView(R.id.inactive)
    TextView mInactive;

    /**
     * Set once from the device clock in showActiveTicket, then only decremented by one second per
     * tick; it is never re-read from the clock.
     */
    private long remainingMillis;
    private CountdownTime countdown;
    /**
     * Null until startCountdown runs; stopCountdown disposes it.
     */
    private Disposable timerSubscription;

    public GalreVanPresentationImpl(AppCompatActivity activity, GalreVanActions actions) {
        this.activity = activity;
        this.actions = actions;
    }

    @Override
    public void showTicketDetails(Addon addon) {
        this.addon = addon;

        // Joins three parts with " - ", giving "A - B - C"; the middle part turns the age group
        // value into display text.
        mTicketType.setText(TextUtils.join(" - ", new String[] {
                addon.getTicketTypeDescription(),
                StatusText.getAgeGroupText(addon.getAgeGroup()),
                addon.getRegion()
        }));
        mProvider.setText("acmetransit");
        // If the server date does not parse, the stack trace is printed and the purchased field
        // keeps its previous text.
        try {
            Date purchased = TicketDateUtils.SERVER_DATE_FORMAT.parse(addon.getPurchased());
            mPurchased.setText(TicketDateUtils.DISPLAY_DATE_FORMAT.format(purchased));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mPassenger.setText(addon.getPassenger().getFullName());
    }

    @Override
    public void showActiveTicket() {
        try {
            // If parsing fails, remainingMillis keeps its previous value, which is 0 on a first
            // call, so the counters fall into the seconds-only branch and show "0".
            Date readyToUseTo = TicketDateUtils.SERVER_DATE_FORMAT.parse(addon.getReadyToUseTo());
            remainingMillis = readyToUseTo.getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The counters are drawn now so the screen is not blank during the first second before the
        // interval's first tick.
        updateCounters(toCountdown(remainingMillis), remainingMillis);

        mDateContainer.setVisibility(View.VISIBLE);
        mCountersContainer.setVisibility(View.VISIBLE);

        mExpiryDate.setVisibility(View.VISIBLE);
        String expires = TicketDateUtils.formatDate(addon.getReadyToUseTo(),
                TicketDateUtils.VALIDITY_DATE_FORMAT);
        mExpiryDate.setText(activity.getResources().getString(R.string.expires_on, expires));

        animateBackgroundColor();
        startPatternAnimation();

        // Fade animations are set for the flipper's child changes.
        mTickerDateViewFlipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_1000));
        mTickerDateViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out_1000));
        // The countdown starts after the first draw, so the first tick continues from the value
        // just shown.
        startCountdown();
    }

    @Override
    public void showExpiredState() {

        // This is a fixed expired layout; no countdown is started, and the expiry text is built
        // the same way as in showExpiredDate.
        mExpiredContainer.setVisibility(View.VISIBLE);
        mDateContainer.setVisibility(View.GONE);
        mCountersContainer.setVisibility(View.GONE);

        mExpiryDate.setVisibility(View.VISIBLE);

        try {
            Date readyToUseTo = TicketDateUtils.SERVER_DATE_FORMAT.parse(addon.getReadyToUseTo());
            mExpiryDate.setText(activity.getResources().getString(R.string.expired_date, TicketDateUtils.DISPLAY_DATE_FORMAT.format(readyToUseTo)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showInactive() {
        // The start of validity is shown in the same VALIDITY_DATE_FORMAT that showActiveTicket
        // uses for the end date.
        String inactive = TicketDateUtils.formatDate(addon.getReadyToUseFrom(),
                TicketDateUtils.VALIDITY_DATE_FORMAT);
        mInactive.setText(inactive);
        mInactiveContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        activity.setSupportActionBar(mBusTicketToolbar);
        // Get the support ActionBar
        ActionBar ab = activity.getSupportActionBar();
        // The action bar is non-null here only because setSupportActionBar was just given a
        // toolbar.
        ab.setTitle(R.string.bus_m_ticket);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.ic_close);

        // The date and time are filled in right away; after this they are refreshed only by
        // countdown ticks.
        updateTicketDateTime();
    }

    @Override
    public void stopCountdown() {
        // The null check lets this run before any countdown has started; RxJava's dispose is
        // idempotent, so repeated calls are harmless.
        if(timerSubscription != null)
            timerSubscription.dispose();
    }

    /**
     * The interval's first value arrives after one second on a background scheduler, and observeOn
     * moves every emission to the main thread so the TextViews are updated on the UI thread.
     */
    public void startCountdown() {
        // ticks once per second
        timerSubscription =
                io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::updateCountdown);
    }

    /**
     * Splits the milliseconds into days, hours, minutes and seconds by repeated division and
     * remainder, dropping leftover milliseconds. For example, 1 day + 1 hour + 1 minute + 1 second
     * + 500 ms gives (1, 1, 1, 1). A negative input gives parts that are all zero or negative,
     * because Java division truncates toward zero and the remainder keeps the sign.
     */
    private CountdownTime toCountdown(long remainingMillis) {
        int days = (int) (remainingMillis / LeaveTimeUtils.DAY_MILLIS);
        long remainingDayMillis = remainingMillis % LeaveTimeUtils.DAY_MILLIS;
        int hours = (int) (remainingDayMillis / LeaveTimeUtils.HOUR_MILLIS);
        long remainingHourMillis = remainingDayMillis % LeaveTimeUtils.HOUR_MILLIS;
        int minutes = (int) (remainingHourMillis / LeaveTimeUtils.MINUTE_MILLIS);
        long remainingMinuteMillis = remainingHourMillis % LeaveTimeUtils.MINUTE_MILLIS;
        int seconds = (int) (remainingMinuteMillis / LeaveTimeUtils.SECOND_MILLIS);
        return new CountdownTime(days, hours, minutes, seconds);
    }

    /**
     * The tick number is ignored, and each tick subtracts exactly one second.
     */
    private void updateCountdown(Long tick) {
        remainingMillis -= LeaveTimeUtils.SECOND_MILLIS;
        countdown = toCountdown(remainingMillis);
        updateCounters(countdown, remainingMillis);
        updateTicketDateTime();
    }

    /**
     * Picks the branch from the time left and blanks the larger units that are zero. For example,
     * 2 h 5 min shows hours, minutes and seconds with the days field empty. Below zero it swaps to
     * the expired layout; the interval keeps firing, so this branch repeats on every later tick
     * until stopCountdown.
     */
    private void updateCounters(CountdownTime countdown, Long remainingMillis) {

        // The ranges are contiguous: at least a day, then an hour up to a day, then a minute up to
        // an hour, then 0 up to a minute, then negative. Every value hits exactly one branch.
        if (remainingMillis >= LeaveTimeUtils.DAY_MILLIS) {

            // days, hours, minutes, seconds
            mDaysCounter.setText(String.valueOf(countdown.getDays()));
            mHoursCounter.setText(String.valueOf(countdown.getHours()));
            mMinutesCounter.setText(String.valueOf(countdown.getMinutes()));
            mSecondsCounter.setText(String.valueOf(countdown.getSeconds()));

        } else if (remainingMillis >= LeaveTimeUtils.HOUR_MILLIS && remainingMillis < LeaveTimeUtils.DAY_MILLIS) {

            // hours, minutes, seconds
            mDaysCounter.setText("");
            mHoursCounter.setText(String.valueOf(countdown.getHours()));
            mMinutesCounter.setText(String.valueOf(countdown.getMinutes()));
            mSecondsCounter.setText(String.valueOf(countdown.getSeconds()));

        } else if (remainingMillis >= LeaveTimeUtils.MINUTE_MILLIS && remainingMillis < LeaveTimeUtils.HOUR_MILLIS) {

            // minutes, seconds
            mDaysCounter.setText("");
            mHoursCounter.setText("");
            mMinutesCounter.setText(String.valueOf(countdown.getMinutes()));
            mSecondsCounter.setText(String.valueOf(countdown.getSeconds()));
        } else if (remainingMillis >= 0 && remainingMillis < LeaveTimeUtils.MINUTE_MILLIS) {

            // seconds only
            mDaysCounter.setText("");
            mHoursCounter.setText("");
            mMinutesCounter.setText("");
            mSecondsCounter.setText(String.valueOf(countdown.getSeconds()));

        } else if (remainingMillis < 0) {


            mExpiredContainer.setVisibility(View.VISIBLE);
            mDateContainer.setVisibility(View.GONE);
            mCountersContainer.setVisibility(View.GONE);
            showExpiredDate();

        }
    }

    /**
     * Shows the device's current local date as dd.MM.yy and time as HH:mm, read from a fresh
     * Calendar on each call.
     */
    private void updateTicketDateTime() {

        Calendar cal = Calendar.getInstance();

        // date
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so 1 is added to show months 1 to 12.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        // The four-digit year is cut to its last two digits by substring(2, 4).
        String date = TextUtils.join(".", new String[] {
                padTwoDigits(day),
                padTwoDigits(month),
                padTwoDigits(year).substring(2, 4)
        });
        mTicketDay.setText(date);

        String hour = TextUtils.join(":", new String[] {
                padTwoDigits(cal.get(Calendar.HOUR_OF_DAY)),
                padTwoDigits(cal.get(Calendar.MINUTE))
        });
        mTicketHour.setText(hour);
    }

    private void showExpiredDate(){
        try {
            Date readyToUseTo = TicketDateUtils.SERVER_DATE_FORMAT.parse(addon.getReadyToUseTo());
            mExpiryDate.setText(activity.getResources().getString(R.string.expired_date, TicketDateUtils.DISPLAY_DATE_FORMAT.format(readyToUseTo)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Values 0 to 9 get a leading zero, for example 7 becomes "07", while 12 stays "12".
     */
    private String padTwoDigits(int i) {
        return i < 10 ? "0" + i : String.valueOf(i);
    }

    private void animateBackgroundColor() {
        // background color animation
        ObjectAnimator colorAnimation = ObjectAnimator.ofObject(
                mDateContainer,
                "backgroundColor",
                new ArgbEvaluator(),
                androidx.core.content.ContextCompat.getColor(activity, R.color.backgroundColor_animation_color_1),
                androidx.core.content.ContextCompat.getColor(activity, R.color.backgroundColor_animation_color_2),
                androidx.core.content.ContextCompat.getColor(activity, R.color.backgroundColor_animation_color_3),
                androidx.core.content.ContextCompat.getColor(activity, R.color.backgroundColor_animation_color_4));
        colorAnimation.setRepeatCount(ValueAnimator.INFINITE);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.setDuration(LeaveTimeUtils.SECOND_MILLIS * 16);
        colorAnimation.start();
        // An infinite animator would otherwise keep running after the view leaves the window.
        cancelOnDetach(mDateContainer, colorAnimation);
    }

    /**
     * The listener removes itself on the first detach, so the animators are cancelled once; a
     * later re-attach does not restart them.
     */
    private void cancelOnDetach(View view, final Animator... animators) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                for (Animator animator : animators) {
                    animator.cancel();
                }
            }
        });
    }

    private void startPatternAnimation() {

        AssetDimensions tileDimensions = DensityUtils.getAssetDimensions(R.drawable.tile);

        // Each cycle moves the pattern up by one tile's height while the X animator moves it right
        // by one tile's width, then both restart from their start offsets.
        ObjectAnimator animatorPatternY = ObjectAnimator.ofFloat(mPatternView,
                "translationY", 0, -tileDimensions.getHeight());
        animatorPatternY.setRepeatCount(ValueAnimator.INFINITE);
        animatorPatternY.setRepeatMode(ValueAnimator.RESTART);
        animatorPatternY.setInterpolator(new LinearInterpolator());
        animatorPatternY.start();

        ObjectAnimator animatorPatternX = ObjectAnimator.ofFloat(mPatternView,
                "translationX", -tileDimensions.getWidth(), 0);
        animatorPatternX.setRepeatCount(ValueAnimator.INFINITE);
        animatorPatternX.setRepeatMode(ValueAnimator.RESTART);
        animatorPatternX.setInterpolator(new LinearInterpolator());
        animatorPatternX.start();


        AnimatorSet patternAnimatorSet = new AnimatorSet();
        patternAnimatorSet.play(animatorPatternY).with(animatorPatternX);
        // The set's duration overrides both children's, so each diagonal pass lasts 2 seconds.
        patternAnimatorSet.setDuration(2 * LeaveTimeUtils.SECOND_MILLIS);
        patternAnimatorSet.start();
        // The set and both children are passed so that detaching cancels every animator started
        // here, not just the set.
        cancelOnDetach(mPatternView, patternAnimatorSet, animatorPatternY, animatorPatternX);
    }

}
