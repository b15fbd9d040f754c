/*
 * Shared state for debounced input bindings: the activity used to reach the UI thread, the enabled
 * flag (false until bind), the listener, and the pending Timer. bind stores the flag and the
 * listener, and unbind cancels any pending timer and drops the listener.
 */
package app.ui.inputdelay;

import android.app.Activity;
import android.view.View;

import java.util.Timer;

abstract public class DelayedInputBase implements InputBinding {
  protected Activity activity;
  protected boolean enabled;
  protected InputListener listener;
  protected Timer timer;

  public DelayedInputBase(Activity activity) {
    this.enabled = false;
    this.activity = activity;
  }

  @Override
  public void bind(View view, InputListener listener, boolean enabled) {
    this.enabled = enabled;
    this.listener = listener;
  }

  protected void cancelPendingTimer() {
    if (timer != null) {
      timer.cancel();
    }
  }

  @Override
  public void unbind() {
    cancelPendingTimer();
    this.listener = null;
  }
}
