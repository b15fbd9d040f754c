/*
 * Module that holds an InfoFragment and exposes it as the InfoView and as the source of the
 * Context, and returns a WebPageLayout as the WebPageView; the AppModule factories call these
 * methods.
 */
package app.di9;

import android.content.Context;

import info.InfoFragment;
import info.InfoView;
import app.webview2.WebPageLayout;
import app.webview2.WebPageView;

public class AppModule {
    InfoFragment host;

    public AppModule(InfoFragment host) {
        this.host = host;
    }

    InfoView getHost() {
        return host;
    }

    Context getContext() {
        return host.getContext();
    }

    WebPageView provideWebPageView(WebPageLayout webPageLayout) {
        return webPageLayout;
    }
}
