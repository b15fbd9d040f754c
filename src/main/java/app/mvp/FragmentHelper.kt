/*
 * Exposes a tabs fragment's child fragment manager and treats a tabs presenter as an MvpView of
 * TabsView.
 */
package app.mvp

import androidx.fragment.app.FragmentManager
import app.styleable.MvpView
import tabs.TabsFragment
import tabs.TabsPresenter
import tabs.TabsView

class FragmentHelper {
    fun provideChildFragmentManager(frag: TabsFragment): FragmentManager = frag.childFragmentManager

    fun asPresenter(presenter: TabsPresenter): MvpView<TabsView> = presenter
}
