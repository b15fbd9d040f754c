/*
 * Declares one inject call that takes an InternalUrlWebViewActivity, the activity the matching
 * module wraps.
 */
package app.internalurl.di;

import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;

public interface InternalUrlWebViewInjector {

    void inject(InternalUrlWebViewActivity activity);
}
