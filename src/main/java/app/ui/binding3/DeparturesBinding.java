/*
 * Holds the views of the departures fragment layout: a RelativeLayout root with a toolbar, a
 * search icon, a footer image, an instruction text, a ViewSwitcher for content and a RecyclerView
 * list. inflate builds the tree, and bind resolves the six children one after another. Callers get
 * either a complete binding or a NullPointerException that names the first missing child.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class DeparturesBinding implements ViewBinding {
    public final TextView checkTimesText;
    public final ViewSwitcher contentSwitcher;
    public final RecyclerView departuresList;
    public final ImageView footerImage;
    private final RelativeLayout root;
    public final ImageView searchIcon;
    public final Toolbar toolbar;

    private DeparturesBinding(RelativeLayout root2, TextView checkTimesText2, ViewSwitcher contentSwitcher2, ImageView footerImage2, RecyclerView departuresList2, ImageView searchIcon2, Toolbar toolbar2) {
        this.root = root2;
        this.checkTimesText = checkTimesText2;
        this.contentSwitcher = contentSwitcher2;
        this.footerImage = footerImage2;
        this.departuresList = departuresList2;
        this.searchIcon = searchIcon2;
        this.toolbar = toolbar2;
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates against the parent without attaching, then adds the root itself when attachToParent
     * is true; a null parent is only valid with false.
     */
    public static DeparturesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.fragment_departures, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static DeparturesBinding bind(View rootView) {
        // Carries the resource ID reported in the exception. Each nested check stores its own ID
        // before falling through, so only the first gap is named: with the text, switcher and
        // footer image present but no R.id.recentDepartureBoardsList, i ends as id4.
        int i;
        int id = R.id.checkDepartureArrivalsTimesText;
        // Field names differ from the layout IDs: checkTimesText reads
        // R.id.checkDepartureArrivalsTimesText, contentSwitcher reads R.id.contentViewSwitcher and
        // departuresList reads R.id.recentDepartureBoardsList.
        TextView checkTimesText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.checkDepartureArrivalsTimesText);
        if (checkTimesText2 != null) {
            int id2 = R.id.contentViewSwitcher;
            ViewSwitcher contentSwitcher2 = (ViewSwitcher) ViewBindings.findChildViewById(rootView, R.id.contentViewSwitcher);
            if (contentSwitcher2 != null) {
                int id3 = R.id.footerImage;
                ImageView footerImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.footerImage);
                if (footerImage2 != null) {
                    int id4 = R.id.recentDepartureBoardsList;
                    RecyclerView departuresList2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recentDepartureBoardsList);
                    if (departuresList2 != null) {
                        int id5 = R.id.searchIcon;
                        ImageView searchIcon2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.searchIcon);
                        if (searchIcon2 != null) {
                            int id6 = R.id.toolbar;
                            Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                            if (toolbar2 != null) {
                                // The constructor takes footerImage before departuresList, unlike
                                // the field declaration order, so arguments must be matched
                                // against the constructor's parameter list when editing.
                                return new DeparturesBinding((RelativeLayout) rootView, checkTimesText2, contentSwitcher2, footerImage2, departuresList2, searchIcon2, toolbar2);
                            }
                            i = id6;
                        } else {
                            i = id5;
                        }
                    } else {
                        i = id4;
                    }
                } else {
                    i = id3;
                }
            } else {
                i = id2;
            }
        } else {
            i = id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
