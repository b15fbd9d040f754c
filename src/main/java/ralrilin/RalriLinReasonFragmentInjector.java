/*
 * Static helpers that each set one field of a RalriLinReasonFragment directly: the controller,
 * presenter or reducer field, taken from the given value with no null checks.
 */
package ralrilin;

import com.selridex.feature.ralrilin.reason.mvp.RalriLinReasonFragment;

import alsano.AlsaNoStore;

import app.ralrilin.di.RalriLinView;

public final class RalriLinReasonFragmentInjector {

  public static void injectDelegate(RalriLinReasonFragment instance, RalriLinView delegate) {
    instance.controller = delegate;
  }

  public static void injectListener(RalriLinReasonFragment instance, RalriLinContract listener) {
    instance.presenter = listener;
  }

  public static void injectHandler(RalriLinReasonFragment instance, AlsaNoStore handler) {
    instance.reducer = handler;
  }
}
