/*
 * Fragment for the tickets tab screen. It inflates its layout and hands the root view to an
 * injected presenter, which also handles back presses and refreshing the tickets tab. Tab switches
 * go up to the parent fragment.
 */
package search.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di.fragment4.FragmentModule;
import app.ui.BackPressHandler;
import app.ui.BaseFragment;
import app.ui.FragmentStackFragment;
import app.ui.binding3.TicketsBinding;
import app.wallet.pager.TicketsTabsView;
import com.selridex.app.App;

public class SearchTabFragment extends BaseFragment implements TabNavigationListener, BackPressHandler {

    TicketsTabsView presenter;

    private TicketsBinding binding;

    public static SearchTabFragment newInstance() {
        return new SearchTabFragment();
    }

    @Override
    protected void setupFragmentViews() {
        App.getInstance().getAppComponent().plusFragmentModule(new FragmentModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept only until onDestroyView, which clears it.
        binding = TicketsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreateView having set binding and on presenter being injected in
        // setupFragmentViews.
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
    }

    /**
     * The cast throws if the parent is not a FragmentStackFragment, and getParentFragment returns
     * null when the fragment sits directly in an activity.
     */
    @Override
    public void openTab(String target) {
        ((FragmentStackFragment) getParentFragment()).setCurrentTag(target);
    }

    @Override
    public boolean onBackPressHandled() {
        // A true result means the presenter consumed the back press.
        return presenter.handleBackPress();
    }

    public void refreshContent() {
        // Lets the host ask the presenter to show the tickets tab again.
        presenter.showTicketsTab();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        presenter.setTabsEnabled(hidden);
    }

}
