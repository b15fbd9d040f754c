package app.mvp

import androidx.fragment.app.FragmentManager
import tabs.BasePresenter
import tabs.TabsFragment
import tabs.TabsPresenter

/**
 * Exposes a fragment's child manager and widens a presenter to its base type.
 */
class FragmentHelper {
    fun provideChildFragmentManager(frag: TabsFragment): FragmentManager = frag.childFragmentManager

    fun asPresenter(presenter: TabsPresenter): BasePresenter = presenter
}
