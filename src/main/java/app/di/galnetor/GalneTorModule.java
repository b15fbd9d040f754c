/*
 * Binds GalneTor dependencies from the GalneTorActivity given at construction. The activity serves
 * as both the Context and the ActionCallback, a GalneTorAdapter is built fresh, and a
 * GalneTorPresenter is exposed as the GalneTorView.
 */
package app.di.galnetor;

import android.content.Context;

import callbacks.ActionCallback;
import app.galnetor.GalneTorAdapter;
import app.tickets.galnetor.GalneTorPresenter;
import app.tickets.galnetor.GalneTorView;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity;

public class GalneTorModule
{

    private GalneTorActivity activity;

    public GalneTorModule( GalneTorActivity activity )
    {
        this.activity = activity;
    }

    Context provideContext()
    {
        return activity;
    }

    /**
     * Nothing is cached, so each call constructs another adapter.
     */
    GalneTorAdapter provideRouter()
    {
        return new GalneTorAdapter();
    }

    ActionCallback provideView()
    {
        return activity;
    }

    GalneTorView providePresenter( GalneTorPresenter presenter )
    {
        return presenter;
    }
}
