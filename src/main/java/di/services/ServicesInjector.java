/*
 * Injection contract that fills the dependencies of a JourneyDetailFactory from the services
 * graph.
 */
package di.services;

import app.injection4.JourneyDetailFactory;

public interface ServicesInjector {

  void inject(JourneyDetailFactory view);
}
