/*
 * Callbacks for a search screen: enabled state, toolbar height, state saving, error codes.
 */
package app.navigation2;

import android.os.Bundle;

public interface SearchScreen extends ViewLifecycle {
	void onSearchEnabled(boolean enabled);

	void onToolbarHeight(int height);

	void onSaveInstanceState(Bundle outstate);

	void onErrorCode(int code);
}
