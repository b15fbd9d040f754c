/*
 * Keeps an in-memory list of listeners and forwards each notifyDataChanged call to them in the
 * order they subscribed. subscribe ignores null and already-present listeners, so a listener is
 * called at most once per notification.
 */
package com.selridex.app.persistence.notifyrecentchanged;

import java.util.ArrayList;
import java.util.List;

import app.log.Logger2;

public class OnRecentDepartureBoardChangedNotifierImpl implements OnRecentDepartureBoardChangedNotifier {

  /**
   * Listeners notified when the recent departure boards change.
   */
  private List<OnRecentDepartureBoardChangedListener> mListeners = new ArrayList<OnRecentDepartureBoardChangedListener>();

  public OnRecentDepartureBoardChangedNotifierImpl() {
    Logger2.tag("ORDBCNI").log("OnRecentDepartureBoardChangedNotifierImpl: ");
  }

  @Override public void notifyDataChanged() {
    for (OnRecentDepartureBoardChangedListener listener : mListeners) {
      listener.notifyDataChanged();
    }
  }

  @Override public void subscribe(OnRecentDepartureBoardChangedListener listener) {
    if ((null != listener) && (!mListeners.contains(listener))) {
      mListeners.add(listener);
    }
  }

  @Override public void unSubscribe(OnRecentDepartureBoardChangedListener listener) {
    if (null != listener) {
      // Removes only the first equal entry, and the duplicate check in subscribe keeps there at
      // most one.
      mListeners.remove(listener);
    }
  }

}
