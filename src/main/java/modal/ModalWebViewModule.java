/*
 * Dagger module for the modal web view screen, which holds its ModalWebViewActivity in the context
 * field inherited from ContextHolder. Some methods expose that activity directly or by a cast. The
 * bind methods return their argument unchanged, so an implementation can be injected under an
 * interface. The network chain runs from an OkHttpClient to a Retrofit.Builder to a FaultService.
 * That service, together with the activity's ContentResolver, forms a MediaStoreFileResolver
 * repository.
 */
package modal;

import android.app.Activity;
import android.content.ContentResolver;

import com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import app.di11.ContextHolder;

import app.fault.FaultPresenter;
import app.fault.FaultRepository;
import app.fault.FaultService;
import app.fault.FilePresenter;
import app.fault.MediaStoreFileResolver;
import app.fault.UploadView;

import app.lorvalin.LorvaLinListener;
import app.lorvalin.LorvaLinListenerImpl;

import app.wallet2.CardDetailsPresenter;
import app.wallet2.CardDetailsView;

import app.calrenia.nav.CalreNiaComponent;

import app.permissions.ActivityPermissionHandler;
import app.permissions.PermissionFlow;

import webapp.WebAppView;
import webapp.WebAppWebView;

import app.toolbar.ToolbarView;

public class ModalWebViewModule extends ContextHolder {

    public ModalWebViewModule(ModalWebViewActivity context) {
        super(context);
    }

    Activity provideActivity() {
        return context;
    }

    ContentResolver provideContentResolver() {
        // Reads the resolver from the held activity each time it is called.
        return context.getContentResolver();
    }

    /**
     * The cast fails with a ClassCastException unless the activity passed to the constructor
     * implements UploadView.
     */
    UploadView provideInfoActivity() {
        return (UploadView) context;
    }

    /**
     * Returns the delegate itself, so the WebAppView and ToolbarView bindings refer to the same
     * object.
     */
    protected ToolbarView bindViewFactory(WebAppView delegate) {
        return delegate;
    }

    FilePresenter bindInfoRouter(FaultPresenter router) {
        return router;
    }

    LorvaLinListener bindAnalyticsTracker(LorvaLinListenerImpl listener) {
        return listener;
    }

    CardDetailsView bindTrackingDelegate(CardDetailsPresenter listener) {
        return listener;
    }

    WebAppView bindMapDelegate(WebAppWebView delegate) {
        return delegate;
    }

    protected PermissionFlow bindNavigator(ActivityPermissionHandler handler) {
        return handler;
    }

    /**
     * Creates a new MediaStoreFileResolver on each call; nothing here caches the repository.
     */
    FaultRepository provideInfoRepository(
            FaultService apiService, ContentResolver resolver) {
        return new MediaStoreFileResolver(apiService, resolver);
    }

    FaultService provideApiService(Retrofit.Builder builder) {
        // Builds a new Retrofit from the given builder on each call and asks it for a FaultService
        // implementation.
        return builder.build().create(FaultService.class);
    }

    /**
     * Each call returns a new builder aimed at the base URL setting, using the given HTTP client and
     * the project's converter and call adapter factories.
     */
    Retrofit.Builder provideRetrofitBuilder(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(environment.AppModule.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /**
     * The cast fails at runtime unless the activity implements CalreNiaComponent.
     */
    CalreNiaComponent provideModalHost() {
        return (CalreNiaComponent) context;
    }
}
