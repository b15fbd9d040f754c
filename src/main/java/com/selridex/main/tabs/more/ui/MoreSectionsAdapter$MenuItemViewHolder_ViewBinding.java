/*
 * Fills a menu row holder's icon and title fields from the row layout, and clears them on unbind,
 * which can run only once. The ids come from butterknife.R, the same resource class the holder's
 * BindView annotations name.
 */
package com.selridex.main.tabs.more.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreSectionsAdapter$MenuItemViewHolder_ViewBinding implements Unbinder {
    private MoreSectionsAdapter.MenuItemViewHolder target;

    public MoreSectionsAdapter$MenuItemViewHolder_ViewBinding(MoreSectionsAdapter.MenuItemViewHolder target, View source) {
        this.target = target;

        // Looking the view up with a type means the row layout must hold an ImageView at icon and
        // a TextView at title, or construction throws.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        MoreSectionsAdapter.MenuItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before the fields, so a second unbind fails at the null
        // check.
        this.target = null;

        target.icon = null;
        target.title = null;
    }
}
