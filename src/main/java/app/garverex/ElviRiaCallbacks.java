/*
 * Callbacks for restoring state from a Bundle and for tab selection by position.
 */
package app.garverex;

import android.os.Bundle;

public interface ElviRiaCallbacks {

  void onRestoreState(Bundle savedInstanceState);

  void onTabSelected(int position);

}
