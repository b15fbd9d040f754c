/*
 * Callback run when the recent departure boards data has changed.
 */
package com.selridex.app.persistence.notifyrecentchanged;

public interface OnRecentDepartureBoardChangedListener {
    void notifyDataChanged();
}
