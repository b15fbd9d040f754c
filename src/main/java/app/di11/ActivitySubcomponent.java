/*
 * Injects BaseActivity instances, and its abstract Builder follows the AndroidInjector.Builder
 * contract.
 */
package app.di11;

import app.ui.BaseActivity;
import dagger.android.AndroidInjector;

public interface ActivitySubcomponent extends AndroidInjector<BaseActivity> {
  abstract class Builder extends AndroidInjector.Builder<BaseActivity> { }
}
