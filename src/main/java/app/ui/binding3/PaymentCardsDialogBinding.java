/*
 * Binds the payment-card dialog layout. inflate builds the view tree, and bind then finds the
 * list, the progress overlay and the title header and stores them in final fields. The overlay
 * child is wrapped in its own FrameLayoutBinding, so this binding holds a nested binding rather
 * than the raw view. A missing child stops binding with a NullPointerException that names that
 * child's resource.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FrameLayoutBinding;

import com.selridex.gallania.headers.SubHeaderSingleLineSurface;
import com.southwesttrains.journeyplanner.R;

public final class PaymentCardsDialogBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;

    public final RecyclerView paymentCardList;

    public final FrameLayoutBinding progressOverlay;

    public final SubHeaderSingleLineSurface titleLabel;

    private PaymentCardsDialogBinding(
            ConstraintLayout root,
            RecyclerView paymentCardList,
            FrameLayoutBinding progressOverlay,
            SubHeaderSingleLineSurface titleLabel) {
        this.root = root;
        this.paymentCardList = paymentCardList;
        this.progressOverlay = progressOverlay;
        this.titleLabel = titleLabel;
    }

    public static PaymentCardsDialogBinding bind(View view) {
        int id;

        missingId:
        {
            id = R.id.paymentCardList;
            RecyclerView paymentCardList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (paymentCardList == null) {
                break missingId;
            }

            id = R.id.progressOverlay;
            // Fetched as a plain View because it is handed to FrameLayoutBinding.bind rather than
            // cast here.
            View viewProgressOverlay = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (viewProgressOverlay == null) {
                break missingId;
            }

            // This runs before titleLabel is checked, so a layout that lacks the title still
            // builds the nested binding and then throws.
            FrameLayoutBinding progressOverlay = FrameLayoutBinding.bind(viewProgressOverlay);

            id = R.id.titleLabel;
            SubHeaderSingleLineSurface titleLabel = (SubHeaderSingleLineSurface) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (titleLabel == null) {
                break missingId;
            }

            return new PaymentCardsDialogBinding((ConstraintLayout) view, paymentCardList, progressOverlay, titleLabel);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PaymentCardsDialogBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout parameters while still
        // returning the inflated root, which bind needs. parent must be non-null when
        // attachToParent is true, or addView throws.
        View view = inflater.inflate(R.layout.fragment_payment_cards_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
