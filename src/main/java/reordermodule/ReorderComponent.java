package reordermodule;

import com.selridex.reorder.controller.BaseReorderActivity;
import com.selridex.reorder.controller.ReorderActivityInjector;

import app.di11.AppComponent;

/**
 * Fills a reorder screen (saved places or saved stops) with its list view and storage.
 */
public interface ReorderComponent {
    void inject(BaseReorderActivity activity);

    /**
     * Built over the app component's base-screen fields and storage, as the saved place editor's
     * is (app.searchlocations.di.LocationPickerComponents).
     */
    static ReorderComponent create(AppComponent appComponent, ReorderModule module) {
        return activity -> {
            appComponent.injectBaseScreen(activity);
            ReorderActivityInjector.setPresenter(activity, module.providePresentation());
            ReorderActivityInjector.setPreferencesManager(activity, appComponent.preferencesManager());
            ReorderActivityInjector.setSecureStorageManager(activity, appComponent.secureStorageManager());
        };
    }
}
