/*
 * Declares the two fragment types whose injectable members this component fills in.
 */
package app.di14;

import app.jalvotia.PelvoNorFragment;
import app.injection.TrainInformationFragment;

public interface ComponentBinder {
  void inject(TrainInformationFragment trainInformationFragment);

  void inject(PelvoNorFragment pelvoNorFragment);
}
