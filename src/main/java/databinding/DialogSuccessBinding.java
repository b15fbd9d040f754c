/*
 * Wraps the success dialog's LinearLayout root and its title and message text views. inflate hands
 * the new view to bind, and the constructor fetches both views at once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.southwesttrains.journeyplanner.R;

/** The views of dialog_success.xml (a title and a message), as view binding would generate them. */
public final class DialogSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView message;

    private DialogSuccessBinding(View root) {
        rootView = (LinearLayout) root;
        // requireViewById throws IllegalArgumentException when no view has the id, so a binding
        // that has been built always holds both views.
        title = root.requireViewById(R.id.title);
        message = root.requireViewById(R.id.message);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSuccessBinding bind(View rootView) {
        return new DialogSuccessBinding(rootView);
    }

    public static DialogSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_success, parent, attachToParent);
        // When attaching, inflate returns parent rather than the new view, so the new view is
        // taken as parent's last child.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
