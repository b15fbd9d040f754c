/*
 * Binds the location search presentation's powered-by view on top of the bindings of the base
 * search presentation. The base fields are bound first, then this class's field. On unbind, this
 * class's field is cleared before the base fields.
 */
package com.selridex.main.tabs.plan.searchlocations.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.selridex.app.presentation.SearchBasePresentationImpl_ViewBinding;
import com.southwesttrains.journeyplanner.R;

public class SearchLocationsPresentationImpl_ViewBinding extends SearchBasePresentationImpl_ViewBinding {
    private SearchLocationsPresentationImpl target;

    public SearchLocationsPresentationImpl_ViewBinding(SearchLocationsPresentationImpl searchLocationsPresentationImpl, View view) {
        super(searchLocationsPresentationImpl, view);
        this.target = searchLocationsPresentationImpl;
        // The lookup fails if the screen's view has no poweredByView, because the show methods set
        // its visibility without a null check.
        searchLocationsPresentationImpl.mPoweredByView = Utils.findRequiredView(view, R.id.poweredByView, "field 'mPoweredByView'");
    }

    @Override
    public void unbind() {
        SearchLocationsPresentationImpl searchLocationsPresentationImpl = this.target;
        if (searchLocationsPresentationImpl != null) {
            this.target = null;
            searchLocationsPresentationImpl.mPoweredByView = null;
            // This class's own field is cleared first, and then the base binding clears the fields
            // it bound.
            super.unbind();
            return;
        }
        // Reached when unbind is called again after the target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
