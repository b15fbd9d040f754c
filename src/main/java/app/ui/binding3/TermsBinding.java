/*
 * Binds a terms block under a LinearLayoutCompat root. It holds a button, an inner container and
 * five text views for content, name, online, phone and purchase details. Only bind is offered, so
 * the caller supplies a view that is already inflated and receives all seven children as final
 * fields. Lookups run in declaration order and stop at the first missing child.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.southwesttrains.journeyplanner.R;

public final class TermsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Has the same LinearLayoutCompat type as termsContainer, but this root is the view passed to
     * bind, while termsContainer is a separate child found by id.
     */
    private final LinearLayoutCompat root;

    public final ImageButton termsButton;

    public final LinearLayoutCompat termsContainer;

    public final TextView termsContent;

    public final TextView termsName;

    public final TextView termsOnline;

    public final TextView termsPhone;

    public final TextView termsPurchased;

    private TermsBinding(
            LinearLayoutCompat root,
            ImageButton termsButton,
            LinearLayoutCompat termsContainer,
            TextView termsContent,
            TextView termsName,
            TextView termsOnline,
            TextView termsPhone,
            TextView termsPurchased) {
        this.root = root;
        this.termsButton = termsButton;
        this.termsContainer = termsContainer;
        this.termsContent = termsContent;
        this.termsName = termsName;
        this.termsOnline = termsOnline;
        this.termsPhone = termsPhone;
        this.termsPurchased = termsPurchased;
    }

    /**
     * Each step sets id before searching, so a failure leaves the missing child's id behind. With
     * seven children, a missing termsPurchased is detected only after the six earlier lookups have
     * all succeeded. The root cast happens last, inside the constructor call.
     */
    public static TermsBinding bind(View view) {
        int id;

        missingId:
        {
            id = R.id.termsButton;
            ImageButton termsButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (termsButton == null) {
                break missingId;
            }

            id = R.id.termsContainer;
            // This cast requires the androidx LinearLayoutCompat; a platform LinearLayout with
            // this id throws ClassCastException.
            LinearLayoutCompat termsContainer = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (termsContainer == null) {
                break missingId;
            }

            id = R.id.termsContent;
            TextView termsContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (termsContent == null) {
                break missingId;
            }

            id = R.id.termsName;
            TextView termsName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (termsName == null) {
                break missingId;
            }

            id = R.id.termsOnline;
            TextView termsOnline = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (termsOnline == null) {
                break missingId;
            }

            id = R.id.termsPhone;
            TextView termsPhone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (termsPhone == null) {
                break missingId;
            }

            id = R.id.termsPurchased;
            TextView termsPurchased = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (termsPurchased == null) {
                break missingId;
            }

            return new TermsBinding(
                    (LinearLayoutCompat) view,
                    termsButton,
                    termsContainer,
                    termsContent,
                    termsName,
                    termsOnline,
                    termsPhone,
                    termsPurchased
            );
        }

        // Turns the numeric id into its resource name, so the exception text identifies which
        // child the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
