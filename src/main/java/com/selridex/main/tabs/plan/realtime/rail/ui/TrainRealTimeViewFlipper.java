/*
 * Switches one board between three ViewFlipper children: 0 while loading, 1 for the list and 2 for
 * an error or empty message. The list is a RecyclerView whose DisruptionHeaderAdapter wraps a
 * DepartureAdapter, and setData flips to the list and hands the data to that outer adapter. The
 * isArrivalBoard flag, set through setIsArrivalBoard, chooses the message and image handling for
 * child 2.
 */
package com.selridex.main.tabs.plan.realtime.rail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selridex.app.model.train.TrainDepartures;
import com.southwesttrains.journeyplanner.R;

import app.helpers.OperatorChecks;

import app.realtime.rail.DepartureAdapter;
import app.realtime.rail.DepartureListener;
import app.realtime.rail.DisruptionHeaderAdapter;

import app.ui.binding3.ViewFlipperTrainRealTimeBinding;

/**
 * A {@link FrameLayout} to show real time train departures and arrivals.
 */
public class TrainRealTimeViewFlipper extends FrameLayout {

    private ViewFlipperTrainRealTimeBinding binding;
    DisruptionHeaderAdapter adapter;

    /**
     * False by default, so a flipper acts as a departure board unless setIsArrivalBoard(true) is
     * called.
     */
    private boolean isArrivalBoard = false;

    private void setupViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = ViewFlipperTrainRealTimeBinding.inflate(layoutInflater, this, true);
        // The outer adapter wraps the departure adapter; later data, mode and listener calls all
        // go to this outer one.
        adapter = new DisruptionHeaderAdapter(new DepartureAdapter(getContext()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);

        // For one build flavour the error image is hidden from the start, whatever the board type.
        if(OperatorChecks.isFlavour("firstbus")) {
            binding.errorOrEmptyImage.setVisibility(GONE);
        }
    }

    public TrainRealTimeViewFlipper(Context context) {
        super(context);
        setupViews();
    }

    public TrainRealTimeViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public TrainRealTimeViewFlipper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }

    public void showLoading() {
        binding.viewFlipper.setDisplayedChild(0);
    }

    /**
     * Arrival boards show the error string and leave the image as it is; departure boards show the
     * empty-board string and hide the image, and nothing in this class makes it visible again.
     */
    public void showError() {
        if (isArrivalBoard) {
            binding.errorOrEmptyText.setText(R.string.real_time_train_error);
        } else {
            binding.errorOrEmptyText.setText(R.string.real_time_train_empty);
            binding.errorOrEmptyImage.setVisibility(GONE);
        }
        binding.viewFlipper.setDisplayedChild(2);
    }

    /**
     * Same split as showError: arrival boards get the network message, departure boards the server
     * message with the image hidden.
     */
    public void showNetworkError() {
        if (isArrivalBoard) {
            binding.errorOrEmptyText.setText(R.string.real_time_train_network_error);
        } else {
            binding.errorOrEmptyText.setText(R.string.real_time_train_server_error);
            binding.errorOrEmptyImage.setVisibility(GONE);
        }
        binding.viewFlipper.setDisplayedChild(2);
    }

    public void setData(TrainDepartures data) {
        // Flips to the list before handing over data, with no check here for an empty list.
        binding.viewFlipper.setDisplayedChild(1);
        adapter.setData(data);
    }

    /**
     * Updates the adapter's mode and the local flag together, so set the mode only through this
     * method to keep them in step.
     */
    public void setIsArrivalBoard(boolean isArrivalBoard) {
        adapter.setArrivalsMode(isArrivalBoard);
        this.isArrivalBoard = isArrivalBoard;
    }

    public void setTrainRealTimeDecoratorAdapterCallback(DepartureListener departureListener) {
        adapter.setDisruptionListener(departureListener);
    }
}
