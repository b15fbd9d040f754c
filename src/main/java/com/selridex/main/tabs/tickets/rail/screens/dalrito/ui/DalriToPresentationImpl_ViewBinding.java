/*
 * Binds a DalriToPresentationImpl to its inflated form layout. The constructor finds fourteen
 * views in source and stores them in the target's fields. It routes clicks on the continue button
 * to onSeasonDetailsContinueClicked and attaches a text watcher to each of the title, initials,
 * surname, photocard and postcode fields that calls the matching change handler. Each view that
 * carries a listener, and each watcher, is also kept in this binding so unbind can remove exactly
 * those listeners; unbind may run at most once after construction, as a second call throws.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selridex.uicomponents.widget.FGTextInputSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.southwesttrains.journeyplanner.R;

public final class DalriToPresentationImpl_ViewBinding implements Unbinder {
    private DalriToPresentationImpl target;

    /**
     * Saved so unbind can detach the click listener even after target.continueButton has been set
     * to null.
     */
    private View continueButtonView;

    private View titleView;

    /**
     * The exact watcher instance must be kept, because removeTextChangedListener removes only the
     * object that was added; the same holds for the other four watchers.
     */
    private TextWatcher titleTextWatcher;

    private View initialsView;

    private TextWatcher initialsTextWatcher;

    private View surnameView;

    private TextWatcher surnameTextWatcher;

    private View photocardView;

    private TextWatcher photocardTextWatcher;

    private View postcodeView;

    private TextWatcher postcodeTextWatcher;

    public DalriToPresentationImpl_ViewBinding(final DalriToPresentationImpl target, View source) {
        this.target = target;

        target.viewFlipper = Utils.findRequiredViewAsType(source, R.ViewIds.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.seasonDetailsToolbar = Utils.findRequiredViewAsType(source, R.ViewIds.seasonDetailsToolbar, "field 'seasonDetailsToolbar'", Toolbar.class);
        View view;
        // The view is found once as a plain View and then cast, since it serves both as the field
        // and as the click source; the description string appears in the error raised if the id is
        // missing from source or the view has the wrong type.
        view = Utils.findRequiredView(source, R.ViewIds.continueButton, "field 'continueButton' and method 'onSeasonDetailsContinueClicked'");
        target.continueButton = Utils.castView(view, R.ViewIds.continueButton, "field 'continueButton'", ConstraintLayout.class);
        continueButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSeasonDetailsContinueClicked();
            }
        });
        target.continueButtonText = Utils.findRequiredViewAsType(source, R.ViewIds.btnActionText, "field 'continueButtonText'", TextView.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.ViewIds.txtHeader, "field 'headerText'", TextView.class);
        target.loggedInState = Utils.findRequiredViewAsType(source, R.ViewIds.loggedInState, "field 'loggedInState'", TextView.class);
        target.titleInputLayout = Utils.findRequiredViewAsType(source, R.ViewIds.titleInputLayout, "field 'titleInputLayout'", TextInputLayout.class);
        // The title picker goes through the same text-watcher path as the plain text fields, so
        // FGTextInputSpinner must be a TextView for the cast below to succeed.
        view = Utils.findRequiredView(source, R.ViewIds.dalriToTitle, "field 'dalriToTitle' and method 'onDalriToTitleTextChange'");
        target.dalriToTitle = Utils.castView(view, R.ViewIds.dalriToTitle, "field 'dalriToTitle'", FGTextInputSpinner.class);
        titleView = view;
        titleTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onDalriToTitleTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        };
        ((TextView) view).addTextChangedListener(titleTextWatcher);
        view = Utils.findRequiredView(source, R.ViewIds.dalriToInitials, "field 'dalriToInitials' and method 'onDalriToInitialsTextChange'");
        target.dalriToInitials = Utils.castView(view, R.ViewIds.dalriToInitials, "field 'dalriToInitials'", TextInputEditText.class);
        initialsView = view;
        initialsTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onDalriToInitialsTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        };
        ((TextView) view).addTextChangedListener(initialsTextWatcher);
        view = Utils.findRequiredView(source, R.ViewIds.dalriToSurname, "field 'dalriToSurname' and method 'onDalriToSurnameTextChange'");
        target.dalriToSurname = Utils.castView(view, R.ViewIds.dalriToSurname, "field 'dalriToSurname'", TextInputEditText.class);
        surnameView = view;
        surnameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onDalriToSurnameTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        };
        ((TextView) view).addTextChangedListener(surnameTextWatcher);
        // Each text-input layout is bound without a listener, so it needs no entry in this binding
        // and unbind only nulls the target field.
        target.inputLayoutPhotocard = Utils.findRequiredViewAsType(source, R.ViewIds.photocardInputLayout, "field 'inputLayoutPhotocard'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.ViewIds.dalriToPhotocard, "field 'dalriToPhotocard' and method 'onDalriToPhotocardTextChange'");
        target.dalriToPhotocard = Utils.castView(view, R.ViewIds.dalriToPhotocard, "field 'dalriToPhotocard'", TextInputEditText.class);
        photocardView = view;
        photocardTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onDalriToPhotocardTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        };
        ((TextView) view).addTextChangedListener(photocardTextWatcher);
        target.inputLayoutPostcode = Utils.findRequiredViewAsType(source, R.ViewIds.postcodeInputLayout, "field 'inputLayoutPostcode'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.ViewIds.dalriToPostcode, "field 'dalriToPostcode' and method 'onDalriToPostcodeTextChange'");
        target.dalriToPostcode = Utils.castView(view, R.ViewIds.dalriToPostcode, "field 'dalriToPostcode'", TextInputEditText.class);
        postcodeView = view;
        postcodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onDalriToPostcodeTextChange();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        };
        ((TextView) view).addTextChangedListener(postcodeTextWatcher);
    }

    @Override
    public void unbind() {
        // Copying the field into a local lets the clearing below still reach the presenter after
        // this.target is nulled.
        DalriToPresentationImpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first means a repeated unbind reaches the exception above instead
        // of unbinding again.
        this.target = null;

        target.viewFlipper = null;
        target.seasonDetailsToolbar = null;
        target.continueButton = null;
        target.continueButtonText = null;
        target.headerText = null;
        target.loggedInState = null;
        target.titleInputLayout = null;
        target.dalriToTitle = null;
        target.dalriToInitials = null;
        target.dalriToSurname = null;
        target.inputLayoutPhotocard = null;
        target.dalriToPhotocard = null;
        target.inputLayoutPostcode = null;
        target.dalriToPostcode = null;

        // The listeners capture the constructor's target parameter rather than this.target, so
        // they would keep calling the presenter until detached here; nulling the saved views
        // afterwards drops this binding's own references to them.
        continueButtonView.setOnClickListener(null);
        continueButtonView = null;
        ((TextView) titleView).removeTextChangedListener(titleTextWatcher);
        titleTextWatcher = null;
        titleView = null;
        ((TextView) initialsView).removeTextChangedListener(initialsTextWatcher);
        initialsTextWatcher = null;
        initialsView = null;
        ((TextView) surnameView).removeTextChangedListener(surnameTextWatcher);
        surnameTextWatcher = null;
        surnameView = null;
        ((TextView) photocardView).removeTextChangedListener(photocardTextWatcher);
        photocardTextWatcher = null;
        photocardView = null;
        ((TextView) postcodeView).removeTextChangedListener(postcodeTextWatcher);
        postcodeTextWatcher = null;
        postcodeView = null;
    }
}
