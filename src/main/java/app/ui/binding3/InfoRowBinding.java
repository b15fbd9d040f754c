/*
 * Wraps an already inflated row whose root is a LinearLayoutCompat, looking up its text and icon
 * children once so callers read them as fields instead of searching the tree. There is no inflate
 * method, so the view must be created elsewhere and passed to bind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.salesforce.marketingcloud.R;

public final class InfoRowBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayoutCompat root;

    public final TextView infoText;

    public final ImageView infoIcon;

    private InfoRowBinding(
            LinearLayoutCompat root,
            TextView infoText,
            ImageView infoIcon) {
        this.root = root;
        this.infoText = infoText;
        this.infoIcon = infoIcon;
    }

    /**
     * Looks up the text child first, then the icon, and stops at the first one that is absent; the
     * two ids come from differently qualified R classes. On success the root is cast to
     * LinearLayoutCompat, so a root of another type throws ClassCastException.
     */
    public static InfoRowBinding bind(View view) {
        int id;

        missingId:
        {
            id = R.id.info;
            TextView infoText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (infoText == null) {
                break missingId;
            }

            id = com.southwesttrains.journeyplanner.R.id.info_icon;
            ImageView infoIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (infoIcon == null) {
                break missingId;
            }

            return new InfoRowBinding((LinearLayoutCompat) view, infoText, infoIcon);
        }

        // id still holds the lookup that failed, so if the text exists but the icon does not, the
        // message names the icon's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LinearLayoutCompat getRoot() {
        return root;
    }
}
