/*
 * Module built around an InternalUrlWebViewActivity, passed to ContextHolder, whose context field
 * getDelegate casts. The two bind methods return their implementation unchanged, typed under its
 * interface.
 */
package app.internalurl.di;

import app.di11.ContextHolder;
import app.calrenia.nav.CalreNiaComponent;
import app.toolbar.ToolbarView;
import app.toolbar.ToolbarViewImpl;
import app.lorvalin.LorvaLinListener;
import app.lorvalin.LorvaLinListenerImpl;
import com.selridex.internalurlwebview.controller.InternalUrlWebViewActivity;

public class InternalUrlWebViewModule extends ContextHolder {

    public InternalUrlWebViewModule(InternalUrlWebViewActivity activity) {
        super(activity);
    }

    /**
     * No wrapping happens, so whoever asks for the listener receives the LorvaLinListenerImpl
     * instance itself.
     */
    LorvaLinListener bindPresenter(LorvaLinListenerImpl impl) {
        return impl;
    }

    /**
     * This cast fails with ClassCastException unless the activity implementing the context also
     * implements CalreNiaComponent.
     */
    CalreNiaComponent getDelegate() {
        return (CalreNiaComponent) context;
    }

    ToolbarView bindInteractor(ToolbarViewImpl impl) {
        return impl;
    }
}
