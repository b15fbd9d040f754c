/*
 * Binds the settings presentation's toolbar field from the screen's view and clears it again on
 * unbind. A second unbind throws.
 */
package com.selridex.main.tabs.settings.ui;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class SettingsPresentationImpl_ViewBinding implements Unbinder {
    private SettingsPresentationImpl target;

    public SettingsPresentationImpl_ViewBinding(SettingsPresentationImpl settingsPresentationImpl, View view) {
        this.target = settingsPresentationImpl;
        // The lookup fails if the view has no toolbar id or the view is not a Toolbar. init
        // depends on this field when it installs the action bar.
        settingsPresentationImpl.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SettingsPresentationImpl settingsPresentationImpl = this.target;
        if (settingsPresentationImpl != null) {
            this.target = null;
            settingsPresentationImpl.mToolbar = null;
            return;
        }
        // Thrown on a repeated unbind, after the first call has cleared the target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
