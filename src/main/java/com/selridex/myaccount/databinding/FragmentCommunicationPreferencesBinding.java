/*
 * Binds the communication-preferences layout: a WebView, a button and a progress bar, each found
 * by id under a LinearLayout root. inflate and bind both reach the private constructor, so every
 * field is set once and is non-null afterward.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.southwesttrains.journeyplanner.R;

/**
 * The views of fragment_communication_preferences.xml (the communication preferences screen), as
 * view binding would generate them.
 */
public final class FragmentCommunicationPreferencesBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final WebView webView;
    public final Button button;
    public final ProgressBar progress;

    private FragmentCommunicationPreferencesBinding(View root) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout. Each
        // requireViewById throws IllegalArgumentException if its id is missing below the root, so
        // the first missing id stops construction.
        rootView = (LinearLayout) root;
        webView = root.requireViewById(R.id.webView);
        button = root.requireViewById(R.id.button);
        progress = root.requireViewById(R.id.progress);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCommunicationPreferencesBinding bind(View rootView) {
        return new FragmentCommunicationPreferencesBinding(rootView);
    }

    public static FragmentCommunicationPreferencesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_communication_preferences, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
