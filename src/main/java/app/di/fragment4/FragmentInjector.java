/*
 * Dagger component built on FragmentModule that injects a SearchTabFragment's members.
 */
package app.di.fragment4;

import dagger.Component;

import search.tabs.SearchTabFragment;

@Component(modules = {FragmentModule.class})
public interface FragmentInjector {
    void inject(SearchTabFragment fragment);
}
