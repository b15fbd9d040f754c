/*
 * Shows a star icon for the favourite state and reports taps anywhere on the view to one listener.
 * Both constructors call init, so the binding exists before setFavouriteIndicatorEnabled can be
 * called. The listener can be replaced at any time, and the click handler reads the current one on
 * each tap.
 */
package com.selridex.main.tabs.plan.realtime.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.FavouriteBinding;

public class FavouriteView extends FrameLayout {
    private FavouriteBinding binding;
    private FavouriteClickListener clickListener;

    public FavouriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, so that addView below adds the root exactly once as this
        // frame's child.
        binding = FavouriteBinding.inflate(inflater, this, false);
        addView(binding.getRoot());
        setOnClickListener(this::handleClick);
    }

    private void handleClick(View view) {
        // A tap before any listener is set, or after it is set to null, does nothing.
        if (clickListener != null) {
            clickListener.onFavouriteClick();
        }
    }

    public FavouriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setFavouriteClickListener(FavouriteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFavouriteIndicatorEnabled(boolean enabled) {
        // True shows the filled star and false the outline star.
        binding.favouriteIndicatorIcon.setImageResource(enabled ? R.drawable.ic_star_filled : R.drawable.ic_star);
    }

    public interface FavouriteClickListener {

        void onFavouriteClick();
    }
}
