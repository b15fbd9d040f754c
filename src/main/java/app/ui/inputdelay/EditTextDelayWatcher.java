/*
 * Debounces typing in an EditText. Each text change cancels the pending Timer and schedules a new
 * one for 300 ms, whose task hops to the UI thread and passes the trimmed text to onChanged. The
 * IME Done action instead cancels the timer and sends the trimmed text to onSubmit, unless the
 * binding is disabled. unbind removes both listeners from the view before clearing the shared
 * state.
 */
package app.ui.inputdelay;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import app.log.Logger2;

public class EditTextDelayWatcher extends DelayedInputBase implements TextWatcher, TextView.OnEditorActionListener {

  private EditText editText;

  public EditTextDelayWatcher(Activity activity) {
    super(activity);
  }

  @Override
  public void unbind() {
    // Guarding on the field makes a second unbind, or an unbind without a bind, a harmless no-op.
    if (editText != null) {
      editText.setOnEditorActionListener(null);
      editText.removeTextChangedListener(this);
      editText = null;
    }
    super.unbind();
  }

  @Override
  public void bind(View view, InputListener listener, boolean enabled) {
    super.bind(view, listener, enabled);

    this.editText = (EditText) view;
    this.editText.setOnEditorActionListener(this);
    this.editText.addTextChangedListener(this);
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

    // Only Done is handled; returning true when disabled consumes the action, and returning false
    // otherwise leaves default editor handling in place.
    if (actionId == EditorInfo.IME_ACTION_DONE) {

      if (!enabled) {
        return true;
      }

      cancelPendingTimer();

      // notify listener
      listener.onSubmit(editText.getText().toString().trim());
    }

    return false;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    Logger2.tag("EditTextDelayTextWatcherImpl").log("beforeTextChanged: ");
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // cancel previous run
    cancelPendingTimer();

    // rescheduled another one
    this.timer = new Timer();
    // Example: typing "abc" quickly fires three changes; the first two timers are cancelled, so
    // onChanged runs once with "abc", 300 ms after the last keystroke.
    this.timer.schedule(new TimerTask() {
      @Override public void run() {
        // TimerTask runs on the Timer's background thread, so reading the view and calling the
        // listener are posted to the UI thread.
        activity.runOnUiThread(() -> notifyListener());
      }

      private void notifyListener() {
        // unbind clears this field, so a task that was already queued does nothing once the
        // binding is gone.
        if (editText == null) {
          return;
        }

        String value = editText.getText().toString().trim();

        if (listener != null) {
          listener.onChanged(value);
        }
      }

    }, 300L);
  }

  @Override public void afterTextChanged(Editable s) {
    Logger2.tag("EditTextDelayTextWatcherImpl").log("afterTextChanged: ");
  }
}
