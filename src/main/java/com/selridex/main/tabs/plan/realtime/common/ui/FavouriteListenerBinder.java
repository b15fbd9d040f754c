/*
 * Sets a view's favourite click listener from outside the view, before onViewCreated passes it on
 * to the indicator.
 */
package com.selridex.main.tabs.plan.realtime.common.ui;

public final class FavouriteListenerBinder {

    public static void bindClickListener(final RealTimeInfoBase view, final FavouriteView.FavouriteClickListener favouriteClickListener) {
        view.favouriteClickListener = favouriteClickListener;
    }
}
