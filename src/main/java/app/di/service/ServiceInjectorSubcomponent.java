/*
 * Dagger Android injector for CommunicationPreferencesFragment, whose abstract Builder is left for
 * Dagger to implement.
 */
package app.di.service;

import app.communication.CommunicationPreferencesFragment;

import dagger.android.AndroidInjector;

public interface ServiceInjectorSubcomponent extends AndroidInjector<CommunicationPreferencesFragment> {

    abstract class Builder extends AndroidInjector.Builder<CommunicationPreferencesFragment> {}
}
