/*
 * Applies the same 300 ms debounce to a SearchView. Each query change restarts the Timer, whose
 * task reports the trimmed query to onChanged on the UI thread. A submit cancels the timer and
 * passes the query, untrimmed, to onSubmit when enabled.
 */
package app.ui.inputdelay;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import java.util.Timer;
import java.util.TimerTask;

public class SearchViewDelayWatcher extends DelayedInputBase implements SearchView.OnQueryTextListener {

  private SearchView searchView;

  public SearchViewDelayWatcher(Activity activity) {
    super(activity);
  }

  @Override
  public void unbind() {
    if (searchView != null) {
      searchView.setOnQueryTextListener(null);
      searchView = null;
    }
    super.unbind();
  }

  @Override
  public void bind(View view, InputListener listener, boolean enabled) {
    super.bind(view, listener, enabled);

    this.searchView = (SearchView) view;
    this.searchView.setOnQueryTextListener(this);
  }

  @Override
  public boolean onQueryTextSubmit(String query) {

    // Returning true when disabled marks the submit as handled, so the SearchView takes no default
    // action; false lets it proceed.
    if (!enabled) {
      return true;
    }

    cancelPendingTimer();

    // notify listener
    listener.onSubmit(query);

    return false;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // cancel previous run
    cancelPendingTimer();

    // rescheduled another one
    this.timer = new Timer();
    this.timer.schedule(new TimerTask() {
      @Override public void run() {
        activity.runOnUiThread(() -> notifyListener());
      }

      private void notifyListener() {
        // unbind nulls this field, so a task queued before unbinding exits without reading the
        // view.
        if (searchView == null) {
          return;
        }

        String value = searchView.getQuery().toString().trim();

        if (listener != null) {
          listener.onChanged(value);
        }
      }

    }, 300L);

    // Always reports the change as handled.
    return true;
  }
}
