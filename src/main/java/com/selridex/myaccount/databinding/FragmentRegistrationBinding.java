/*
 * Binds the registration form: a FrameLayout root holding a scroll view of input fields, each
 * TextInputEditText with its TextInputLayout, a terms checkbox and links, a register button, and a
 * status flipper. Three blocks are wrapped in nested holder classes, whose own children are looked
 * up inside each block's LinearLayout root rather than across the whole form. bind and inflate
 * both reach the private constructor. It resolves every top-level view first and then builds the
 * three holders, so a missing id anywhere makes the whole binding fail.
 */
package com.selridex.myaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.southwesttrains.journeyplanner.R;

/**
 * The views of fragment_registration.xml (the registration form), as view binding would generate
 * them; the nectar card, retry and message blocks as their own bindings.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
    /**
     * The root is a FrameLayout, so the constructor casts to that type and getRoot returns it; a
     * layout with another root class throws ClassCastException.
     */
    private final FrameLayout rootView;
    public final View topAnchorView;
    public final ScrollView scrollView;
    public final LinearLayout fieldsContainer;
    public final LinearLayout detailsSection;
    public final TextInputLayout titleInputLayout;
    /**
     * Declared as a plain TextView, so any TextView subclass under this id in the layout satisfies
     * the cast.
     */
    public final TextView titleDropdown;
    public final TextInputLayout firstNameInputLayout;
    public final TextInputEditText firstNameEditText;
    public final TextInputLayout lastNameInputLayout;
    public final TextInputEditText lastNameEditText;
    public final TextInputLayout emailInputLayout;
    public final TextInputEditText emailEditText;
    public final TextInputLayout confirmEmailInputLayout;
    public final TextInputEditText confirmEmailEditText;
    public final TextInputLayout mobileNumberInputLayout;
    public final TextInputEditText mobileNumberEditText;
    public final LinearLayout phoneNumberFormatRules;
    public final TextView phoneNumberFormatRule1;
    public final TextView phoneNumberFormatRule2;
    public final TextInputLayout monthYearInputLayout;
    public final TextInputEditText monthYearEditText;
    public final TextView nectarCardMessageTextView;
    public final LinearLayout passwordValidationContainer;
    public final CheckBox termsAndConditionsCheckBox;
    public final TextView termsAndConditionsLink;
    public final TextView termsAndConditionsErrorTextView;
    public final TextView privacyPolicyLink;
    public final Button registerButton;
    /**
     * Only the flipper itself is looked up here; the binding never chooses which of its children
     * is showing.
     */
    public final ViewFlipper statusFlipper;
    public final LinearLayout quaneTixLayout;
    public final ProgressBar progressView;
    /**
     * The three holders are plain classes, not ViewBinding implementations, so they have no
     * getRoot; each exposes its block's root as a public field instead.
     */
    public final NestedNectarCard nestedNectarCard;
    public final RetryLayout retryLayout;
    public final MessageLayout messageLayout;

    private FragmentRegistrationBinding(View root) {
        rootView = (FrameLayout) root;
        topAnchorView = root.requireViewById(R.id.topAnchorView);
        scrollView = root.requireViewById(R.id.scrollView);
        fieldsContainer = root.requireViewById(R.id.fieldsContainer);
        detailsSection = root.requireViewById(R.id.detailsSection);
        titleInputLayout = root.requireViewById(R.id.titleInputLayout);
        titleDropdown = root.requireViewById(R.id.titleDropdown);
        firstNameInputLayout = root.requireViewById(R.id.firstNameInputLayout);
        firstNameEditText = root.requireViewById(R.id.firstNameEditText);
        lastNameInputLayout = root.requireViewById(R.id.lastNameInputLayout);
        lastNameEditText = root.requireViewById(R.id.lastNameEditText);
        emailInputLayout = root.requireViewById(R.id.emailInputLayout);
        emailEditText = root.requireViewById(R.id.emailEditText);
        confirmEmailInputLayout = root.requireViewById(R.id.confirmEmailInputLayout);
        confirmEmailEditText = root.requireViewById(R.id.confirmEmailEditText);
        mobileNumberInputLayout = root.requireViewById(R.id.mobileNumberInputLayout);
        mobileNumberEditText = root.requireViewById(R.id.mobileNumberEditText);
        phoneNumberFormatRules = root.requireViewById(R.id.phoneNumberFormatRules);
        phoneNumberFormatRule1 = root.requireViewById(R.id.phoneNumberFormatRule1);
        phoneNumberFormatRule2 = root.requireViewById(R.id.phoneNumberFormatRule2);
        monthYearInputLayout = root.requireViewById(R.id.monthYearInputLayout);
        monthYearEditText = root.requireViewById(R.id.monthYearEditText);
        nectarCardMessageTextView = root.requireViewById(R.id.nectarCardMessageTextView);
        passwordValidationContainer = root.requireViewById(R.id.passwordValidationContainer);
        termsAndConditionsCheckBox = root.requireViewById(R.id.termsAndConditionsCheckBox);
        termsAndConditionsLink = root.requireViewById(R.id.termsAndConditionsLink);
        termsAndConditionsErrorTextView = root.requireViewById(R.id.termsAndConditionsErrorTextView);
        privacyPolicyLink = root.requireViewById(R.id.privacyPolicyLink);
        registerButton = root.requireViewById(R.id.registerButton);
        statusFlipper = root.requireViewById(R.id.statusFlipper);
        quaneTixLayout = root.requireViewById(R.id.quaneTixLayout);
        progressView = root.requireViewById(R.id.progressView);
        // The holders are built last, after every flat field. Each holder constructor takes a
        // LinearLayout, so requireViewById's result is cast to that type and each block's root
        // must be a LinearLayout.
        nestedNectarCard = new NestedNectarCard(root.requireViewById(R.id.nestedNectarCard));
        retryLayout = new RetryLayout(root.requireViewById(R.id.retryLayout));
        messageLayout = new MessageLayout(root.requireViewById(R.id.messageLayout));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentRegistrationBinding bind(View rootView) {
        return new FragmentRegistrationBinding(rootView);
    }

    public static FragmentRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_registration, parent, attachToParent);
        // An attached layout is found as the parent's last child, because inflate returned the
        // parent rather than the new view.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : root);
    }

    /** The Nectar card number block. */
    public static final class NestedNectarCard {
        /**
         * Set to the view found under R.id.nestedNectarCard, so changing this root's visibility
         * affects the whole card block at once.
         */
        public final LinearLayout root;
        public final TextView nestedNectarPrefixTextView;
        public final TextInputLayout nestedNectarInputLayout;
        public final TextInputEditText nestedNectarEditText;

        /**
         * Searches start at the block's root, so these ids must lie inside the nestedNectarCard
         * block; a view with the same id elsewhere in the form is not seen.
         */
        NestedNectarCard(LinearLayout root) {
            this.root = root;
            nestedNectarPrefixTextView = root.requireViewById(R.id.nestedNectarPrefixTextView);
            nestedNectarInputLayout = root.requireViewById(R.id.nestedNectarInputLayout);
            nestedNectarEditText = root.requireViewById(R.id.nestedNectarEditText);
        }
    }

    /** The "could not load" page of the status flipper, with its retry button. */
    public static final class RetryLayout {
        public final LinearLayout root;
        public final Button retryButton;

        /**
         * Only retryButton is resolved; any other children of the block are reached through root.
         */
        RetryLayout(LinearLayout root) {
            this.root = root;
            retryButton = root.requireViewById(R.id.retryButton);
        }
    }

    /** The loading page of the status flipper. */
    public static final class MessageLayout {
        public final LinearLayout root;

        /**
         * Holds nothing but its root, so showing or hiding this page means acting on root or on
         * the status flipper.
         */
        MessageLayout(LinearLayout root) {
            this.root = root;
        }
    }
}
