/*
 * Display operations on the search screen: loading service sections, and switching between
 * results, loading, empty, error and hidden states, plus scrolling and keyboard control.
 */
package app.quanerex.search;

import app.navigation2.ViewLifecycle;
import app.ui.sectionadapter.SectionAdapterItem;

import java.util.List;

public interface QuaneRexView extends ViewLifecycle {

    void showServices(List<SectionAdapterItem> items);

    void showResults();

    void hideAll();

    void showLoading();

    void showNoResults();

    void scrollToTop();

    void showError();

    void hideKeyboard();
}
