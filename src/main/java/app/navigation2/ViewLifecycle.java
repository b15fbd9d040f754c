/*
 * Single view-creation hook shared by the screen contracts in this package.
 */
package app.navigation2;

import android.os.Bundle;
import android.view.View;

public interface ViewLifecycle {
	void onViewCreated(View view, Bundle savedInstanceState);
}
