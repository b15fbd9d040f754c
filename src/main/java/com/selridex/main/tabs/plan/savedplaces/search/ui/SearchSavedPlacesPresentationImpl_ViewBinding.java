/*
 * Wires the powered-by view into SearchSavedPlacesPresentationImpl on top of the base binding, and
 * on unbind clears it before handing over to the base unbind.
 */
package com.selridex.main.tabs.plan.savedplaces.search.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.selridex.app.presentation.SearchBasePresentationImpl_ViewBinding;
import com.southwesttrains.journeyplanner.R;

/**
 * Binding for views for SearchSavedPlacesPresentationImpl
 */
public class SearchSavedPlacesPresentationImpl_ViewBinding extends SearchBasePresentationImpl_ViewBinding {

    private SearchSavedPlacesPresentationImpl target5;

    public SearchSavedPlacesPresentationImpl_ViewBinding(SearchSavedPlacesPresentationImpl target, View source) {
        super(target, source);
        this.target5 = target;
        // findRequiredView fails if the layout has no poweredByView, so the layout must include
        // it.
        target.mPoweredByView = Utils.findRequiredView(source, R.id.poweredByView, "field 'mPoweredByView'");
    }

    @Override
    public void unbind() {
        SearchSavedPlacesPresentationImpl target = this.target5;
        // A second unbind throws, because target5 is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target5 = null;

        target.mPoweredByView = null;

        super.unbind();
    }
}
