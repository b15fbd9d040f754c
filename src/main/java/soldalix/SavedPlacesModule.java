/*
 * Holds the SavedPlacesActivity and turns it and a few collaborators into the types the saved
 * places screen asks for. The activity is exposed both as an Activity and as a SavedPlaceView, so
 * SavedPlacesActivity must implement SavedPlaceView. The two bind methods return their argument
 * unchanged, only widening an implementation to its interface.
 */
package soldalix;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.main.tabs.plan.savedplaces.controller.SavedPlacesActivity;

import analytics.quickplan.QuickPlanTracker;
import analytics.quickplan.QuickPlanTrackerImpl;

import app.places.SavedPlaceView;

import savedplaces.SavedPlacesCategoryAdapter;
import savedplaces.SavedPlacesPresenter;
import savedplaces.SavedPlacesView;

public class SavedPlacesModule {
    SavedPlacesActivity activity;

    public SavedPlacesModule(SavedPlacesActivity activity) {
        this.activity = activity;
    }

    Activity provideActivity() {
        return activity;
    }

    SavedPlaceView provideView() {
        return activity;
    }

    SavedPlacesCategoryAdapter provideInteractor() {
        return new SavedPlacesCategoryAdapter();
    }

    RecyclerView.LayoutManager provideLayoutManager() {
        // Four spans, vertical scrolling and reverseLayout false, so items fill rows of four from
        // the top.
        return new GridLayoutManager(activity,4 , GridLayoutManager.VERTICAL,false);
    }

    SavedPlacesView bindPresenter(SavedPlacesPresenter savedPlacesPresenter) {
        return savedPlacesPresenter;
    }

    QuickPlanTracker bindRouter(QuickPlanTrackerImpl router) {
        return router;
    }
}
