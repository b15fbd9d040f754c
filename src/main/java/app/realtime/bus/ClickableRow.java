/*
 * Lets the adapter attach a click handler to a row's view.
 */
package app.realtime.bus;

import android.view.View;

public interface ClickableRow {
    void setClickListener(View.OnClickListener listener);
}
