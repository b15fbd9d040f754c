/*
 * Attach and detach contract for a view, its listener and an enabled flag.
 */
package app.ui.inputdelay;

import android.view.View;

public interface InputBinding {
  void unbind();
  void bind(View view, InputListener listener, boolean enabled);
}
