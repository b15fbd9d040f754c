/*
 * Binds the place search presentation's powered-by view after the base search presentation's
 * bindings. On unbind, this field is cleared first and then the base bindings are cleared.
 */
package com.selridex.main.tabs.plan.searchplaces.ui;

import android.view.View;

import butterknife.internal.Utils;

import com.selridex.app.presentation.SearchBasePresentationImpl_ViewBinding;
import com.southwesttrains.journeyplanner.R;

public class SearchPlacesPresentationImpl_ViewBinding extends SearchBasePresentationImpl_ViewBinding {
    private SearchPlacesPresentationImpl target;

    public SearchPlacesPresentationImpl_ViewBinding(SearchPlacesPresentationImpl searchPlacesPresentationImpl, View view) {
        super(searchPlacesPresentationImpl, view);
        this.target = searchPlacesPresentationImpl;
        // The lookup fails when the view lacks poweredByView; the show methods use the field
        // without checking it.
        searchPlacesPresentationImpl.mPoweredByView = Utils.findRequiredView(view, R.id.poweredByView, "field 'mPoweredByView'");
    }

    @Override
    public void unbind() {
        SearchPlacesPresentationImpl searchPlacesPresentationImpl = this.target;
        if (searchPlacesPresentationImpl != null) {
            this.target = null;
            searchPlacesPresentationImpl.mPoweredByView = null;
            // Runs only after this class's own field and target are cleared.
            super.unbind();
            return;
        }
        // Thrown when unbind is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
