/*
 * Abstract BottomNavPresenter subclass that only forwards its constructor arguments upward.
 */
package app.navigation2;

import android.app.Activity;

import filter.OptionsView;

public abstract class BaseSearchPresenter extends BottomNavPresenter {

	public BaseSearchPresenter(Activity activity, OptionsView actionCounter) {
		super(activity, actionCounter);
	}

}
