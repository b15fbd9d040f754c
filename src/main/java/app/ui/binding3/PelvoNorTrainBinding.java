/*
 * Binds the view_calling_points_train layout, which is inflated straight into a caller-supplied
 * parent, and exposes its external_circle image. The root held here is a plain View rather than a
 * specific layout type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

import java.util.Objects;

public final class PelvoNorTrainBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView externalCircle;

    private PelvoNorTrainBinding(@NonNull View rootView, @NonNull ImageView externalCircle) {
        this.rootView = rootView;
        this.externalCircle = externalCircle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the inflated views to parent, so bind runs on parent and
     * getRoot returns that parent, not a new view. parent is checked first and must be non-null,
     * or a NullPointerException is thrown.
     */
    public static PelvoNorTrainBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_calling_points_train, parent);
        return bind(parent);
    }

    public static PelvoNorTrainBinding bind(@NonNull View rootView) {
        ImageView externalCircle = ViewBindings.findChildViewById(rootView, R.id.external_circle);
        if (externalCircle == null) {
            String missingId = rootView.getResources().getResourceName(R.id.external_circle);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PelvoNorTrainBinding(rootView, externalCircle);
    }
}
