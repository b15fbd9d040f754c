/*
 * Builds the time picker's dependencies from one TimePickerDialog host. The host supplies its
 * activity as the Context and itself as the callbacks. The router and presenter are passed back
 * unchanged, each returned as its interface type.
 */
package app.datepicker;

import android.content.Context;

import app.timepicker.TimePickerCallbacks;
import app.timepicker.TimePickerDialog;
import timepicker.DateTimePickerRouter;
import timepicker.TimePickerAnalytics;
import app.timepicker2.TimePickerPresentation;
import app.timepicker2.TimePickerPresenter;

public class ActivityModule {

    private TimePickerDialog host;

    public ActivityModule(TimePickerDialog host) {
        this.host = host;
    }

    Context getContext() {

        // ContextFactory throws if this returns null, so the host must be attached to an activity
        // when the Context is requested.
        return host.getActivity();
    }

    TimePickerAnalytics provideNavigator(DateTimePickerRouter navigator){
        return navigator;
    }

    TimePickerCallbacks provideScreen(){
        return host;
    }

    TimePickerPresentation provideController(TimePickerPresenter controller){
        return controller;
    }
}
