/*
 * Holds typed references to the change-password layout's toolbar, content frame, save button and
 * progress bar, looked up once when the binding is built. Callers either inflate the layout
 * through inflate or wrap an existing root through bind. Both paths end in the private
 * constructor, which fails at once if the root is not a LinearLayout or if any of the four ids is
 * absent.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.southwesttrains.journeyplanner.R;

/**
 * The views of fragment_change_password.xml (the change password screen), as view binding would
 * generate them.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final FrameLayout viewContent;
    public final Button saveButton;
    public final ProgressBar progress;

    private FragmentChangePasswordBinding(View root) {
        rootView = (LinearLayout) root;
        toolbar = root.requireViewById(R.id.toolbar);
        viewContent = root.requireViewById(R.id.view_content);
        saveButton = root.requireViewById(R.id.saveButton);
        progress = root.requireViewById(R.id.progress);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentChangePasswordBinding bind(View rootView) {
        return new FragmentChangePasswordBinding(rootView);
    }

    public static FragmentChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_change_password, parent, attachToParent);
        // When attached, LayoutInflater returns the parent rather than the new view, so the
        // freshly added view is taken as the parent's last child; this path needs a non-null
        // parent.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
