/*
 * Binds the Nectar card layout: a toolbar, a TextInputLayout wrapping a PrefixSuffixEditText,
 * add-card and skip buttons, and a progress bar. A binding is made either by inflating the layout
 * through inflate or by wrapping an existing root through bind. Both paths resolve all six views
 * in the private constructor.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.selridex.myaccount.nectar.mvp.PrefixSuffixEditText;
import com.southwesttrains.journeyplanner.R;

/**
 * The views of fragment_nectar.xml (the Nectar card screen), as view binding would generate them.
 */
public final class FragmentNectarBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextInputLayout inputLayout;
    /**
     * Typed as PrefixSuffixEditText, so the view with id editText must be that class or a
     * subclass, or construction throws ClassCastException.
     */
    public final PrefixSuffixEditText editText;
    public final Button addCardButton;
    public final Button skipButton;
    public final ProgressBar progress;

    private FragmentNectarBinding(View root) {
        rootView = (LinearLayout) root;
        toolbar = root.requireViewById(R.id.toolbar);
        inputLayout = root.requireViewById(R.id.inputLayout);
        editText = root.requireViewById(R.id.editText);
        addCardButton = root.requireViewById(R.id.addCardButton);
        skipButton = root.requireViewById(R.id.skipButton);
        progress = root.requireViewById(R.id.progress);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNectarBinding bind(View rootView) {
        return new FragmentNectarBinding(rootView);
    }

    /**
     * With attachToParent false, the parent only supplies layout parameters and the inflated view
     * is bound directly.
     */
    public static FragmentNectarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_nectar, parent, attachToParent);
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
