/*
 * Runs the from/to search include on screen. onViewCreated binds the fields from the root view and
 * hooks up the click handlers. Taps on the from or to overlay pass that field's current text to
 * the SearchActions presenter, and a tap on the switch control tells the presenter to swap. The
 * presenter then calls back through setFromText, setToText and startSwitchAnimation. Those three
 * calls and the click handlers all use the bound fields, so onViewCreated must run first.
 */
package com.selridex.main.tabs.plan.common.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selridex.app.persistence.PreferencesManager;
import com.southwesttrains.journeyplanner.R;

import search.SearchActions;

public class SearchIncludePresentationImpl implements SearchIncludePresentation {

    private final PreferencesManager preferencesManager;

    private final SearchActions presenter;
    private final Context context;

    /**
     * The overlays sit over the text fields and catch the taps, so the text views themselves have
     * no click handler.
     */
    @BindView(R.ViewIds.fromOverlay)
    View mFromOverlay;

    @BindView(R.ViewIds.toOverlay)
    View mToOverlay;

    @BindView(R.ViewIds.fromTextViewTitle)
    View mFromTextViewTitle;

    @BindView(R.ViewIds.fromTextView)
    TextView mFromEditText;

    @BindView(R.ViewIds.toTextView)
    TextView mToEditText;

    @BindView(R.ViewIds.switchAction)
    View mSwitchAction;

    public SearchIncludePresentationImpl(SearchActions presenter,
                                         PreferencesManager preferencesManager,
                                         Context context) {
        this.presenter = presenter;
        this.preferencesManager = preferencesManager;
        this.context = context;
    }

    @Override public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // Fills every @BindView field and registers the @OnClick handlers through
        // SearchIncludePresentationImpl_ViewBinding; the returned Unbinder is not kept.
        ButterKnife.bind(this, rootView);
    }

    @OnClick(R.ViewIds.fromOverlay) public void onFromClicked() {
        // The presenter receives the text as it is shown right now, so an empty field yields an
        // empty string, not null.
        presenter.onFromFieldClicked(mFromEditText.getText().toString());
    }

    @OnClick(R.ViewIds.toOverlay) public void onToClicked() {
        presenter.onToFieldClicked(mToEditText.getText().toString());
    }

    @OnClick(R.ViewIds.switchAction) public void onSwitchActionClicked() {
        presenter.onSwitchFieldsClicked();
    }

    @Override
    public void setFromText(String fromText) {
        mFromEditText.setText(fromText);
    }

    @Override
    public void setToText(String toText) {
        mToEditText.setText(toText);
    }

    @Override
    public void startSwitchAnimation() {
        // The rotation animation is loaded afresh on each call through the stored context, then
        // played on the switch view.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right);
        mSwitchAction.startAnimation(animation);
    }

}
