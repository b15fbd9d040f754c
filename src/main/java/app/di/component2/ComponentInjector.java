/*
 * Declares a single method that fills the dependencies of an EditJourneyFragment.
 */
package app.di.component2;

import app.injection3.EditJourneyFragment;

public interface ComponentInjector {
  void inject(EditJourneyFragment editJourneyFragment);
}
