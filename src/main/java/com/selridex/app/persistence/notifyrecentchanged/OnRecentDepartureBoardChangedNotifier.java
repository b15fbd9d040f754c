/*
 * Contract for broadcasting a data-changed event to listeners registered through subscribe and
 * removed through unSubscribe.
 */
package com.selridex.app.persistence.notifyrecentchanged;

public interface OnRecentDepartureBoardChangedNotifier {
    void notifyDataChanged();

    void subscribe(OnRecentDepartureBoardChangedListener listener);

    void unSubscribe(OnRecentDepartureBoardChangedListener listener);
}
