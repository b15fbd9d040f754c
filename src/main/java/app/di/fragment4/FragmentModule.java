/*
 * Module tied to one SearchTabFragment. It offers that fragment as a TabNavigationListener and
 * provides its child FragmentManager. It also maps TicketsTabsPresenter to the TicketsTabsView
 * type.
 */
package app.di.fragment4;

import androidx.fragment.app.FragmentManager;

import app.wallet.pager.TicketsTabsPresenter;
import app.wallet.pager.TicketsTabsView;
import dagger.Module;
import dagger.Provides;
import search.tabs.SearchTabFragment;
import search.tabs.TabNavigationListener;

@Module
public class FragmentModule {
    private SearchTabFragment host;

    public FragmentModule(SearchTabFragment host) {
        this.host = host;
    }

    @Provides
    TabNavigationListener getHost() {
        return host;
    }

    @Provides
    FragmentManager provideChildFragmentManager() {
        // This is read on demand, and androidx throws IllegalStateException if the fragment is not
        // yet attached.
        return host.getChildFragmentManager();
    }

    @Provides
    TicketsTabsView bindPresenter(TicketsTabsPresenter presenter) {
        return presenter;
    }
}
