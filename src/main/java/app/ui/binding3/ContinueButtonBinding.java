/*
 * Binds a continue button layout. Its ConstraintLayout root also serves as the container field and
 * holds an inner ConstraintLayout button, an action label and a logged-in state label. There is no
 * inflate method: bind receives an existing root, resolves the three children in order and throws
 * a NullPointerException naming the first missing one.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ContinueButtonBinding implements ViewBinding {
    public final TextView btnActionText;
    public final ConstraintLayout container;
    public final ConstraintLayout continueButton;
    public final TextView loggedInState;
    private final ConstraintLayout root;

    private ContinueButtonBinding(ConstraintLayout root2, ConstraintLayout container2, TextView btnActionText2, ConstraintLayout continueButton2, TextView loggedInState2) {
        this.root = root2;
        this.container = container2;
        this.btnActionText = btnActionText2;
        this.continueButton = continueButton2;
        this.loggedInState = loggedInState2;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ContinueButtonBinding bind(View rootView) {
        int i;
        // The root is cast before any lookup, so a root of another type fails with
        // ClassCastException even when every child is present.
        ConstraintLayout container2 = (ConstraintLayout) rootView;
        int id = R.id.btnActionText;
        TextView btnActionText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnActionText);
        if (btnActionText2 != null) {
            int id2 = R.id.continueButton;
            ConstraintLayout continueButton2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.continueButton);
            if (continueButton2 != null) {
                int id3 = R.id.loggedInState;
                TextView loggedInState2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.loggedInState);
                if (loggedInState2 != null) {
                    // container2 is passed twice, so getRoot() and the container field refer to
                    // the same view.
                    return new ContinueButtonBinding(container2, container2, btnActionText2, continueButton2, loggedInState2);
                }
                i = id3;
            } else {
                i = id2;
            }
        } else {
            i = id;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
