/*
 * Declares a Dagger AndroidInjector for ChangePasswordFragment and an abstract
 * AndroidInjector.Builder subclass for the same fragment type.
 */
package app.di.providers3;

import changepassword.ChangePasswordFragment;

import dagger.android.AndroidInjector;

public interface ActivitySubcomponentBuilder extends AndroidInjector<ChangePasswordFragment> {

  abstract class Builder extends AndroidInjector.Builder<ChangePasswordFragment> {
  }
}
