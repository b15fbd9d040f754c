/*
 * Binds the sign-in layout: a title, email and password fields each inside its own
 * TextInputLayout, sign-in, forgot-password and register buttons, and a progress bar. The views
 * are looked up once in the private constructor, which is reached through bind for an existing
 * root or through inflate for a new one. They are kept in final fields so callers reach them
 * without further lookups.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.southwesttrains.journeyplanner.R;

/**
 * The views of fragment_login.xml (the sign-in form), as view binding would generate them.
 */
public final class FragmentLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView loginTitle;
    public final TextInputLayout firstLayout;
    public final TextInputEditText emailEditText;
    public final TextInputLayout secondLayout;
    public final TextInputEditText passwordEditText;
    public final Button signInButton;
    public final Button forgotPasswordButton;
    public final Button registerButton;
    public final ProgressBar progress;

    /**
     * requireViewById searches the root and all its descendants, so the edit texts are found
     * whether or not they sit inside their text input layouts. Any missing id throws instead of
     * leaving a null field.
     */
    private FragmentLoginBinding(View root) {
        rootView = (LinearLayout) root;
        loginTitle = root.requireViewById(R.id.loginTitle);
        firstLayout = root.requireViewById(R.id.firstLayout);
        emailEditText = root.requireViewById(R.id.emailEditText);
        secondLayout = root.requireViewById(R.id.secondLayout);
        passwordEditText = root.requireViewById(R.id.passwordEditText);
        signInButton = root.requireViewById(R.id.signInButton);
        forgotPasswordButton = root.requireViewById(R.id.forgotPasswordButton);
        registerButton = root.requireViewById(R.id.registerButton);
        progress = root.requireViewById(R.id.progress);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLoginBinding bind(View rootView) {
        return new FragmentLoginBinding(rootView);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, attachToParent);
        // Picks the last child of parent when attached, since inflate then returns the parent
        // itself.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }
}
